/*
 * Injects a ProfileFragment. After the FabMenuFragment injector runs, five providers supply the
 * user, shop and employee services, the UserSession and the AppBroadcaster. Construction goes
 * through create, which passes its six arguments to the constructor in the order they are stored.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<FabMenuFragment> supertypeInjector;
  private final Provider<UserService> userApiProvider;
  private final Provider<ShopService> shopApiProvider;
  private final Provider<EmployeeApi> employeeApiProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<AppBroadcaster> appBroadcasterProvider;

  public ProfileFragment_MembersInjector(
      MembersInjector<FabMenuFragment> supertypeInjector,
      Provider<UserService> userApiProvider,
      Provider<ShopService> shopApiProvider,
      Provider<EmployeeApi> employeeApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AppBroadcaster> appBroadcasterProvider) {
    // Each assert checks its argument only when assertions are enabled. The arguments must still
    // be non-null, because injectMembers calls every stored provider without checking.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert shopApiProvider != null;
    this.shopApiProvider = shopApiProvider;
    assert employeeApiProvider != null;
    this.employeeApiProvider = employeeApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert appBroadcasterProvider != null;
    this.appBroadcasterProvider = appBroadcasterProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first puts the base-class members in place before the
    // profile-specific ones.
    supertypeInjector.injectMembers(instance);
    instance.userApi = userApiProvider.get();
    instance.shopApi = shopApiProvider.get();
    instance.employeeApi = employeeApiProvider.get();
    // The UserSession provider fills the field named userDataStore and the AppBroadcaster provider
    // fills refreshState. Since these names differ from the provider names, a rename must keep
    // both sides in step.
    instance.userDataStore = userSessionProvider.get();
    instance.refreshState = appBroadcasterProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(
      MembersInjector<FabMenuFragment> supertypeInjector,
      Provider<UserService> userApiProvider,
      Provider<ShopService> shopApiProvider,
      Provider<EmployeeApi> employeeApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AppBroadcaster> appBroadcasterProvider) {  
      return new ProfileFragment_MembersInjector(
          supertypeInjector,
          userApiProvider,
          shopApiProvider,
          employeeApiProvider,
          userSessionProvider,
          appBroadcasterProvider);
  }
}
