/*
 * Fills the injectable fields of an order summary fragment with its checkout collaborators:
 * selection and form state, cart and order helpers, remote APIs and a preference store. The
 * constructor, or the static create factory that only forwards to it, stores one provider per
 * field plus an injector for the FabMenuFragment parent type. injectMembers first lets that parent
 * injector fill the inherited fields, then pulls one value from each provider and writes it
 * directly into the matching fragment field. Because fields are assigned directly, the fragment
 * must expose them to this package.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.api.PaymentApi;
import pl.com.ralmetra.centauros4.basic.api.ShippingFormService;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class OrderSummaryFragmentMembersInjector implements MembersInjector<OrderSummaryFragment> {
  private final MembersInjector<FabMenuFragment> baseMembersInjector;
  private final Provider<PaymentHelper> paymentSelectionProvider;
  private final Provider<DeliveryHelper> deliverySelectionProvider;
  private final Provider<OrderForm> orderFormStateProvider;
  private final Provider<OrderHelper> cartSessionProvider;
  private final Provider<PaymentApi> paymentApiProvider;
  private final Provider<DeliveryApi> deliveryApiProvider;
  private final Provider<OrderApi> orderApiProvider;
  private final Provider<ShippingFormService> deliveryFormApiProvider;
  private final Provider<PreferenceStore> sessionStoreProvider;
  private final Provider<CartHelper> cartStateProvider;

  /**
   * Every argument is required, but the assert checks only reject null when the JVM runs with
   * assertions enabled; otherwise a null provider is stored, and the first injectMembers call
   * throws a NullPointerException from its get().
   */
  public OrderSummaryFragmentMembersInjector(MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<PaymentHelper> paymentSelectionProvider, Provider<DeliveryHelper> deliverySelectionProvider, Provider<OrderForm> orderFormStateProvider, Provider<OrderHelper> cartSessionProvider, Provider<PaymentApi> paymentApiProvider, Provider<DeliveryApi> deliveryApiProvider, Provider<OrderApi> orderApiProvider, Provider<ShippingFormService> deliveryFormApiProvider, Provider<PreferenceStore> sessionStoreProvider, Provider<CartHelper> cartStateProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert paymentSelectionProvider != null;
    this.paymentSelectionProvider = paymentSelectionProvider;
    assert deliverySelectionProvider != null;
    this.deliverySelectionProvider = deliverySelectionProvider;
    assert orderFormStateProvider != null;
    this.orderFormStateProvider = orderFormStateProvider;
    assert cartSessionProvider != null;
    this.cartSessionProvider = cartSessionProvider;
    assert paymentApiProvider != null;
    this.paymentApiProvider = paymentApiProvider;
    assert deliveryApiProvider != null;
    this.deliveryApiProvider = deliveryApiProvider;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert deliveryFormApiProvider != null;
    this.deliveryFormApiProvider = deliveryFormApiProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert cartStateProvider != null;
    this.cartStateProvider = cartStateProvider;
  }

  @Override
  public void injectMembers(OrderSummaryFragment instance) {
    // A null fragment is rejected before the parent injector or any provider is touched, so
    // nothing is half-injected in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited FabMenuFragment fields are set first; the fragment's own fields follow, so the
    // fragment is fully injected only once this method returns.
    baseMembersInjector.injectMembers(instance);
    // Each provider is asked again on every injection, so whether two fragments share one object
    // depends on how that provider is bound, not on this class.
    instance.paymentSelection = paymentSelectionProvider.get();
    instance.deliverySelection = deliverySelectionProvider.get();
    instance.orderFormState = orderFormStateProvider.get();
    instance.cartSession = cartSessionProvider.get();
    // If any get() throws, the exception propagates with the fields above already assigned and
    // those below still unset.
    instance.paymentApi = paymentApiProvider.get();
    instance.deliveryApi = deliveryApiProvider.get();
    instance.orderApi = orderApiProvider.get();
    instance.deliveryFormApi = deliveryFormApiProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.cartState = cartStateProvider.get();
  }

  /**
   * Each call builds a new injector around the given providers, with the same argument order and
   * null checks as the constructor.
   */
  public static MembersInjector<OrderSummaryFragment> create(MembersInjector<FabMenuFragment> baseMembersInjector,
      Provider<PaymentHelper> paymentSelectionProvider, Provider<DeliveryHelper> deliverySelectionProvider, Provider<OrderForm> orderFormStateProvider, Provider<OrderHelper> cartSessionProvider, Provider<PaymentApi> paymentApiProvider, Provider<DeliveryApi> deliveryApiProvider, Provider<OrderApi> orderApiProvider, Provider<ShippingFormService> deliveryFormApiProvider, Provider<PreferenceStore> sessionStoreProvider, Provider<CartHelper> cartStateProvider) {  
      return new OrderSummaryFragmentMembersInjector(baseMembersInjector, paymentSelectionProvider, deliverySelectionProvider, orderFormStateProvider, cartSessionProvider, paymentApiProvider, deliveryApiProvider, orderApiProvider, deliveryFormApiProvider, sessionStoreProvider, cartStateProvider);
  }
}
