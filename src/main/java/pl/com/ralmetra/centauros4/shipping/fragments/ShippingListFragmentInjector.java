/*
 * Supplies a ShippingListFragment with its dependencies. It first runs the FabMenuFragment
 * injector, then sets the delivery data, form service, session and order form fields from their
 * providers. Each call asks every provider again, so what it returns depends on the provider's
 * scope. create is the static factory for the same object.
 */
package pl.com.ralmetra.centauros4.shipping.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.ShippingFormService;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class ShippingListFragmentInjector implements MembersInjector<ShippingListFragment> {
  private final MembersInjector<FabMenuFragment> baseInjector;
  private final Provider<DeliveryHelper> deliveryDataProvider;
  private final Provider<ShippingFormService> shippingApiProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<OrderForm> shippingStateProvider;

  public ShippingListFragmentInjector(
      MembersInjector<FabMenuFragment> baseInjector,
      Provider<DeliveryHelper> deliveryDataProvider,
      Provider<ShippingFormService> shippingApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<OrderForm> shippingStateProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider fails
    // later, inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert deliveryDataProvider != null;
    this.deliveryDataProvider = deliveryDataProvider;
    assert shippingApiProvider != null;
    this.shippingApiProvider = shippingApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert shippingStateProvider != null;
    this.shippingStateProvider = shippingStateProvider;
  }

  @Override
  public void injectMembers(ShippingListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set before this class's own fields, matching the class hierarchy.
    baseInjector.injectMembers(instance);
    instance.deliveryData = deliveryDataProvider.get();
    instance.shippingApi = shippingApiProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.shippingState = shippingStateProvider.get();
  }

  /**
   * Equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ShippingListFragment> create(
      MembersInjector<FabMenuFragment> baseInjector,
      Provider<DeliveryHelper> deliveryDataProvider,
      Provider<ShippingFormService> shippingApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<OrderForm> shippingStateProvider) {
    return new ShippingListFragmentInjector(
        baseInjector,
        deliveryDataProvider,
        shippingApiProvider,
        userSessionProvider,
        shippingStateProvider);
  }
}
