/*
 * The constructor keeps one provider per source and the parent injector. Each injectMembers call
 * reads fresh values from the providers, so nothing is stored between calls. The create factory is
 * an alternative to calling the constructor directly.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

/**
 * Fills PromotionProductsFragmentDetail members: first the HorizontalProductListFragment fields, then
 * productListApi and session.
 */
public final class PromotionProductsFragmentDetailMembersInjector implements MembersInjector<PromotionProductsFragmentDetail> {
  private final MembersInjector<HorizontalProductListFragment> superInjector;
  private final Provider<PromotionService> productListApi;
  /**
   * Supplies the DeliveryHelper whose shop id the fragment sends with its promotion request.
   */
  private final Provider<DeliveryHelper> session;

  public PromotionProductsFragmentDetailMembersInjector(
      MembersInjector<HorizontalProductListFragment> superInjector,
      Provider<PromotionService> productListApi, Provider<DeliveryHelper> session) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert productListApi != null;
    this.productListApi = productListApi;
    assert session != null;
    this.session = session;
  }

  @Override
  public void injectMembers(PromotionProductsFragmentDetail instance) {
    // A null target throws a NullPointerException before the parent injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first so that HorizontalProductListFragment's own fields are ready
    // before the subclass fields are set.
    superInjector.injectMembers(instance);
    instance.productListApi = productListApi.get();
    instance.session = session.get();
  }

  public static MembersInjector<PromotionProductsFragmentDetail> create(
      MembersInjector<HorizontalProductListFragment> superInjector,
      Provider<PromotionService> productListApi, Provider<DeliveryHelper> session) {
    return new PromotionProductsFragmentDetailMembersInjector(superInjector, productListApi, session);
  }
}
