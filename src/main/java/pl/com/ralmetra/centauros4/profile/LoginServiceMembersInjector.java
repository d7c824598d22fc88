/*
 * Fills LoginService's API client, session and broadcaster fields from providers, after the
 * IntentService injector has handled the inherited members. The providers are captured once in the
 * constructor. Each injectMembers call asks them again for values, so whether instances are shared
 * depends on how the providers are scoped.
 */
package pl.com.ralmetra.centauros4.profile;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class LoginServiceMembersInjector implements MembersInjector<LoginService> {
  private final MembersInjector<IntentService> parentInjector;
  private final Provider<UserService> apiProvider;
  private final Provider<UserSession> sessionProvider;
  private final Provider<AppBroadcaster> syncManagerProvider;

  public LoginServiceMembersInjector(
      MembersInjector<IntentService> parentInjector,
      Provider<UserService> apiProvider,
      Provider<UserSession> sessionProvider,
      Provider<AppBroadcaster> syncManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when injection calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public void injectMembers(LoginService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members go first so superclass fields are set before this class's own fields.
    parentInjector.injectMembers(instance);
    // Direct field writes work because these fields are package-private and this injector is in
    // LoginService's package.
    instance.api = apiProvider.get();
    instance.session = sessionProvider.get();
    instance.syncManager = syncManagerProvider.get();
  }

  public static MembersInjector<LoginService> create(
      MembersInjector<IntentService> parentInjector,
      Provider<UserService> apiProvider,
      Provider<UserSession> sessionProvider,
      Provider<AppBroadcaster> syncManagerProvider) {
    return new LoginServiceMembersInjector(parentInjector, apiProvider, sessionProvider, syncManagerProvider);
  }
}
