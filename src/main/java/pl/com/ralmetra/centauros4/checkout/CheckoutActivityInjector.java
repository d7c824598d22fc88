/*
 * Dagger members injector for CheckoutActivity. injectMembers hands the inherited fields to the
 * RalmetraBaseActivity injector, then assigns the eight checkout fields, each from its own
 * Provider. CheckoutActivity requests injection in onCreate after super.onCreate and setupToolbar,
 * so its fields are usable only from then on. The static create factory and the constructor build
 * identical injectors.
 */
package pl.com.ralmetra.centauros4.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class CheckoutActivityInjector implements MembersInjector<CheckoutActivity> {
  private final MembersInjector<RalmetraBaseActivity> baseMembersInjector;
  /**
   * There is one provider per injected field. Whether get returns a shared or a new instance
   * depends on how each provider is bound, and that decides whether the cart, order session or
   * form state is shared with other screens.
   */
  private final Provider<OrderApi> orderApiProvider;
  private final Provider<PreferenceStore> cartStorageProvider;
  private final Provider<CartHelper> cartManagerProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<DeliveryHelper> deliveryStateProvider;
  private final Provider<OrderHelper> orderSessionProvider;
  private final Provider<OrderForm> shippingFormProvider;
  private final Provider<PaymentHelper> paymentSelectionProvider;

  /**
   * These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
   * and fails with a NullPointerException at its first get call.
   */
  public CheckoutActivityInjector(MembersInjector<RalmetraBaseActivity> baseMembersInjector, Provider<OrderApi> orderApiProvider, Provider<PreferenceStore> cartStorageProvider, Provider<CartHelper> cartManagerProvider, Provider<UserSession> userSessionProvider, Provider<DeliveryHelper> deliveryStateProvider, Provider<OrderHelper> orderSessionProvider, Provider<OrderForm> shippingFormProvider, Provider<PaymentHelper> paymentSelectionProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert cartStorageProvider != null;
    this.cartStorageProvider = cartStorageProvider;
    assert cartManagerProvider != null;
    this.cartManagerProvider = cartManagerProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert deliveryStateProvider != null;
    this.deliveryStateProvider = deliveryStateProvider;
    assert orderSessionProvider != null;
    this.orderSessionProvider = orderSessionProvider;
    assert shippingFormProvider != null;
    this.shippingFormProvider = shippingFormProvider;
    assert paymentSelectionProvider != null;
    this.paymentSelectionProvider = paymentSelectionProvider;
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // RalmetraBaseActivity fields are injected before the checkout fields.
    baseMembersInjector.injectMembers(instance);
    // Every injectMembers call invokes get again on each provider, so injecting twice replaces the
    // fields with whatever the providers return then.
    instance.orderApi = orderApiProvider.get();
    instance.cartStorage = cartStorageProvider.get();
    instance.cartManager = cartManagerProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.deliveryState = deliveryStateProvider.get();
    instance.orderSession = orderSessionProvider.get();
    instance.shippingForm = shippingFormProvider.get();
    instance.paymentSelection = paymentSelectionProvider.get();
  }

  /**
   * A static factory that returns the same injector the constructor builds, passing the arguments
   * through in order.
   */
  public static MembersInjector<CheckoutActivity> create(MembersInjector<RalmetraBaseActivity> baseMembersInjector, Provider<OrderApi> orderApiProvider, Provider<PreferenceStore> cartStorageProvider, Provider<CartHelper> cartManagerProvider, Provider<UserSession> userSessionProvider, Provider<DeliveryHelper> deliveryStateProvider, Provider<OrderHelper> orderSessionProvider, Provider<OrderForm> shippingFormProvider, Provider<PaymentHelper> paymentSelectionProvider) {  
      return new CheckoutActivityInjector(baseMembersInjector, orderApiProvider, cartStorageProvider, cartManagerProvider, userSessionProvider, deliveryStateProvider, orderSessionProvider, shippingFormProvider, paymentSelectionProvider);
  }
}
