/*
 * Dagger factory for ShippingFormService: each get() delegates to provideService, which fetches a
 * Retrofit from the provider, passes it to the module's provideShippingFormService and returns the
 * service without storing it. create() builds a factory from the module and provider.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import pl.com.ralmetra.centauros4.basic.api.ShippingFormService;

public final class ShippingFormServiceFactory implements Factory<ShippingFormService> {

    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public ShippingFormService get() {
        return provideService();
    }

    public ShippingFormServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        // The asserts verify non-null arguments only when assertions are turned on.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public ShippingFormService provideService() {
        ShippingFormService service = module.provideShippingFormService(retrofitProvider.get());
        // A null ShippingFormService is rejected with a NullPointerException.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<ShippingFormService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ShippingFormServiceFactory(module, retrofitProvider);
    }

}
