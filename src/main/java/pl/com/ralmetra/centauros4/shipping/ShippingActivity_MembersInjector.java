/*
 * Performs member injection for ShippingActivity. Base-class members are injected first through
 * baseInjector, then deliverySettings is taken from the provider. create is a static factory equal
 * to the constructor, and the asserts check for null only when assertions are enabled.
 */
package pl.com.ralmetra.centauros4.shipping;

import dagger.MembersInjector;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

import javax.inject.Provider;

public final class ShippingActivity_MembersInjector implements MembersInjector<ShippingActivity> {
  private final MembersInjector<RalmetraBaseActivity> baseInjector;
  private final Provider<DeliveryHelper> settingsProvider;

  public ShippingActivity_MembersInjector(
      MembersInjector<RalmetraBaseActivity> baseInjector,
      Provider<DeliveryHelper> settingsProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(ShippingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass field, so base injection is complete when
    // deliverySettings is assigned.
    baseInjector.injectMembers(instance);
    // Each injection calls get() once. Whether activities share one instance depends on the
    // provider's scope.
    instance.deliverySettings = settingsProvider.get();
  }

  public static MembersInjector<ShippingActivity> create(
      MembersInjector<RalmetraBaseActivity> baseInjector,
      Provider<DeliveryHelper> settingsProvider) {
    return new ShippingActivity_MembersInjector(baseInjector, settingsProvider);
  }
}
