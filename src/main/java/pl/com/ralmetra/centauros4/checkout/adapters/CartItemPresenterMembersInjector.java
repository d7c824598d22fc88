/*
 * Fills the three service fields of a CartItemPresenter from providers after the supertype
 * injector has set the CartItemBinder fields. Every injectMembers call asks each provider again,
 * so whether instances are shared depends on the providers themselves. The static create only
 * wraps the constructor.
 */
package pl.com.ralmetra.centauros4.checkout.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.views.CartItemBinder;
import pl.com.ralmetra.centauros4.checkout.model.CartItemDetails;

/**
 * Sets deliveryHelper, productService and cartHelper on a CartItemPresenter, after the
 * CartItemBinder members.
 */
public final class CartItemPresenterMembersInjector implements MembersInjector<CartItemPresenter> {
  private final MembersInjector<CartItemBinder<CartItemDetails>> supertypeInjector;
  private final Provider<DeliveryHelper> deliveryHelperProvider;
  private final Provider<ProductService> productServiceProvider;
  private final Provider<CartHelper> cartHelperProvider;

  /**
   * The null checks here are asserts and run only when assertions are enabled. Otherwise a null is
   * stored and fails with NullPointerException at the first injectMembers.
   */
  public CartItemPresenterMembersInjector(MembersInjector<CartItemBinder<CartItemDetails>> supertypeInjector, Provider<DeliveryHelper> deliveryHelperProvider, Provider<ProductService> productServiceProvider, Provider<CartHelper> cartHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert deliveryHelperProvider != null;
    this.deliveryHelperProvider = deliveryHelperProvider;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
    assert cartHelperProvider != null;
    this.cartHelperProvider = cartHelperProvider;
  }

  @Override
  public void injectMembers(CartItemPresenter instance) {
    // A null target fails at once with a clear message, before the supertype injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set first, then the three own fields in declaration order. If a
    // provider throws midway, the later fields stay unset.
    supertypeInjector.injectMembers(instance);
    instance.deliveryHelper = deliveryHelperProvider.get();
    instance.productService = productServiceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
  }

  public static MembersInjector<CartItemPresenter> create(MembersInjector<CartItemBinder<CartItemDetails>> supertypeInjector, Provider<DeliveryHelper> deliveryHelperProvider, Provider<ProductService> productServiceProvider, Provider<CartHelper> cartHelperProvider) {
    return new CartItemPresenterMembersInjector(supertypeInjector, deliveryHelperProvider, productServiceProvider, cartHelperProvider);
  }
}
