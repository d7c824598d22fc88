/*
 * Fills the session and order API fields of an OrdersListFragment after the fields declared on
 * FabMenuFragment are handed to the base-type injector. create simply wraps the constructor.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class OrdersListFragment_MembersInjector implements
    MembersInjector<OrdersListFragment> {
  private final MembersInjector<FabMenuFragment> supertypeInjector;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<OrderApi> orderApiProvider;

  public OrdersListFragment_MembersInjector(
      MembersInjector<FabMenuFragment> supertypeInjector,
      Provider<UserSession> userSessionProvider,
      Provider<OrderApi> orderApiProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
  }

  @Override
  public void injectMembers(OrdersListFragment instance) {
    // A null target fails fast with an explicit NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on the providers again. Whether two fragments share one
    // UserSession or OrderApi object therefore depends on how those providers are scoped.
    instance.sessionStore = userSessionProvider.get();
    instance.ordersApi = orderApiProvider.get();
  }

  public static MembersInjector<OrdersListFragment> create(
      MembersInjector<FabMenuFragment> supertypeInjector,
      Provider<UserSession> userSessionProvider,
      Provider<OrderApi> orderApiProvider) {  
      return new OrdersListFragment_MembersInjector(
          supertypeInjector, userSessionProvider, orderApiProvider);
  }
}
