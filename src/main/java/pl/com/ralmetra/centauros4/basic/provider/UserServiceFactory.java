/*
 * Adapts ServiceModule.provideUserService to the injection Factory interface, so a UserService can
 * be built from the graph's Retrofit client. A null service becomes a NullPointerException rather
 * than reaching injection sites.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import retrofit2.Retrofit;

/**
 * Yields a UserService. module.provideUserService is called again on every get(), with the value of
 * retrofitProvider.get().
 */
public final class UserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Null checks here are assertions and only run when enabled. A null provider otherwise fails at
   * get().
   */
  public UserServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // retrofitProvider is consulted on each call, so the service is built from whatever Retrofit
    // the graph supplies then.
    UserService provided = module.provideUserService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new UserServiceFactory(module, retrofitProvider);
  }
}
