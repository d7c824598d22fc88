/*
 * Fills a SimilarProductsFragment. The HorizontalProductListFragment injector first sets the
 * inherited fields, then productApi comes from the ProductService provider and session from the
 * DeliveryHelper provider. Both providers are queried again on each call.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class SimilarProductsFragmentInjector implements MembersInjector<SimilarProductsFragment> {
  private final MembersInjector<HorizontalProductListFragment> superInjector;
  private final Provider<ProductService> productApi;
  private final Provider<DeliveryHelper> session;

  public SimilarProductsFragmentInjector(
      MembersInjector<HorizontalProductListFragment> superInjector,
      Provider<ProductService> productApi, Provider<DeliveryHelper> session) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert productApi != null;
    this.productApi = productApi;
    assert session != null;
    this.session = session;
  }

  @Override
  public void injectMembers(SimilarProductsFragment instance) {
    // A null instance throws a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs before the subclass fields, so base-class state is in place first.
    superInjector.injectMembers(instance);
    instance.productApi = productApi.get();
    instance.session = session.get();
  }

  public static MembersInjector<SimilarProductsFragment> create(
      MembersInjector<HorizontalProductListFragment> superInjector,
      Provider<ProductService> productApi, Provider<DeliveryHelper> session) {
    return new SimilarProductsFragmentInjector(superInjector, productApi, session);
  }
}
