/*
 * Adapts ServiceModule.provideShoppingListService to the injection Factory interface, so a
 * ShoppingListService can be built from the graph's Retrofit client. The factory keeps no result,
 * and a null from the module becomes a NullPointerException instead of being handed on.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.ShoppingListService;
import retrofit2.Retrofit;

/**
 * Yields a ShoppingListService. module.provideShoppingListService is called again on every get(),
 * with the value of retrofitProvider.get().
 */
public final class ShoppingListServiceFactory implements Factory<ShoppingListService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * These asserts run only when assertions are enabled. A null provider otherwise fails at the
   * first get().
   */
  public ShoppingListServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShoppingListService get() {
    // retrofitProvider.get() runs before the module method on every call, so any failure building
    // the client surfaces here.
    ShoppingListService provided = module.provideShoppingListService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShoppingListService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ShoppingListServiceFactory(module, retrofitProvider);
  }
}
