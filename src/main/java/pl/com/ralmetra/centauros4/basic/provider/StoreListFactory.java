package pl.com.ralmetra.centauros4.basic.provider;

import a.a.b_2;
import b.a.a_2;
import java.util.List;
import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

/**
 * Yields the list of Saveable stores via module.createStoreList. Each get() fetches both stores
 * and builds a new list.
 */
public final class StoreListFactory implements b_2 {
  private final StorageModule module;
  private final a_2<CartHelper> settingsProvider;
  private final a_2<UserSession> secureProvider;

  public StoreListFactory(StorageModule module, a_2<CartHelper> settingsProvider,
      a_2<UserSession> secureProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert secureProvider != null;
    this.secureProvider = secureProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public List<Saveable> get() {
    // The list is fixed-size and holds CartHelper first, then UserSession.
    List<Saveable> provided = module.createStoreList(settingsProvider.a(), secureProvider.a());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<List<Saveable>> create(StorageModule module,
      a_2<CartHelper> settingsProvider, a_2<UserSession> secureProvider) {
    return new StoreListFactory(module, settingsProvider, secureProvider);
  }
}
