/*
 * Supplies a CartHelper through StorageModule.createPrefsStore, passing the shared preferences and
 * an AppBroadcaster resolved from providers on each get(). The module builds a new CartHelper per
 * call. The same two inputs feed SecureStoreFactory's UserSession, and a null result becomes a
 * NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;

public final class SettingsStoreFactory implements Factory<CartHelper> {
  private final StorageModule module;
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<AppBroadcaster> contextStoreProvider;

  /**
   * These asserts take effect only under enabled assertions. Otherwise a null provider is stored
   * and fails at get().
   */
  public SettingsStoreFactory(StorageModule module, Provider<SharedPreferences> prefsProvider,
      Provider<AppBroadcaster> contextStoreProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert contextStoreProvider != null;
    this.contextStoreProvider = contextStoreProvider;
  }

  @Override
  public CartHelper get() {
    // Arguments are evaluated left to right, so the preferences are fetched before the
    // AppBroadcaster.
    CartHelper provided = module.createPrefsStore(prefsProvider.get(), contextStoreProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CartHelper> create(StorageModule module,
      Provider<SharedPreferences> prefsProvider, Provider<AppBroadcaster> contextStoreProvider) {
    return new SettingsStoreFactory(module, prefsProvider, contextStoreProvider);
  }
}
