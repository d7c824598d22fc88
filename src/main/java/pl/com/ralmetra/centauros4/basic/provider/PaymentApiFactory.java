/*
 * Provides PaymentApi to Dagger. Every get() runs provideService, which takes a Retrofit from the
 * provider and calls the module's providePaymentApi, so the module decides whether instances are
 * shared. create() builds the factory.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import pl.com.ralmetra.centauros4.basic.api.PaymentApi;

public final class PaymentApiFactory implements Factory<PaymentApi> {

    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public PaymentApi get() {
        return provideService();
    }

    public PaymentApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        // The arguments are asserted non-null only when assertions are switched on.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public PaymentApi provideService() {
        PaymentApi service = module.providePaymentApi(retrofitProvider.get());
        // A null PaymentApi triggers a NullPointerException.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<PaymentApi> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new PaymentApiFactory(module, retrofitProvider);
    }

}
