/*
 * Adapts ServiceModule.provideShopService to the injection Factory interface, so a ShopService can
 * be built from the Retrofit client in the graph. A null service becomes a NullPointerException
 * rather than reaching the caller.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import retrofit2.Retrofit;

/**
 * Yields a ShopService. module.provideShopService is called again on every get(), with the value of
 * retrofitProvider.get().
 */
public final class ShopServiceFactory implements Factory<ShopService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Asserts only fire when assertions are enabled. Otherwise a null provider is stored and fails
   * when get() calls it.
   */
  public ShopServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopService get() {
    // The Retrofit is resolved fresh on each get(); with NetworkModule.createRetrofit behind it,
    // that means a new HTTP client per service.
    ShopService provided = module.provideShopService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShopService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ShopServiceFactory(module, retrofitProvider);
  }
}
