package pl.com.ralmetra.centauros4.catalog.fragments;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

/**
 * Sets BrandSelectFragment's service, session and sortModel fields after the FabMenuFragment
 * injector has run.
 */
public final class BrandSelectFragmentMembersInjector implements a.b_2<BrandSelectFragment> {
  private final a.b_2<FabMenuFragment> superInjector;
  private final b.a.a_2<ProductService> serviceProvider;
  private final b.a.a_2<DeliveryHelper> sessionProvider;
  private final b.a.a_2<SortModel> sortModelProvider;

  public BrandSelectFragmentMembersInjector(a.b_2<FabMenuFragment> superInjector,
      b.a.a_2<ProductService> serviceProvider,
      b.a.a_2<DeliveryHelper> sessionProvider,
      b.a.a_2<SortModel> sortModelProvider) {  
    // assert checks only when assertions are enabled. Without them a null provider is stored and
    // fails only at injection time.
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
  public void a(BrandSelectFragment instance) {  
    // A null instance fails here before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own fields.
    superInjector.a(instance);
    instance.service = serviceProvider.a();
    instance.session = sessionProvider.a();
    instance.sortModel = sortModelProvider.a();
  }

  public static a.b_2<BrandSelectFragment> create(a.b_2<FabMenuFragment> superInjector, b.a.a_2<ProductService> serviceProvider, b.a.a_2<DeliveryHelper> sessionProvider, b.a.a_2<SortModel> sortModelProvider) {
    return new BrandSelectFragmentMembersInjector(superInjector, serviceProvider, sessionProvider, sortModelProvider);
  }
}
