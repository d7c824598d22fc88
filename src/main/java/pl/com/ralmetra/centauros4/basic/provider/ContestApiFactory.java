/*
 * Dagger factory for ContestApi: each get() fetches a Retrofit from the provider and passes it to
 * the module's provideContestApi, with no caching between calls. create() builds the factory from
 * the module and provider.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import pl.com.ralmetra.centauros4.basic.api.ContestApi;

public final class ContestApiFactory implements Factory<ContestApi> {

    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public ContestApi get() {
        return provideService();
    }

    public ContestApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts check only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public ContestApi provideService() {
        ContestApi service = module.provideContestApi(retrofitProvider.get());
        // A null from the module is turned into a NullPointerException rather than injected.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<ContestApi> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ContestApiFactory(module, retrofitProvider);
    }

}
