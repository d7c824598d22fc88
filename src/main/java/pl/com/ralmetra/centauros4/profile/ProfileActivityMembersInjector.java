/*
 * Supplies ProfileActivity's session after the base activity injector runs, which is what lets
 * onCreate check the signed-in state right after injecting.
 */
package pl.com.ralmetra.centauros4.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final MembersInjector<RalmetraBaseActivity> parentInjector;
  private final Provider<UserSession> sessionProvider;

  public ProfileActivityMembersInjector(
      MembersInjector<RalmetraBaseActivity> parentInjector,
      Provider<UserSession> sessionProvider) {
    // These asserts check nothing unless assertions are enabled, so a null argument may be stored
    // without any error.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector must run first so inherited fields are set before the subclass field.
    parentInjector.injectMembers(instance);
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<ProfileActivity> create(
      MembersInjector<RalmetraBaseActivity> parentInjector,
      Provider<UserSession> sessionProvider) {
    return new ProfileActivityMembersInjector(parentInjector, sessionProvider);
  }
}
