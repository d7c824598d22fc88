/*
 * Fills ProfileActivity2's user API client and session from their providers, after the base
 * activity injector has run on the same instance. The API client goes into the field named
 * profileApi, which is not the same name as its provider.
 */
package pl.com.ralmetra.centauros4.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class ProfileActivity2MembersInjector implements MembersInjector<ProfileActivity2> {
  private final MembersInjector<RalmetraBaseActivity> parentInjector;
  private final Provider<UserService> apiProvider;
  private final Provider<UserSession> sessionProvider;

  public ProfileActivity2MembersInjector(
      MembersInjector<RalmetraBaseActivity> parentInjector,
      Provider<UserService> apiProvider,
      Provider<UserSession> sessionProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(ProfileActivity2 instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Each call asks the provider again, and whether the same object comes back depends on that
    // provider.
    instance.profileApi = apiProvider.get();
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<ProfileActivity2> create(
      MembersInjector<RalmetraBaseActivity> parentInjector,
      Provider<UserService> apiProvider,
      Provider<UserSession> sessionProvider) {
    return new ProfileActivity2MembersInjector(parentInjector, apiProvider, sessionProvider);
  }
}
