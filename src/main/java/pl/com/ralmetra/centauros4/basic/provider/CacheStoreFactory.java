package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import a.a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;

/**
 * Yields a PaymentHelper via module.createCacheStore. A new one is built on every get().
 */
public final class CacheStoreFactory implements b_2 {
  private final StorageModule module;
  private final a_2<SharedPreferences> prefsProvider;

  public CacheStoreFactory(StorageModule module, a_2<SharedPreferences> prefsProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null fails at get().
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public PaymentHelper get() {
    PaymentHelper provided = module.createCacheStore(prefsProvider.a());
    // A null from module fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<PaymentHelper> create(StorageModule module,
      a_2<SharedPreferences> prefsProvider) {
    return new CacheStoreFactory(module, prefsProvider);
  }
}
