/*
 * Fills InboxActivity's three injected fields. It runs the ScrollBaseActivity injector first and
 * then takes loyaltyApi, userSession and pagerController from their providers at injection time.
 */
package pl.com.ralmetra.centauros4.CRM;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class InboxActivityMembersInjector implements MembersInjector<InboxActivity> {
  private final MembersInjector<ScrollBaseActivity> baseInjector;
  private final Provider<LoyaltyApi> loyaltyApiProvider;
  private final Provider<DeliveryHelper> userSessionProvider;
  private final Provider<PreferenceStore> pagerProvider;

  public InboxActivityMembersInjector(
      MembersInjector<ScrollBaseActivity> baseInjector,
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<DeliveryHelper> userSessionProvider,
      Provider<PreferenceStore> pagerProvider) {
    // Checked only when JVM assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert loyaltyApiProvider != null;
    this.loyaltyApiProvider = loyaltyApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert pagerProvider != null;
    this.pagerProvider = pagerProvider;
  }

  @Override
  public void injectMembers(InboxActivity instance) {
    // A null activity is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own three.
    baseInjector.injectMembers(instance);
    instance.loyaltyApi = loyaltyApiProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.pagerController = pagerProvider.get();
  }

  public static MembersInjector<InboxActivity> create(
      MembersInjector<ScrollBaseActivity> baseInjector,
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<DeliveryHelper> userSessionProvider,
      Provider<PreferenceStore> pagerProvider) {
    // Static factory that mirrors the constructor's four arguments.
    return new InboxActivityMembersInjector(baseInjector, loyaltyApiProvider, userSessionProvider, pagerProvider);
  }
}
