/*
 * Injects a BaseCheckoutFragment in two steps. It first runs the FabMenuFragment injector for the
 * inherited members, then takes one object from each of six providers and stores it in the
 * fragment's own fields. CartApi goes to cartService, CartHelper to basket, OrderHelper to
 * orderController, DeliveryHelper to priceCalculator, UserSession to session and PreferenceStore
 * to networkState. The constructor only stores the injector and the providers, and create is a
 * static factory that forwards to it. Nothing is fetched until injectMembers runs.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.CartApi;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class BaseCheckoutFragmentMembersInjector implements MembersInjector<BaseCheckoutFragment> {
  private final MembersInjector<FabMenuFragment> baseInjector;
  private final Provider<CartApi> cartApiProvider;
  private final Provider<CartHelper> cartHelperProvider;
  private final Provider<OrderHelper> orderHelperProvider;
  private final Provider<DeliveryHelper> deliveryHelperProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  public BaseCheckoutFragmentMembersInjector(MembersInjector<FabMenuFragment> baseInjector, Provider<CartApi> cartApiProvider, Provider<CartHelper> cartHelperProvider, Provider<OrderHelper> orderHelperProvider, Provider<DeliveryHelper> deliveryHelperProvider, Provider<UserSession> userSessionProvider, Provider<PreferenceStore> preferenceStoreProvider) {
      // These asserts run only when the JVM has assertions enabled, so without that flag a null
      // provider is stored and fails later, at the first injection.
      assert baseInjector != null;
    this.baseInjector = baseInjector;
      assert cartApiProvider != null;
    this.cartApiProvider = cartApiProvider;
      assert cartHelperProvider != null;
    this.cartHelperProvider = cartHelperProvider;
      assert orderHelperProvider != null;
    this.orderHelperProvider = orderHelperProvider;
      assert deliveryHelperProvider != null;
    this.deliveryHelperProvider = deliveryHelperProvider;
      assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
      assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public void injectMembers(BaseCheckoutFragment instance) {
    // Rejects a null target before anything is touched, so no provider is asked for an object when
    // there is nowhere to put it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first so the FabMenuFragment fields are set before this subclass's
    // fields, which matches the order of the class hierarchy.
    baseInjector.injectMembers(instance);
    // get() is called once per field on every injection, so a second injectMembers call on the
    // same fragment overwrites all six fields with whatever the providers return then.
    instance.cartService = cartApiProvider.get();
    instance.basket = cartHelperProvider.get();
    instance.orderController = orderHelperProvider.get();
    instance.priceCalculator = deliveryHelperProvider.get();
    instance.session = userSessionProvider.get();
    instance.networkState = preferenceStoreProvider.get();
  }

  /**
   * Static factory with the same parameters as the constructor, used where a MembersInjector is
   * wanted instead of calling new.
   */
  public static MembersInjector<BaseCheckoutFragment> create(MembersInjector<FabMenuFragment> baseInjector, Provider<CartApi> cartApiProvider, Provider<CartHelper> cartHelperProvider, Provider<OrderHelper> orderHelperProvider, Provider<DeliveryHelper> deliveryHelperProvider, Provider<UserSession> userSessionProvider, Provider<PreferenceStore> preferenceStoreProvider) {
      return new BaseCheckoutFragmentMembersInjector(baseInjector, cartApiProvider, cartHelperProvider, orderHelperProvider, deliveryHelperProvider, userSessionProvider, preferenceStoreProvider);
  }
}
