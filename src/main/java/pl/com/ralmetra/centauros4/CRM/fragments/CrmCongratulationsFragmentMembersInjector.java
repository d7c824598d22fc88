/*
 * Fills a CrmCongratulationsFragment's injectable fields using Dagger's MembersInjector contract.
 * The FabMenuFragment injector runs first, then loyaltyStatus gets a UserSession and
 * toolbarController gets an AppBroadcaster, each taken from its provider on every call.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class CrmCongratulationsFragmentMembersInjector implements MembersInjector<CrmCongratulationsFragment> {
  private final MembersInjector<FabMenuFragment> parentInjector;
  private final Provider<UserSession> dataSource;
  private final Provider<AppBroadcaster> sessionSource;

  public CrmCongratulationsFragmentMembersInjector(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<UserSession> dataSource,
      Provider<AppBroadcaster> sessionSource) { 
    // The null checks only take effect with assertions enabled; without them a null provider is
    // kept and fails on first injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert sessionSource != null;
    this.sessionSource = sessionSource;
  }

  @Override
  public void injectMembers(CrmCongratulationsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The types decide the wiring: dataSource yields the UserSession stored in loyaltyStatus, and
    // sessionSource yields the AppBroadcaster stored in toolbarController.
    instance.loyaltyStatus = dataSource.get();
    instance.toolbarController = sessionSource.get();
  }

  public static MembersInjector<CrmCongratulationsFragment> create(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<UserSession> dataSource,
      Provider<AppBroadcaster> sessionSource) { 
    return new CrmCongratulationsFragmentMembersInjector(parentInjector, dataSource, sessionSource);
  }
}
