/*
 * Dagger members injector for SendRegIdService. injectMembers rejects a null instance, runs the
 * IntentService injector, then fills deviceApi, userSession and gcmTokenStore from their
 * providers, fetched anew on each call. The service reads all three right after its inject call,
 * so none may be left unset.
 */
package pl.com.ralmetra.centauros4.gcm;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.DeviceApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class SendRegIdServiceMembersInjector implements MembersInjector<SendRegIdService> {
  private final MembersInjector<IntentService> serviceMembersInjector;

  private final Provider<DeviceApi> apiProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PreferenceStore> tokenStoreProvider;

  public SendRegIdServiceMembersInjector(
      MembersInjector<IntentService> serviceMembersInjector,
      Provider<DeviceApi> apiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PreferenceStore> tokenStoreProvider) {
    // Null checks on the injector and providers happen only when Java assertions are enabled.
    assert serviceMembersInjector != null;
    this.serviceMembersInjector = serviceMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public void injectMembers(SendRegIdService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first, so superclass members are ready before the subclass fields are
    // set.
    serviceMembersInjector.injectMembers(instance);
    instance.deviceApi = apiProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.gcmTokenStore = tokenStoreProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor, keeping the argument order: base
   * injector, API, session, store.
   */
  public static MembersInjector<SendRegIdService> create(
      MembersInjector<IntentService> serviceMembersInjector,
      Provider<DeviceApi> apiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PreferenceStore> tokenStoreProvider) {
    return new SendRegIdServiceMembersInjector(
        serviceMembersInjector, apiProvider, userSessionProvider, tokenStoreProvider);
  }
}
