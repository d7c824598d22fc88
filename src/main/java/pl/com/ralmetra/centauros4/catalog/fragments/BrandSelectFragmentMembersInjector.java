/*
 * Fills the dependency fields of a BrandSelectFragment. The providers are kept from construction,
 * and each injectMembers call first lets the FabMenuFragment injector fill the inherited members,
 * then takes a value from each of the three providers for the service, session and sortModel
 * fields.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

public final class BrandSelectFragmentMembersInjector implements MembersInjector<BrandSelectFragment> {
  private final MembersInjector<FabMenuFragment> superInjector;
  private final Provider<ProductService> serviceProvider;
  private final Provider<DeliveryHelper> sessionProvider;
  private final Provider<SortModel> sortModelProvider;

  public BrandSelectFragmentMembersInjector(MembersInjector<FabMenuFragment> superInjector,
      Provider<ProductService> serviceProvider,
      Provider<DeliveryHelper> sessionProvider,
      Provider<SortModel> sortModelProvider) {  
    // The asserts act only when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(BrandSelectFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first so the base fragment is complete before the subclass
    // fields are set.
    superInjector.injectMembers(instance);
    instance.service = serviceProvider.get();
    instance.session = sessionProvider.get();
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<BrandSelectFragment> create(MembersInjector<FabMenuFragment> superInjector, Provider<ProductService> serviceProvider, Provider<DeliveryHelper> sessionProvider, Provider<SortModel> sortModelProvider) {
    return new BrandSelectFragmentMembersInjector(superInjector, serviceProvider, sessionProvider, sortModelProvider);
  }
}
