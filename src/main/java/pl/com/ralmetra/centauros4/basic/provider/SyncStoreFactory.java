/*
 * Adapts StorageModule.createSyncStore to the injection Factory interface, so an ExpiringCache can
 * be requested on demand. Because both providers are queried inside get(), the cache always gets
 * the current bindings for preferences and Gson. A null result becomes a NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;

/**
 * Yields an ExpiringCache via module.createSyncStore. It is built new on each get() from the
 * values of prefsProvider.get() and gsonProvider.get().
 */
public final class SyncStoreFactory implements Factory<ExpiringCache> {
  private final StorageModule module;
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * The asserts check the arguments only when assertions are enabled. Otherwise a null provider is
   * accepted and fails at get().
   */
  public SyncStoreFactory(StorageModule module, Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExpiringCache get() {
    // prefsProvider is called before gsonProvider, following Java's left-to-right argument order.
    ExpiringCache provided = module.createSyncStore(prefsProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExpiringCache> create(StorageModule module,
      Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    return new SyncStoreFactory(module, prefsProvider, gsonProvider);
  }
}
