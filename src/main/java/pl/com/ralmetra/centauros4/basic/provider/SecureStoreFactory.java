package pl.com.ralmetra.centauros4.basic.provider;

import android.content.SharedPreferences;
import a.a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

/**
 * Yields a UserSession via module.createSecureStore. StorageModule builds a new UserSession on
 * every get(), so separate calls return distinct objects.
 */
public final class SecureStoreFactory implements b_2 {
  private final StorageModule module;
  private final a_2<SharedPreferences> prefsProvider;
  private final a_2<AppBroadcaster> contextStoreProvider;

  public SecureStoreFactory(StorageModule module, a_2<SharedPreferences> prefsProvider,
      a_2<AppBroadcaster> contextStoreProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert contextStoreProvider != null;
    this.contextStoreProvider = contextStoreProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public UserSession get() {
    UserSession provided = module.createSecureStore(prefsProvider.a(), contextStoreProvider.a());
    // A null from module fails here, not later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<UserSession> create(StorageModule module,
      a_2<SharedPreferences> prefsProvider, a_2<AppBroadcaster> contextStoreProvider) {
    return new SecureStoreFactory(module, prefsProvider, contextStoreProvider);
  }
}
