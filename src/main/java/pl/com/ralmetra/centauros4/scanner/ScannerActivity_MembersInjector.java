/*
 * Fills ScannerActivity's injected fields, first the base activity's members and then settings and
 * productApi. Each injection asks the providers again, so the providers decide whether instances
 * are shared. create builds the same injector as the constructor.
 */
package pl.com.ralmetra.centauros4.scanner;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final MembersInjector<RalmetraBaseActivity> baseInjector;
  private final Provider<DeliveryHelper> settingsProvider;
  private final Provider<ProductService> productApiProvider;

  public ScannerActivity_MembersInjector(
      MembersInjector<RalmetraBaseActivity> baseInjector,
      Provider<DeliveryHelper> settingsProvider,
      Provider<ProductService> productApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise the arguments are
    // stored without a check.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert productApiProvider != null;
    this.productApiProvider = productApiProvider;
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first so the superclass fields are set before the subclass fields.
    baseInjector.injectMembers(instance);
    instance.settings = settingsProvider.get();
    instance.productApi = productApiProvider.get();
  }

  public static MembersInjector<ScannerActivity> create(
      MembersInjector<RalmetraBaseActivity> baseInjector,
      Provider<DeliveryHelper> settingsProvider,
      Provider<ProductService> productApiProvider) {
    return new ScannerActivity_MembersInjector(baseInjector, settingsProvider, productApiProvider);
  }
}
