/*
 * Fills a CardFragment's injectable fields using Dagger's MembersInjector contract. injectMembers
 * first runs the FabMenuFragment injector for the inherited fields, then sets session from the
 * UserSession provider and loyaltyApi from the UserService provider. The providers are fixed at
 * construction, and get() is called on them for every injected instance.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class CardFragmentMembersInjector implements MembersInjector<CardFragment> {
  private final MembersInjector<FabMenuFragment> parentInjector;
  private final Provider<UserSession> dataSource;
  private final Provider<UserService> sessionSource;

  public CardFragmentMembersInjector(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<UserSession> dataSource,
      Provider<UserService> sessionSource) { 
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert sessionSource != null;
    this.sessionSource = sessionSource;
  }

  @Override
  public void injectMembers(CardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited FabMenuFragment fields are filled first, then this subclass's own two fields.
    parentInjector.injectMembers(instance);
    // Go by the types, not the field names: dataSource supplies the UserSession, and sessionSource
    // supplies the UserService stored as loyaltyApi.
    instance.session = dataSource.get();
    instance.loyaltyApi = sessionSource.get();
  }

  public static MembersInjector<CardFragment> create(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<UserSession> dataSource,
      Provider<UserService> sessionSource) { 
    return new CardFragmentMembersInjector(parentInjector, dataSource, sessionSource);
  }
}
