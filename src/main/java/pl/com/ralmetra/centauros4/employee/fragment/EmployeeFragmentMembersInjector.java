package pl.com.ralmetra.centauros4.employee.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

/**
 * Sets this fragment's two fields after the FabMenuFragment members have been injected.
 */
public final class EmployeeFragmentMembersInjector implements MembersInjector<EmployeeFragment> {
  private final MembersInjector<FabMenuFragment> baseMembersInjector;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<EmployeeApi> piggybankApiProvider;

  public EmployeeFragmentMembersInjector(
      MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<UserSession> userSessionProvider,
      Provider<EmployeeApi> piggybankApiProvider) {
    // These checks run only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert piggybankApiProvider != null;
    this.piggybankApiProvider = piggybankApiProvider;
  }

  @Override
  public void injectMembers(EmployeeFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first, then userSession and piggybankApi.
    baseMembersInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
    instance.piggybankApi = piggybankApiProvider.get();
  }

  public static MembersInjector<EmployeeFragment> create(
      MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<UserSession> userSessionProvider,
      Provider<EmployeeApi> piggybankApiProvider) {
    return new EmployeeFragmentMembersInjector(
        baseMembersInjector, userSessionProvider, piggybankApiProvider);
  }
}
