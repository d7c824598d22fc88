/*
 * Supplies a UserSession built by StorageModule.createSecureStore from the shared preferences and
 * an AppBroadcaster, both resolved from providers on each get(). The AppBroadcaster comes from its
 * own provider, so whether it is shared with other stores depends on that binding. A null result
 * becomes a NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class SecureStoreFactory implements Factory<UserSession> {
  private final StorageModule module;
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<AppBroadcaster> contextStoreProvider;

  /**
   * Null checks here are assertions, active only when enabled. Otherwise a null provider is kept
   * and fails at get().
   */
  public SecureStoreFactory(StorageModule module, Provider<SharedPreferences> prefsProvider,
      Provider<AppBroadcaster> contextStoreProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert contextStoreProvider != null;
    this.contextStoreProvider = contextStoreProvider;
  }

  @Override
  public UserSession get() {
    // prefsProvider is called first, then contextStoreProvider, then the module. That matters when
    // a provider has side effects or can throw.
    UserSession provided = module.createSecureStore(prefsProvider.get(), contextStoreProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserSession> create(StorageModule module,
      Provider<SharedPreferences> prefsProvider, Provider<AppBroadcaster> contextStoreProvider) {
    return new SecureStoreFactory(module, prefsProvider, contextStoreProvider);
  }
}
