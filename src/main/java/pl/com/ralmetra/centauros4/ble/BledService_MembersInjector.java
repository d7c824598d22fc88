/*
 * Sets BledService's bledApi and storeProvider through Dagger: injectMembers first applies the
 * IntentService injector, then asks each provider for one instance per call. create is a static
 * shortcut for the constructor.
 */
package pl.com.ralmetra.centauros4.ble;

import android.app.IntentService;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.BledApi;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class BledService_MembersInjector implements MembersInjector<BledService> {
  private final MembersInjector<IntentService> parentInjector;
  private final Provider<BledApi> apiProvider;
  private final Provider<PreferenceStore> storeProvider;

  public BledService_MembersInjector(
      MembersInjector<IntentService> parentInjector,
      Provider<BledApi> apiProvider,
      Provider<PreferenceStore> storeProvider) {
    // These checks are Java asserts, active only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(BledService instance) {
    // A null service is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The fields are written directly, so they must stay visible to this package in BledService.
    instance.bledApi = apiProvider.get();
    instance.storeProvider = storeProvider.get();
  }

  public static MembersInjector<BledService> create(
      MembersInjector<IntentService> parentInjector,
      Provider<BledApi> apiProvider,
      Provider<PreferenceStore> storeProvider) {
    return new BledService_MembersInjector(parentInjector, apiProvider, storeProvider);
  }
}
