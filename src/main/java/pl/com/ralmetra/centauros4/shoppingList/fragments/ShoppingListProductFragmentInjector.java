/*
 * Dagger members injector for ShoppingListProductFragment, which needs more than the other
 * shopping-list fragments. After the FabMenuFragment injector runs, it sets five fields: the
 * shopping-list service, the user session, a DeliveryHelper, a CartHelper and the broadcaster used
 * as refresher. Provider names don't match the types they supply, so wiring should follow the
 * Provider type parameters. create forwards to the constructor in the same argument order.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.ShoppingListService;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class ShoppingListProductFragmentInjector implements MembersInjector<ShoppingListProductFragment> {
  private final MembersInjector<FabMenuFragment> parentMembersInjector;

  private final Provider<ShoppingListService> apiServiceProvider;
  private final Provider<UserSession> dataCacheProvider;
  private final Provider<DeliveryHelper> productDaoProvider;
  private final Provider<CartHelper> shoppingListDaoProvider;
  private final Provider<AppBroadcaster> settingsStoreProvider;

  public ShoppingListProductFragmentInjector(MembersInjector<FabMenuFragment> parentMembersInjector, Provider<ShoppingListService> apiServiceProvider, Provider<UserSession> dataCacheProvider, Provider<DeliveryHelper> productDaoProvider, Provider<CartHelper> shoppingListDaoProvider, Provider<AppBroadcaster> settingsStoreProvider) {  
    // Assertions guard each provider only when enabled. A null passed in with assertions off
    // throws a NullPointerException at injection time instead.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert productDaoProvider != null;
    this.productDaoProvider = productDaoProvider;
    assert shoppingListDaoProvider != null;
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public void injectMembers(ShoppingListProductFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go in first; then each field gets the result of its provider's get(),
    // called once per injection.
    parentMembersInjector.injectMembers(instance);
    instance.api = apiServiceProvider.get();
    instance.session = dataCacheProvider.get();
    // delivery receives the DeliveryHelper from productDaoProvider, and cartHelper receives the
    // CartHelper from shoppingListDaoProvider.
    instance.delivery = productDaoProvider.get();
    instance.cartHelper = shoppingListDaoProvider.get();
    instance.refresher = settingsStoreProvider.get();
  }

  public static MembersInjector<ShoppingListProductFragment> create(MembersInjector<FabMenuFragment> parentMembersInjector, Provider<ShoppingListService> apiServiceProvider, Provider<UserSession> dataCacheProvider, Provider<DeliveryHelper> productDaoProvider, Provider<CartHelper> shoppingListDaoProvider, Provider<AppBroadcaster> settingsStoreProvider) {  
      // The DeliveryHelper provider comes before the CartHelper one, as in the constructor.
      // Because their types differ, swapping them fails to compile.
      return new ShoppingListProductFragmentInjector(parentMembersInjector, apiServiceProvider, dataCacheProvider, productDaoProvider, shoppingListDaoProvider, settingsStoreProvider);
  }
}
