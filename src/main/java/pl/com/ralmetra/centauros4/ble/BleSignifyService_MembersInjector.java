/*
 * Fills BleSignifyService's api field through Dagger: injectMembers first lets the IntentService
 * injector handle inherited members, then asks the provider for a BledApi, anew on each injection.
 */
package pl.com.ralmetra.centauros4.ble;

import android.app.IntentService;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.BledApi;

public final class BleSignifyService_MembersInjector implements MembersInjector<BleSignifyService> {
  private final MembersInjector<IntentService> parentInjector;
  private final Provider<BledApi> apiProvider;

  public BleSignifyService_MembersInjector(
      MembersInjector<IntentService> parentInjector, Provider<BledApi> apiProvider) {
    // These checks are Java asserts and run only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(BleSignifyService instance) {
    if (instance == null) {
      // A null service is rejected before any provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.api = apiProvider.get();
  }

  public static MembersInjector<BleSignifyService> create(
      MembersInjector<IntentService> parentInjector, Provider<BledApi> apiProvider) {
    return new BleSignifyService_MembersInjector(parentInjector, apiProvider);
  }
}
