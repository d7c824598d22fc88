/*
 * Fills CrmActivity's four injected fields. It runs the RalmetraBaseActivity injector first and
 * then sets loyaltyApi, profileApi, userSession and appState from their providers, calling each
 * provider's get() once per injection.
 */
package pl.com.ralmetra.centauros4.CRM;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class CrmActivityMembersInjector implements MembersInjector<CrmActivity> {
  private final MembersInjector<RalmetraBaseActivity> baseInjector;
  private final Provider<LoyaltyApi> loyaltyApiProvider;
  private final Provider<UserService> profileApiProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<AppBroadcaster> appStateProvider;

  public CrmActivityMembersInjector(
      MembersInjector<RalmetraBaseActivity> baseInjector,
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<UserService> profileApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AppBroadcaster> appStateProvider) {
    // These null checks run only when JVM assertions are enabled, so a null provider otherwise
    // fails later, during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert loyaltyApiProvider != null;
    this.loyaltyApiProvider = loyaltyApiProvider;
    assert profileApiProvider != null;
    this.profileApiProvider = profileApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public void injectMembers(CrmActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so the base class's injected fields are filled along with this
    // class's.
    baseInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether the same object comes back is up to the
    // provider.
    instance.loyaltyApi = loyaltyApiProvider.get();
    instance.profileApi = profileApiProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.appState = appStateProvider.get();
  }

  /**
   * Static factory that takes the same five dependencies as the constructor.
   */
  public static MembersInjector<CrmActivity> create(
      MembersInjector<RalmetraBaseActivity> baseInjector,
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<UserService> profileApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AppBroadcaster> appStateProvider) {
    return new CrmActivityMembersInjector(baseInjector, loyaltyApiProvider, profileApiProvider, userSessionProvider, appStateProvider);
  }
}
