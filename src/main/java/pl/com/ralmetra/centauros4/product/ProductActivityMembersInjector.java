/*
 * Dagger members injector that fills a ProductActivity's apiService and session fields.
 * injectMembers first hands the instance to the injector for RalmetraBaseActivity, then sets
 * apiService from presenterProvider and session from cartProvider, calling get() on each provider
 * once per injection. create is a static factory for the same constructor.
 */
package pl.com.ralmetra.centauros4.product;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class ProductActivityMembersInjector implements MembersInjector<ProductActivity> {
  private final MembersInjector<RalmetraBaseActivity> baseMembersInjector;
  private final Provider<ProductService> presenterProvider;
  private final Provider<DeliveryHelper> cartProvider;

  public ProductActivityMembersInjector(
      MembersInjector<RalmetraBaseActivity> baseMembersInjector,
      Provider<ProductService> presenterProvider,
      Provider<DeliveryHelper> cartProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails later, when injectMembers calls into it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injection runs first, so inherited fields are set before this class's own fields.
    baseMembersInjector.injectMembers(instance);
    instance.apiService = presenterProvider.get();
    instance.session = cartProvider.get();
  }

  public static MembersInjector<ProductActivity> create(
      MembersInjector<RalmetraBaseActivity> baseMembersInjector,
      Provider<ProductService> presenterProvider,
      Provider<DeliveryHelper> cartProvider) {
    return new ProductActivityMembersInjector(baseMembersInjector, presenterProvider, cartProvider);
  }
}
