/*
 * Dagger members injector for GCMIntentService. It rejects a null service with a
 * NullPointerException, runs the IntentService injector, then sets userSession from its provider.
 * The asserts check the providers only when Java assertions are enabled; create only wraps the
 * constructor.
 */
package pl.com.ralmetra.centauros4.gcm;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class GCMIntentServiceMembersInjector implements MembersInjector<GCMIntentService> {
  private final MembersInjector<IntentService> serviceMembersInjector;

  private final Provider<UserSession> userSessionProvider;

  public GCMIntentServiceMembersInjector(
      MembersInjector<IntentService> serviceMembersInjector,
      Provider<UserSession> userSessionProvider) {
    assert serviceMembersInjector != null;
    this.serviceMembersInjector = serviceMembersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(GCMIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    serviceMembersInjector.injectMembers(instance);
    // onHandleIntent calls isLoggedIn on this field, so it must be set before that call.
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<GCMIntentService> create(
      MembersInjector<IntentService> serviceMembersInjector,
      Provider<UserSession> userSessionProvider) {
    return new GCMIntentServiceMembersInjector(serviceMembersInjector, userSessionProvider);
  }
}
