/*
 * Supplies a BannerApi for dependency injection by calling ServiceModule.provideBannerApi() with a
 * Retrofit taken from retrofitProvider. The Retrofit is fetched again on every get(). A null
 * result is turned into a NullPointerException instead of being handed on. The constructor's
 * asserts run only when JVM assertions are enabled.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import retrofit2.Retrofit;

public final class BannerApiFactory implements Factory<BannerApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public BannerApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public BannerApi get() {
    // Each call goes through the module, so what the caller gets depends on the module's own
    // behavior.
    BannerApi provided = module.provideBannerApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BannerApi> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BannerApiFactory(module, retrofitProvider);
  }
}
