/*
 * Fills an InboxParentFragment using Dagger's MembersInjector contract. The FabMenuFragment
 * injector runs first, and then profile gets a UserSession from the session provider on each call.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class InboxParentFragmentMembersInjector implements MembersInjector<InboxParentFragment> {
  private final MembersInjector<FabMenuFragment> parentInjector;
  private final Provider<UserSession> session;

  public InboxParentFragmentMembersInjector(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<UserSession> session) { 
    // These assertions only run with assertions enabled at runtime.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert session != null;
    this.session = session;
  }

  @Override
  public void injectMembers(InboxParentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The UserSession lands in the field named profile.
    instance.profile = session.get();
  }

  public static MembersInjector<InboxParentFragment> create(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<UserSession> session) { 
    return new InboxParentFragmentMembersInjector(parentInjector, session);
  }
}
