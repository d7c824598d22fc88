package pl.com.ralmetra.centauros4.basic.provider;

import a.a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import retrofit2.Retrofit;

/**
 * Yields a UserService. module.createUserService is called again on every get(), with the value of
 * retrofitProvider.a().
 */
public final class OrderServiceFactory implements b_2 {
  private final ServiceModule module;
  private final a_2<Retrofit> retrofitProvider;

  public OrderServiceFactory(ServiceModule module, a_2<Retrofit> retrofitProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public UserService get() {
    UserService provided = module.createUserService(retrofitProvider.a());
    // A null from module is turned into an immediate failure here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static b_2<UserService> create(ServiceModule module, a_2<Retrofit> retrofitProvider) {
    return new OrderServiceFactory(module, retrofitProvider);
  }
}
