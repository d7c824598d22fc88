/*
 * Builds an OrderHelper by resolving an ExpiringCache and a DeliveryHelper from their providers
 * and passing both to StorageModule.createRepository. The repository therefore gets whatever
 * instances the injection graph supplies at that moment. Each get() repeats the resolution and the
 * call, and a null repository becomes a NullPointerException.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;

public final class RepositoryFactory implements Factory<OrderHelper> {
  private final StorageModule module;
  private final Provider<ExpiringCache> syncProvider;
  private final Provider<DeliveryHelper> configProvider;

  /**
   * The asserts only run with assertions enabled, so a null provider may otherwise be accepted and
   * fail at get().
   */
  public RepositoryFactory(StorageModule module, Provider<ExpiringCache> syncProvider,
      Provider<DeliveryHelper> configProvider) {
    assert module != null;
    this.module = module;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public OrderHelper get() {
    // syncProvider is resolved before configProvider, so if both would throw, the cache's
    // exception is the one seen.
    OrderHelper provided = module.createRepository(syncProvider.get(), configProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OrderHelper> create(StorageModule module,
      Provider<ExpiringCache> syncProvider, Provider<DeliveryHelper> configProvider) {
    return new RepositoryFactory(module, syncProvider, configProvider);
  }
}
