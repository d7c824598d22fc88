/*
 * Builds a P24Api for each Dagger get() call by asking the Retrofit provider for an instance and
 * passing it to the module's provideP24Api. create() offers the static construction path.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import pl.com.ralmetra.centauros4.basic.api.P24Api;

public final class P24ApiFactory implements Factory<P24Api> {

    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public P24Api get() {
        return provideService();
    }

    public P24ApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        // These null checks are assert statements, inactive unless assertions are enabled.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public P24Api provideService() {
        P24Api service = module.provideP24Api(retrofitProvider.get());
        // Throws instead of returning a null P24Api.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<P24Api> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new P24ApiFactory(module, retrofitProvider);
    }

}
