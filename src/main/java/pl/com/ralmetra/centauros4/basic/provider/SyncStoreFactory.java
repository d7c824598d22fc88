package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import a.a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;

/**
 * Yields an ExpiringCache via module.createSyncStore. It is built new on each get() from the
 * values of prefsProvider.a() and gsonProvider.a().
 */
public final class SyncStoreFactory implements b_2 {
  private final StorageModule module;
  private final a_2<SharedPreferences> prefsProvider;
  private final a_2<Gson> gsonProvider;

  public SyncStoreFactory(StorageModule module, a_2<SharedPreferences> prefsProvider,
      a_2<Gson> gsonProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public ExpiringCache get() {
    ExpiringCache provided = module.createSyncStore(prefsProvider.a(), gsonProvider.a());
    // A null from module fails here, not later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<ExpiringCache> create(StorageModule module,
      a_2<SharedPreferences> prefsProvider, a_2<Gson> gsonProvider) {
    return new SyncStoreFactory(module, prefsProvider, gsonProvider);
  }
}
