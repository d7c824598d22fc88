/*
 * Fills the injectable fields of a LoginFragment. One injector for the FabMenuFragment base type
 * and four providers are stored at construction. Each injectMembers call first runs the base-type
 * injector, then sets the session, user service, broadcaster and context fields from a fresh get()
 * on each provider. The static create method only forwards its arguments to the constructor.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final MembersInjector<FabMenuFragment> supertypeInjector;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<AppBroadcaster> appBroadcasterProvider;
  private final Provider<Context> contextProvider;

  public LoginFragment_MembersInjector(
      MembersInjector<FabMenuFragment> supertypeInjector,
      Provider<UserSession> userSessionProvider,
      Provider<UserService> userServiceProvider,
      Provider<AppBroadcaster> appBroadcasterProvider,
      Provider<Context> contextProvider) {
    // The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise
    // a null provider shows up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert appBroadcasterProvider != null;
    this.appBroadcasterProvider = appBroadcasterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields declared on FabMenuFragment are injected before the login-specific ones, so the
    // subclass fields are assigned last.
    supertypeInjector.injectMembers(instance);
    // Field names differ from provider names: the UserSession goes into sessionStore and the
    // AppBroadcaster into loginState. A rename must change both sides together.
    instance.sessionStore = userSessionProvider.get();
    instance.accountApi = userServiceProvider.get();
    instance.loginState = appBroadcasterProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<LoginFragment> create(
      MembersInjector<FabMenuFragment> supertypeInjector,
      Provider<UserSession> userSessionProvider,
      Provider<UserService> userServiceProvider,
      Provider<AppBroadcaster> appBroadcasterProvider,
      Provider<Context> contextProvider) {  
      return new LoginFragment_MembersInjector(
          supertypeInjector, userSessionProvider, userServiceProvider, appBroadcasterProvider, contextProvider);
  }
}
