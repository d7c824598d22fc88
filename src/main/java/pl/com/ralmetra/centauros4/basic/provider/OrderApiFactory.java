/*
 * Dagger factory for OrderApi: provideService obtains a Retrofit from the provider, hands it to
 * the module's provideOrderApi and returns the service, and get() delegates to it. Nothing is
 * cached between calls.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import pl.com.ralmetra.centauros4.basic.api.OrderApi;

public final class OrderApiFactory implements Factory<OrderApi> {

    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public OrderApi get() {
        return provideService();
    }

    public OrderApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        // The asserts run only with assertions enabled, so null arguments may otherwise pass.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public OrderApi provideService() {
        OrderApi service = module.provideOrderApi(retrofitProvider.get());
        // A null result from the module throws immediately.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<OrderApi> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new OrderApiFactory(module, retrofitProvider);
    }

}
