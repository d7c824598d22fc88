/*
 * Fills a CrmOffersFragment's fields using Dagger's MembersInjector contract. The
 * ProductListFragment3 injector runs first, and then service gets a LoyaltyApi and session gets a
 * DeliveryHelper, each from its provider on every call.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.ProductListFragment3;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class CrmOffersFragmentMembersInjector implements MembersInjector<CrmOffersFragment> {
  private final MembersInjector<ProductListFragment3> parentInjector;
  private final Provider<LoyaltyApi> service;
  private final Provider<DeliveryHelper> session;

  public CrmOffersFragmentMembersInjector(
      MembersInjector<ProductListFragment3> parentInjector,
      Provider<LoyaltyApi> service,
      Provider<DeliveryHelper> session) { 
    // These null checks only apply when the JVM has assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert service != null;
    this.service = service;
    assert session != null;
    this.session = session;
  }

  @Override
  public void injectMembers(CrmOffersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields inherited from ProductListFragment3 are injected before this fragment's own two
    // fields.
    parentInjector.injectMembers(instance);
    instance.service = service.get();
    instance.session = session.get();
  }

  public static MembersInjector<CrmOffersFragment> create(
      MembersInjector<ProductListFragment3> parentInjector,
      Provider<LoyaltyApi> service,
      Provider<DeliveryHelper> session) { 
    return new CrmOffersFragmentMembersInjector(parentInjector, service, session);
  }
}
