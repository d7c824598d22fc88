/*
 * Fills a payment method fragment's payment API and delivery selection fields from their
 * providers, after running the FabMenuFragment injector for the inherited fields. The static
 * create factory only forwards to the constructor, which stores the three collaborators.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.PaymentApi;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;

public final class PaymentMethodMembersInjector implements MembersInjector<PaymentMethodFragment> {
  private final MembersInjector<FabMenuFragment> baseMembersInjector;
  private final Provider<PaymentApi> paymentApiProvider;
  private final Provider<DeliveryHelper> deliverySelectionProvider;

  public PaymentMethodMembersInjector(MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<PaymentApi> paymentApiProvider, Provider<DeliveryHelper> deliverySelectionProvider) {  
    // Null arguments are caught here only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert paymentApiProvider != null;
    this.paymentApiProvider = paymentApiProvider;
    assert deliverySelectionProvider != null;
    this.deliverySelectionProvider = deliverySelectionProvider;
  }

  @Override
  public void injectMembers(PaymentMethodFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The order of assignments matters only on failure: if paymentApiProvider throws,
    // deliverySelection stays unset.
    instance.paymentApi = paymentApiProvider.get();
    instance.deliverySelection = deliverySelectionProvider.get();
  }

  public static MembersInjector<PaymentMethodFragment> create(
      MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<PaymentApi> paymentApiProvider, Provider<DeliveryHelper> deliverySelectionProvider) {  
      return new PaymentMethodMembersInjector(baseMembersInjector, paymentApiProvider, deliverySelectionProvider);
  }
}
