/*
 * Supplies a CartApi for dependency injection by passing a Retrofit from retrofitProvider to
 * ServiceModule.provideCartApi(). The provider is asked again on each get(). A null from the
 * module becomes a NullPointerException, and the constructor asserts apply only with assertions
 * enabled.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.CartApi;
import retrofit2.Retrofit;

public final class CartApiFactory implements Factory<CartApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CartApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public CartApi get() {
    CartApi provided = module.provideCartApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CartApi> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CartApiFactory(module, retrofitProvider);
  }
}
