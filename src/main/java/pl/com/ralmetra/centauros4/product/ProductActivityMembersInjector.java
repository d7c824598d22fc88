package pl.com.ralmetra.centauros4.product;

import a.b_2;

import b.a.a_2;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

/**
 * Fills the injected fields of a ProductActivity from the supplied providers. One injector
 * instance can serve any number of activities.
 */
public final class ProductActivityMembersInjector implements b_2<ProductActivity> {
  private final b_2<RalmetraBaseActivity> baseMembersInjector;
  private final a_2<ProductService> presenterProvider;
  private final a_2<DeliveryHelper> cartProvider;

  public ProductActivityMembersInjector(
      b_2<RalmetraBaseActivity> baseMembersInjector,
      a_2<ProductService> presenterProvider,
      a_2<DeliveryHelper> cartProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is kept and
    // fails later, when a is called.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
  }

  @Override
  public void a(ProductActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first. Then apiService and session are each read from their
    // provider on every call.
    baseMembersInjector.a(instance);
    instance.apiService = presenterProvider.a();
    instance.session = cartProvider.a();
  }

  public static b_2<ProductActivity> create(
      b_2<RalmetraBaseActivity> baseMembersInjector,
      a_2<ProductService> presenterProvider,
      a_2<DeliveryHelper> cartProvider) {
    return new ProductActivityMembersInjector(baseMembersInjector, presenterProvider, cartProvider);
  }
}
