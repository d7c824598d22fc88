/*
 * Fills a CrmUsefulDataFragment using Dagger's MembersInjector contract. The FabMenuFragment
 * injector runs first for the inherited fields, and then shopInfoService gets a ShopService from
 * the provider on each call.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ShopService;

public final class CrmUsefulDataFragmentMembersInjector implements MembersInjector<CrmUsefulDataFragment> {
  private final MembersInjector<FabMenuFragment> parentInjector;
  private final Provider<ShopService> dataSource;

  public CrmUsefulDataFragmentMembersInjector(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<ShopService> dataSource) { 
    // With assertions disabled, a null provider is stored and only fails when injectMembers calls
    // get() on it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert dataSource != null;
    this.dataSource = dataSource;
  }

  @Override
  public void injectMembers(CrmUsefulDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Despite its name, dataSource is the ShopService provider.
    instance.shopInfoService = dataSource.get();
  }

  public static MembersInjector<CrmUsefulDataFragment> create(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<ShopService> dataSource) { 
    return new CrmUsefulDataFragmentMembersInjector(parentInjector, dataSource);
  }
}
