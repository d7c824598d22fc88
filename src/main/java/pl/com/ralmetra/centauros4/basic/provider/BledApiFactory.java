/*
 * Supplies a BledApi for dependency injection by passing a Retrofit from retrofitProvider to
 * ServiceModule.provideBledApi(). The provider is asked again on each get(). A null from the
 * module becomes a NullPointerException, and the constructor asserts apply only with assertions
 * enabled.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.BledApi;
import retrofit2.Retrofit;

public final class BledApiFactory implements Factory<BledApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public BledApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public BledApi get() {
    BledApi provided = module.provideBledApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BledApi> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BledApiFactory(module, retrofitProvider);
  }
}
