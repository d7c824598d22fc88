/*
 * Built through create or the constructor, the injector holds a base-class injector and one
 * PaymentHelper provider. PaymentTypeActivity requests injection in onCreate right after
 * super.onCreate.
 */
package pl.com.ralmetra.centauros4.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;

/**
 * Fills PaymentTypeActivity's paymentSelection after the RalmetraBaseActivity fields.
 */
public final class PaymentTypeActivityInjector implements MembersInjector<PaymentTypeActivity> {
  private final MembersInjector<RalmetraBaseActivity> baseMembersInjector;
  private final Provider<PaymentHelper> paymentSelectionProvider;

  /**
   * The asserts guard against null only when Java assertions are enabled.
   */
  public PaymentTypeActivityInjector(MembersInjector<RalmetraBaseActivity> baseMembersInjector, Provider<PaymentHelper> paymentSelectionProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert paymentSelectionProvider != null;
    this.paymentSelectionProvider = paymentSelectionProvider;
  }

  @Override
  public void injectMembers(PaymentTypeActivity instance) {
    // A null activity gets a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // get is called on every injection, so the helper is whatever the provider supplies at that
    // moment.
    instance.paymentSelection = paymentSelectionProvider.get();
  }

  public static MembersInjector<PaymentTypeActivity> create(MembersInjector<RalmetraBaseActivity> baseMembersInjector, Provider<PaymentHelper> paymentSelectionProvider) {  
      return new PaymentTypeActivityInjector(baseMembersInjector, paymentSelectionProvider);
  }
}
