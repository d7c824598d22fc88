/*
 * Gives a ShippingVatSelector its members: first those of FabMenuFragment through the base
 * injector, then the shared order form from its provider. A null instance is rejected with
 * NullPointerException.
 */
package pl.com.ralmetra.centauros4.shipping.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;

public final class ShippingVatSelectorInjector implements MembersInjector<ShippingVatSelector> {
  private final MembersInjector<FabMenuFragment> baseInjector;
  private final Provider<OrderForm> shippingStateProvider;

  public ShippingVatSelectorInjector(
      MembersInjector<FabMenuFragment> baseInjector,
      Provider<OrderForm> shippingStateProvider) {
    // Effective only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert shippingStateProvider != null;
    this.shippingStateProvider = shippingStateProvider;
  }

  @Override
  public void injectMembers(ShippingVatSelector instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, then the order form, fetched anew from the provider on each call.
    baseInjector.injectMembers(instance);
    instance.shippingState = shippingStateProvider.get();
  }

  public static MembersInjector<ShippingVatSelector> create(
      MembersInjector<FabMenuFragment> baseInjector,
      Provider<OrderForm> shippingStateProvider) {
    return new ShippingVatSelectorInjector(baseInjector, shippingStateProvider);
  }
}
