package pl.com.ralmetra.centauros4.basic.provider;

import a.a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;

/**
 * Yields an OrderHelper via module.createRepository. A new one is built on every get(), fetching
 * the ExpiringCache first, then the DeliveryHelper.
 */
public final class RepositoryFactory implements b_2 {
  private final StorageModule module;
  private final a_2<ExpiringCache> syncProvider;
  private final a_2<DeliveryHelper> configProvider;

  public RepositoryFactory(StorageModule module, a_2<ExpiringCache> syncProvider,
      a_2<DeliveryHelper> configProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public OrderHelper get() {
    OrderHelper provided = module.createRepository(syncProvider.a(), configProvider.a());
    // A null from module fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<OrderHelper> create(StorageModule module,
      a_2<ExpiringCache> syncProvider, a_2<DeliveryHelper> configProvider) {
    return new RepositoryFactory(module, syncProvider, configProvider);
  }
}
