package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import android.content.SharedPreferences;
import a.a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;

/**
 * Yields an AppSettings via module.createFileStore. StorageModule builds a new one on every get(),
 * from prefsProvider.a() and contextProvider.a().
 */
public final class FileStoreFactory implements b_2 {
  private final StorageModule module;
  private final a_2<SharedPreferences> prefsProvider;
  private final a_2<Context> contextProvider;

  public FileStoreFactory(StorageModule module, a_2<SharedPreferences> prefsProvider,
      a_2<Context> contextProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public AppSettings get() {
    AppSettings provided = module.createFileStore(prefsProvider.a(), contextProvider.a());
    // A null from module fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<AppSettings> create(StorageModule module,
      a_2<SharedPreferences> prefsProvider, a_2<Context> contextProvider) {
    return new FileStoreFactory(module, prefsProvider, contextProvider);
  }
}
