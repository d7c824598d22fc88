/*
 * Supplies a PaymentHelper for injection by calling StorageModule.createCacheStore on each get()
 * with the SharedPreferences that prefsProvider returns at that moment. A null result becomes a
 * NullPointerException instead of being passed on.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;

public final class CacheStoreFactory implements Factory<PaymentHelper> {
  private final StorageModule module;
  private final Provider<SharedPreferences> prefsProvider;

  /**
   * The asserts only check when assertions are enabled. Otherwise a null argument is stored
   * silently and first fails when get() dereferences it.
   */
  public CacheStoreFactory(StorageModule module, Provider<SharedPreferences> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PaymentHelper get() {
    PaymentHelper provided = module.createCacheStore(prefsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PaymentHelper> create(StorageModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new CacheStoreFactory(module, prefsProvider);
  }
}
