/*
 * Dagger members injector for SplashActivity. injectMembers runs the AppCompatActivity injector
 * first, then fills the api, session and authStorage fields from their providers. create is a
 * static factory with the same arguments as the constructor.
 */
package pl.com.ralmetra.centauros4.splash;

import dagger.MembersInjector;

import android.support.v7.app.AppCompatActivity;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<EmployeeApi> apiProvider;
  private final Provider<UserSession> sessionProvider;
  private final Provider<AppSettings> authStorageProvider;

  public SplashActivityMembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<EmployeeApi> apiProvider,
      Provider<UserSession> sessionProvider,
      Provider<AppSettings> authStorageProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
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
  public void injectMembers(SplashActivity instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether the same instance comes back depends on how each
    // provider is scoped.
    instance.api = apiProvider.get();
    instance.session = sessionProvider.get();
    instance.authStorage = authStorageProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<EmployeeApi> apiProvider,
      Provider<UserSession> sessionProvider,
      Provider<AppSettings> authStorageProvider) {
    return new SplashActivityMembersInjector(
        supertypeInjector, apiProvider, sessionProvider, authStorageProvider);
  }
}
