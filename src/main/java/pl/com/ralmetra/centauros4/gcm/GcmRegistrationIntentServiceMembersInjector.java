/*
 * Dagger members injector for GcmRegistrationIntentService. injectMembers rejects null, runs the
 * IntentService injector, then fills tokenStore and registrationStatus from their providers. The
 * service uses both fields right after its inject call, so both must be set here, and each call
 * asks the providers again.
 */
package pl.com.ralmetra.centauros4.gcm;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class GcmRegistrationIntentServiceMembersInjector
    implements MembersInjector<GcmRegistrationIntentService> {
  private final MembersInjector<IntentService> serviceMembersInjector;

  private final Provider<PreferenceStore> tokenStoreProvider;

  private final Provider<AppBroadcaster> registrationStatusProvider;

  public GcmRegistrationIntentServiceMembersInjector(
      MembersInjector<IntentService> serviceMembersInjector,
      Provider<PreferenceStore> tokenStoreProvider,
      Provider<AppBroadcaster> registrationStatusProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider passes here and
    // fails on the first injection.
    assert serviceMembersInjector != null;
    this.serviceMembersInjector = serviceMembersInjector;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert registrationStatusProvider != null;
    this.registrationStatusProvider = registrationStatusProvider;
  }

  @Override
  public void injectMembers(GcmRegistrationIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    serviceMembersInjector.injectMembers(instance);
    instance.tokenStore = tokenStoreProvider.get();
    instance.registrationStatus = registrationStatusProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<GcmRegistrationIntentService> create(
      MembersInjector<IntentService> serviceMembersInjector,
      Provider<PreferenceStore> tokenStoreProvider,
      Provider<AppBroadcaster> registrationStatusProvider) {
    return new GcmRegistrationIntentServiceMembersInjector(
        serviceMembersInjector, tokenStoreProvider, registrationStatusProvider);
  }
}
