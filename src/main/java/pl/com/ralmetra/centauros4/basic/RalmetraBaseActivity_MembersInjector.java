package pl.com.ralmetra.centauros4.basic;

import android.support.v7.app.f;

import java.util.List;

import a.b_2;
import b.a.a_2;
import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

/**
 * Fills RalmetraBaseActivity's dependency fields. They are assigned directly from this class, so
 * they must not be private in RalmetraBaseActivity.
 */
public final class RalmetraBaseActivity_MembersInjector implements b_2<RalmetraBaseActivity> {
  private final b_2<f> supertypeInjector;
  private final a_2<LoyaltyApi> loyaltyApiProvider;
  private final a_2<CartHelper> cartHelperProvider;
  private final a_2<List<Saveable>> saveablesProvider;
  private final a_2<UserSession> userSessionProvider;
  private final a_2<AppBroadcaster> appBroadcasterProvider;
  private final a_2<DeliveryHelper> deliveryHelperProvider;
  private final a_2<OrderForm> orderFormProvider;
  private final a_2<OrderHelper> orderHelperProvider;
  private final a_2<PreferenceStore> preferenceStoreProvider;
  private final a_2<ExpiringCache> expiringCacheProvider;
  private final a_2<SortModel> sortModelProvider;

  public RalmetraBaseActivity_MembersInjector(
      b_2<f> supertypeInjector,
      a_2<LoyaltyApi> loyaltyApiProvider,
      a_2<CartHelper> cartHelperProvider,
      a_2<List<Saveable>> saveablesProvider,
      a_2<UserSession> userSessionProvider,
      a_2<AppBroadcaster> appBroadcasterProvider,
      a_2<DeliveryHelper> deliveryHelperProvider,
      a_2<OrderForm> orderFormProvider,
      a_2<OrderHelper> orderHelperProvider,
      a_2<PreferenceStore> preferenceStoreProvider,
      a_2<ExpiringCache> expiringCacheProvider,
      a_2<SortModel> sortModelProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored
    // without error and fails only when an instance is filled in.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loyaltyApiProvider != null;
    this.loyaltyApiProvider = loyaltyApiProvider;
    assert cartHelperProvider != null;
    this.cartHelperProvider = cartHelperProvider;
    assert saveablesProvider != null;
    this.saveablesProvider = saveablesProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert appBroadcasterProvider != null;
    this.appBroadcasterProvider = appBroadcasterProvider;
    assert deliveryHelperProvider != null;
    this.deliveryHelperProvider = deliveryHelperProvider;
    assert orderFormProvider != null;
    this.orderFormProvider = orderFormProvider;
    assert orderHelperProvider != null;
    this.orderHelperProvider = orderHelperProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert expiringCacheProvider != null;
    this.expiringCacheProvider = expiringCacheProvider;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void a(RalmetraBaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    instance.loyaltyApi = loyaltyApiProvider.a();
    instance.cartHelper = cartHelperProvider.a();
    instance.saveables = saveablesProvider.a();
    instance.userSession = userSessionProvider.a();
    instance.appBroadcaster = appBroadcasterProvider.a();
    instance.deliveryHelper = deliveryHelperProvider.a();
    instance.orderForm = orderFormProvider.a();
    instance.orderHelper = orderHelperProvider.a();
    instance.preferenceStore = preferenceStoreProvider.a();
    instance.expiringCache = expiringCacheProvider.a();
    instance.sortModel = sortModelProvider.a();
  }

  /**
   * Static factory that takes the same arguments as the constructor and applies the same checks.
   */
  public static b_2<RalmetraBaseActivity> create(
      b_2<f> supertypeInjector,
      a_2<LoyaltyApi> loyaltyApiProvider,
      a_2<CartHelper> cartHelperProvider,
      a_2<List<Saveable>> saveablesProvider,
      a_2<UserSession> userSessionProvider,
      a_2<AppBroadcaster> appBroadcasterProvider,
      a_2<DeliveryHelper> deliveryHelperProvider,
      a_2<OrderForm> orderFormProvider,
      a_2<OrderHelper> orderHelperProvider,
      a_2<PreferenceStore> preferenceStoreProvider,
      a_2<ExpiringCache> expiringCacheProvider,
      a_2<SortModel> sortModelProvider) {
    return new RalmetraBaseActivity_MembersInjector(
        supertypeInjector,
        loyaltyApiProvider,
        cartHelperProvider,
        saveablesProvider,
        userSessionProvider,
        appBroadcasterProvider,
        deliveryHelperProvider,
        orderFormProvider,
        orderHelperProvider,
        preferenceStoreProvider,
        expiringCacheProvider,
        sortModelProvider);
  }
}
