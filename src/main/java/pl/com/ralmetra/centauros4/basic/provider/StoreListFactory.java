/*
 * Supplies the Saveable list from StorageModule.createStoreList, resolving a CartHelper and a
 * UserSession from their providers on each get(). The list is fixed-size and built anew per call.
 * A null result becomes a NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.List;
import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class StoreListFactory implements Factory<List<Saveable>> {
  private final StorageModule module;
  private final Provider<CartHelper> settingsProvider;
  private final Provider<UserSession> secureProvider;

  /**
   * Assertions guard these arguments only when enabled. Otherwise a null provider is stored and
   * fails at get().
   */
  public StoreListFactory(StorageModule module, Provider<CartHelper> settingsProvider,
      Provider<UserSession> secureProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert secureProvider != null;
    this.secureProvider = secureProvider;
  }

  @Override
  public List<Saveable> get() {
    // settingsProvider is called before secureProvider, and the list keeps that order. Each
    // provider may itself resolve shared preferences and an AppBroadcaster.
    List<Saveable> provided = module.createStoreList(settingsProvider.get(), secureProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<List<Saveable>> create(StorageModule module,
      Provider<CartHelper> settingsProvider, Provider<UserSession> secureProvider) {
    return new StoreListFactory(module, settingsProvider, secureProvider);
  }
}
