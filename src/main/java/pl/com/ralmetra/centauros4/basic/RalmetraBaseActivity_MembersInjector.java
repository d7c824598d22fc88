/*
 * Fills the injectable fields of RalmetraBaseActivity. create or the constructor takes an injector
 * for the AppCompatActivity side plus eleven providers. injectMembers first runs that injector and
 * then sets each field from its provider's get(). Whether a field receives a fresh or a shared
 * object depends on how its provider is bound, not on this class.
 */
package pl.com.ralmetra.centauros4.basic;

import android.support.v7.app.AppCompatActivity;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;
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
public final class RalmetraBaseActivity_MembersInjector implements MembersInjector<RalmetraBaseActivity> {
  /**
   * Runs first in injectMembers, so anything it sets on the supertype is in place before this
   * class's fields are assigned.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<LoyaltyApi> loyaltyApiProvider;
  private final Provider<CartHelper> cartHelperProvider;
  /**
   * Supplies a whole List of Saveable in one get(), assigned as a single field.
   */
  private final Provider<List<Saveable>> saveablesProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<AppBroadcaster> appBroadcasterProvider;
  private final Provider<DeliveryHelper> deliveryHelperProvider;
  private final Provider<OrderForm> orderFormProvider;
  private final Provider<OrderHelper> orderHelperProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<ExpiringCache> expiringCacheProvider;
  private final Provider<SortModel> sortModelProvider;

  /**
   * Each assert runs only when assertions are enabled. Otherwise a null provider is stored and
   * fails later, at its get() call in injectMembers.
   */
  public RalmetraBaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<List<Saveable>> saveablesProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AppBroadcaster> appBroadcasterProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<OrderForm> orderFormProvider,
      Provider<OrderHelper> orderHelperProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ExpiringCache> expiringCacheProvider,
      Provider<SortModel> sortModelProvider) {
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
  public void injectMembers(RalmetraBaseActivity instance) {
    // Checked explicitly, so a null instance fails at once with a clear message instead of inside
    // the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Fields are assigned in provider order; if one get() throws, the fields after it keep their
    // previous values. Calling injectMembers again repeats every get() and replaces the values.
    instance.loyaltyApi = loyaltyApiProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.saveables = saveablesProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.appBroadcaster = appBroadcasterProvider.get();
    instance.deliveryHelper = deliveryHelperProvider.get();
    instance.orderForm = orderFormProvider.get();
    instance.orderHelper = orderHelperProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.expiringCache = expiringCacheProvider.get();
    instance.sortModel = sortModelProvider.get();
  }

  /**
   * Static factory that takes the same arguments and applies the same checks as the constructor.
   */
  public static MembersInjector<RalmetraBaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<List<Saveable>> saveablesProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AppBroadcaster> appBroadcasterProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<OrderForm> orderFormProvider,
      Provider<OrderHelper> orderHelperProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ExpiringCache> expiringCacheProvider,
      Provider<SortModel> sortModelProvider) {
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
