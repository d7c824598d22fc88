/*
 * Fills the injected fields of a DeliveryListFragment, after first running the injector for its
 * Fragment base type. create wraps the base injector and seven providers in one instance. Each
 * injectMembers call then takes one value from each provider and writes it into the matching
 * package-visible field. Each field therefore holds whatever its provider returns at injection
 * time.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.CartApi;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public final class DeliveryFragmentMembersInjector implements MembersInjector<DeliveryListFragment> {
  /**
   * Runs before any DeliveryListFragment field is set, so members declared on the base Fragment
   * type are filled first.
   */
  private final MembersInjector<Fragment> parentInjector;
  private final Provider<DeliveryApi> deliveryApiProvider;
  /**
   * Provider field names do not all match the fragment fields they fill; injectMembers fixes the
   * pairing, for example localStoreProvider fills deliveryStore and analyticsProvider fills
   * config.
   */
  private final Provider<DeliveryHelper> selectionStoreProvider;
  private final Provider<AppBroadcaster> localStoreProvider;
  private final Provider<CartApi> orderApiProvider;
  private final Provider<PreferenceStore> analyticsProvider;
  private final Provider<CartHelper> sessionStoreProvider;
  private final Provider<OrderHelper> userStoreProvider;

  public DeliveryFragmentMembersInjector(MembersInjector<Fragment> parentInjector,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<DeliveryHelper> selectionStoreProvider,
      Provider<AppBroadcaster> localStoreProvider,
      Provider<CartApi> orderApiProvider,
      Provider<PreferenceStore> analyticsProvider,
      Provider<CartHelper> sessionStoreProvider,
      Provider<OrderHelper> userStoreProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored, and
    // the matching get() call in injectMembers throws NullPointerException.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert deliveryApiProvider != null;
    this.deliveryApiProvider = deliveryApiProvider;
    assert selectionStoreProvider != null;
    this.selectionStoreProvider = selectionStoreProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(DeliveryListFragment instance) {
    // A null target is rejected before anything is injected, so no provider is consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members first, then the seven subclass fields in a fixed order; each get() runs once
    // per injected instance.
    parentInjector.injectMembers(instance);
    instance.deliveryApi = deliveryApiProvider.get();
    instance.selectionStore = selectionStoreProvider.get();
    instance.deliveryStore = localStoreProvider.get();
    instance.orderApi = orderApiProvider.get();
    instance.config = analyticsProvider.get();
    instance.shopStore = sessionStoreProvider.get();
    instance.addressStore = userStoreProvider.get();
  }

  /**
   * Static factory that takes the same eight arguments, in the same order, as the constructor.
   */
  public static MembersInjector<DeliveryListFragment> create(
      MembersInjector<Fragment> parentInjector,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<DeliveryHelper> selectionStoreProvider,
      Provider<AppBroadcaster> localStoreProvider,
      Provider<CartApi> orderApiProvider,
      Provider<PreferenceStore> analyticsProvider,
      Provider<CartHelper> sessionStoreProvider,
      Provider<OrderHelper> userStoreProvider) {  
    return new DeliveryFragmentMembersInjector(parentInjector, deliveryApiProvider, selectionStoreProvider, localStoreProvider, orderApiProvider, analyticsProvider, sessionStoreProvider, userStoreProvider);
  }
}
