/*
 * Fills the delivery activity's eleven dependency fields from providers, after running the
 * injector for the fields inherited from RalmetraBaseActivity. The activity triggers this through
 * its app component in onCreate, before it reads deliveryState, so every field is set by the time
 * the delivery list is shown. The constructor only checks and stores the injectors and providers;
 * the values themselves are fetched at each injectMembers call. create is a static factory that
 * forwards its arguments unchanged to the constructor.
 */
package pl.com.ralmetra.centauros4.delivery;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.CartApi;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class DeliveryActivityMembersInjector implements MembersInjector<DeliveryActivity> {
  /**
   * Handles the fields declared in RalmetraBaseActivity, so this class assigns only those declared
   * in DeliveryActivity.
   */
  private final MembersInjector<RalmetraBaseActivity> baseMembersInjector;
  /**
   * Each provider is kept rather than its value, so a new get() happens for every injected
   * instance.
   */
  private final Provider<DeliveryHelper> deliveryStateProvider;
  private final Provider<DeliveryApi> deliveryServiceProvider;
  private final Provider<CartApi> cartServiceProvider;
  private final Provider<OrderApi> lastOrderServiceProvider;
  private final Provider<OrderHelper> cartSessionProvider;
  private final Provider<CartHelper> paymentFormProvider;
  private final Provider<UserSession> appConfigProvider;
  private final Provider<PaymentHelper> paymentSelectionProvider;
  private final Provider<AppBroadcaster> cartManagerProvider;
  private final Provider<PreferenceStore> shippingStoreProvider;
  private final Provider<OrderForm> shippingFormProvider;

  public DeliveryActivityMembersInjector(
      MembersInjector<RalmetraBaseActivity> baseMembersInjector,
      Provider<DeliveryHelper> deliveryStateProvider,
      Provider<DeliveryApi> deliveryServiceProvider,
      Provider<CartApi> cartServiceProvider,
      Provider<OrderApi> lastOrderServiceProvider,
      Provider<OrderHelper> cartSessionProvider,
      Provider<CartHelper> paymentFormProvider,
      Provider<UserSession> appConfigProvider,
      Provider<PaymentHelper> paymentSelectionProvider,
      Provider<AppBroadcaster> cartManagerProvider,
      Provider<PreferenceStore> shippingStoreProvider,
      Provider<OrderForm> shippingFormProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored
    // without complaint and fails with NullPointerException at the first injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert deliveryStateProvider != null;
    this.deliveryStateProvider = deliveryStateProvider;
    assert deliveryServiceProvider != null;
    this.deliveryServiceProvider = deliveryServiceProvider;
    assert cartServiceProvider != null;
    this.cartServiceProvider = cartServiceProvider;
    assert lastOrderServiceProvider != null;
    this.lastOrderServiceProvider = lastOrderServiceProvider;
    assert cartSessionProvider != null;
    this.cartSessionProvider = cartSessionProvider;
    assert paymentFormProvider != null;
    this.paymentFormProvider = paymentFormProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert paymentSelectionProvider != null;
    this.paymentSelectionProvider = paymentSelectionProvider;
    assert cartManagerProvider != null;
    this.cartManagerProvider = cartManagerProvider;
    assert shippingStoreProvider != null;
    this.shippingStoreProvider = shippingStoreProvider;
    assert shippingFormProvider != null;
    this.shippingFormProvider = shippingFormProvider;
  }

  @Override
  public void injectMembers(DeliveryActivity instance) {
    // A null target is rejected before any provider is asked for a value, so no provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // RalmetraBaseActivity's members are injected first, so inherited fields are set before this
    // class's own.
    baseMembersInjector.injectMembers(instance);
    // The activity's fields are package-private, and this class is in the same package, which is
    // what lets it assign them directly. Each get() may return a shared or a new object depending
    // on the provider's scope.
    instance.deliveryState = deliveryStateProvider.get();
    instance.deliveryService = deliveryServiceProvider.get();
    instance.cartService = cartServiceProvider.get();
    instance.lastOrderService = lastOrderServiceProvider.get();
    instance.cartSession = cartSessionProvider.get();
    instance.paymentForm = paymentFormProvider.get();
    instance.appConfig = appConfigProvider.get();
    instance.paymentSelection = paymentSelectionProvider.get();
    instance.cartManager = cartManagerProvider.get();
    instance.shippingStore = shippingStoreProvider.get();
    // The fields are assigned in declaration order, and none of them reads another, so the order
    // does not matter for correctness.
    instance.shippingForm = shippingFormProvider.get();
  }

  /**
   * Takes the same twelve arguments in the same order as the constructor. Swapping two providers
   * of different types fails to compile, which guards the ordering.
   */
  public static MembersInjector<DeliveryActivity> create(
      MembersInjector<RalmetraBaseActivity> baseMembersInjector,
      Provider<DeliveryHelper> deliveryStateProvider,
      Provider<DeliveryApi> deliveryServiceProvider,
      Provider<CartApi> cartServiceProvider,
      Provider<OrderApi> lastOrderServiceProvider,
      Provider<OrderHelper> cartSessionProvider,
      Provider<CartHelper> paymentFormProvider,
      Provider<UserSession> appConfigProvider,
      Provider<PaymentHelper> paymentSelectionProvider,
      Provider<AppBroadcaster> cartManagerProvider,
      Provider<PreferenceStore> shippingStoreProvider,
      Provider<OrderForm> shippingFormProvider) {
    return new DeliveryActivityMembersInjector(
        baseMembersInjector,
        deliveryStateProvider,
        deliveryServiceProvider,
        cartServiceProvider,
        lastOrderServiceProvider,
        cartSessionProvider,
        paymentFormProvider,
        appConfigProvider,
        paymentSelectionProvider,
        cartManagerProvider,
        shippingStoreProvider,
        shippingFormProvider);
  }
}
