/*
 * Fills a CrmHorizontalOffersFragment's fields using Dagger's MembersInjector contract. The
 * HorizontalProductListFragment injector handles the inherited fields first. After that, service
 * gets a LoyaltyApi and session gets a DeliveryHelper, each taken from its provider on every
 * injection.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class CrmHorizontalOffersFragmentMembersInjector implements MembersInjector<CrmHorizontalOffersFragment> {
  private final MembersInjector<HorizontalProductListFragment> parentInjector;
  private final Provider<LoyaltyApi> service;
  private final Provider<DeliveryHelper> session;

  public CrmHorizontalOffersFragmentMembersInjector(
      MembersInjector<HorizontalProductListFragment> parentInjector,
      Provider<LoyaltyApi> service,
      Provider<DeliveryHelper> session) { 
    // These assertions only guard against null providers when assertions are enabled at runtime.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert service != null;
    this.service = service;
    assert session != null;
    this.session = session;
  }

  @Override
  public void injectMembers(CrmHorizontalOffersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so the list fragment's own dependencies are also set
    // before this fragment's service and session.
    parentInjector.injectMembers(instance);
    instance.service = service.get();
    instance.session = session.get();
  }

  public static MembersInjector<CrmHorizontalOffersFragment> create(
      MembersInjector<HorizontalProductListFragment> parentInjector,
      Provider<LoyaltyApi> service,
      Provider<DeliveryHelper> session) { 
    return new CrmHorizontalOffersFragmentMembersInjector(parentInjector, service, session);
  }
}
