/*
 * Builds CrmPromotionService instances for Dagger by asking the Retrofit provider for an instance
 * and handing it to the module's provideCrmPromotionService. Nothing is stored between calls, so
 * each get() repeats both steps.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import pl.com.ralmetra.centauros4.basic.api.CrmPromotionService;

public final class CrmPromotionServiceFactory implements Factory<CrmPromotionService> {

    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public CrmPromotionService get() {
        return provideService();
    }

    public CrmPromotionServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        // The null checks here are assert statements, active only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public CrmPromotionService provideService() {
        CrmPromotionService service = module.provideCrmPromotionService(retrofitProvider.get());
        // The module must not return null; a null result throws with the message below.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<CrmPromotionService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new CrmPromotionServiceFactory(module, retrofitProvider);
    }

}
