package pl.com.ralmetra.centauros4.splash;

import a.b_2;

import android.support.v7.app.f;

import b.a.a_2;

import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

/**
 * Fills SplashActivity's api, session and authStorage fields from their providers.
 */
public final class SplashActivityMembersInjector implements b_2<SplashActivity> {
  private final b_2<f> supertypeInjector;
  private final a_2<EmployeeApi> apiProvider;
  private final a_2<UserSession> sessionProvider;
  private final a_2<AppSettings> authStorageProvider;

  public SplashActivityMembersInjector(
      b_2<f> supertypeInjector,
      a_2<EmployeeApi> apiProvider,
      a_2<UserSession> sessionProvider,
      a_2<AppSettings> authStorageProvider) {
    // These asserts are only checked when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert authStorageProvider != null;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public void a(SplashActivity instance) {
    // Null is rejected explicitly, so it fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    supertypeInjector.a(instance);
    instance.api = apiProvider.a();
    instance.session = sessionProvider.a();
    instance.authStorage = authStorageProvider.a();
  }

  public static b_2<SplashActivity> create(
      b_2<f> supertypeInjector,
      a_2<EmployeeApi> apiProvider,
      a_2<UserSession> sessionProvider,
      a_2<AppSettings> authStorageProvider) {
    return new SplashActivityMembersInjector(
        supertypeInjector, apiProvider, sessionProvider, authStorageProvider);
  }
}
