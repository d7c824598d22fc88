/*
 * Supplies DeliveryApi to Dagger: get() delegates to provideService, which takes a Retrofit from
 * the provider and calls the module's provideDeliveryApi each time. The static create() is the
 * usual way to obtain the factory.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;

public final class DeliveryApiFactory implements Factory<DeliveryApi> {

    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public DeliveryApi get() {
        return provideService();
    }

    public DeliveryApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        // The assertions guard the arguments only when enabled at runtime.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public DeliveryApi provideService() {
        DeliveryApi service = module.provideDeliveryApi(retrofitProvider.get());
        // Failing fast on null keeps a missing DeliveryApi from being injected silently.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<DeliveryApi> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DeliveryApiFactory(module, retrofitProvider);
    }
}
