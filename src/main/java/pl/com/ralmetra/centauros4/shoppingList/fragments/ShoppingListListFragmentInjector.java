/*
 * Dagger members injector for ShoppingListListFragment. It first runs the injector for the
 * FabMenuFragment parent, then fills the api, session and refresher fields from three providers.
 * create is a static factory for the same constructor, and the object keeps only the providers it
 * was handed.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.ShoppingListService;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class ShoppingListListFragmentInjector implements MembersInjector<ShoppingListListFragment> {
  private final MembersInjector<FabMenuFragment> parentMembersInjector;

  private final Provider<ShoppingListService> apiServiceProvider;
  private final Provider<UserSession> dataCacheProvider;
  private final Provider<AppBroadcaster> settingsStoreProvider;

  public ShoppingListListFragmentInjector(MembersInjector<FabMenuFragment> parentMembersInjector, Provider<ShoppingListService> apiServiceProvider, Provider<UserSession> dataCacheProvider, Provider<AppBroadcaster> settingsStoreProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException inside injectMembers.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public void injectMembers(ShoppingListListFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent part is filled first, so FabMenuFragment's members are set before this class's
    // own. Each provider's get() is called afresh on every injection.
    parentMembersInjector.injectMembers(instance);
    instance.api = apiServiceProvider.get();
    instance.session = dataCacheProvider.get();
    instance.refresher = settingsStoreProvider.get();
  }

  public static MembersInjector<ShoppingListListFragment> create(MembersInjector<FabMenuFragment> parentMembersInjector, Provider<ShoppingListService> apiServiceProvider, Provider<UserSession> dataCacheProvider, Provider<AppBroadcaster> settingsStoreProvider) {  
      return new ShoppingListListFragmentInjector(parentMembersInjector, apiServiceProvider, dataCacheProvider, settingsStoreProvider);
  }
}
