package pl.com.ralmetra.centauros4.order.fragment;

import a.b_2;

import b.a.a_2;

import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

/**
 * Sets orderService and session on an OrderDetailFragment, after the FabMenuFragment members.
 */
public final class OrderDetailFragment_MembersInjector implements b_2<OrderDetailFragment> {
  private final b_2<FabMenuFragment> baseMembersInjector;
  private final a_2<OrderApi> orderServiceProvider;
  private final a_2<UserSession> sessionProvider;

  /**
   * The assert checks run only when assertions are enabled. Otherwise a null provider is stored
   * and fails later, at injection.
   */
  public OrderDetailFragment_MembersInjector(b_2<FabMenuFragment> baseMembersInjector, a_2<OrderApi> orderServiceProvider, a_2<UserSession> sessionProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(OrderDetailFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first, so the fields of FabMenuFragment are set before
    // this class's own fields.
    baseMembersInjector.a(instance);
    // Both fields are overwritten every time this method is called on the same instance.
    instance.orderService = orderServiceProvider.a();
    instance.session = sessionProvider.a();
  }

  public static b_2<OrderDetailFragment> create(b_2<FabMenuFragment> baseMembersInjector, a_2<OrderApi> orderServiceProvider, a_2<UserSession> sessionProvider) {  
      return new OrderDetailFragment_MembersInjector(baseMembersInjector, orderServiceProvider, sessionProvider);
  }
}
