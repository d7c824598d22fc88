/*
 * Fills OrderDetailFragment's orderService and session fields. injectMembers first runs the
 * FabMenuFragment injector for inherited members, then asks each Provider for a value. create
 * builds an injector from the same three inputs the constructor takes.
 */
package pl.com.ralmetra.centauros4.order.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final MembersInjector<FabMenuFragment> baseMembersInjector;
  private final Provider<OrderApi> orderServiceProvider;
  private final Provider<UserSession> sessionProvider;

  public OrderDetailFragment_MembersInjector(MembersInjector<FabMenuFragment> baseMembersInjector, Provider<OrderApi> orderServiceProvider, Provider<UserSession> sessionProvider) {  
    // These asserts run only when assertions are enabled; with them off, a null argument surfaces
    // later, in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so superclass members are set before this class's own fields.
    baseMembersInjector.injectMembers(instance);
    instance.orderService = orderServiceProvider.get();
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<OrderDetailFragment> create(MembersInjector<FabMenuFragment> baseMembersInjector, Provider<OrderApi> orderServiceProvider, Provider<UserSession> sessionProvider) {  
      return new OrderDetailFragment_MembersInjector(baseMembersInjector, orderServiceProvider, sessionProvider);
  }
}
