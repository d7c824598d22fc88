package pl.com.ralmetra.centauros4.catalog.fragments;

import pl.com.ralmetra.centauros4.basic.fragments.CoolsProductListFragment;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.SearchService;

/**
 * Sets ProductListFragment's six injected fields after the CoolsProductListFragment injector has
 * run. The fields are package-visible so this class can write them.
 */
public final class ProductListFragmentMembersInjector implements a.b_2<ProductListFragment> {
  private final a.b_2<CoolsProductListFragment> superInjector;
  private final b.a.a_2<ProductService> productServiceProvider;
  private final b.a.a_2<BannerApi> bannerServiceProvider;
  private final b.a.a_2<SearchService> searchServiceProvider;
  private final b.a.a_2<DeliveryHelper> sessionProvider;
  private final b.a.a_2<SortModel> sortModelProvider;

  public ProductListFragmentMembersInjector(a.b_2<CoolsProductListFragment> superInjector,
      b.a.a_2<ProductService> productServiceProvider,
      b.a.a_2<BannerApi> bannerServiceProvider,
      b.a.a_2<SearchService> searchServiceProvider,
      b.a.a_2<DeliveryHelper> sessionProvider,
      b.a.a_2<SortModel> sortModelProvider) {  
    // These asserts check only when assertions are enabled. Without them a null provider is stored
    // and fails only when a() injects.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
    assert bannerServiceProvider != null;
    this.bannerServiceProvider = bannerServiceProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void a(ProductListFragment instance) {  
    // A null instance fails here before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own fields.
    superInjector.a(instance);
    instance.productService = productServiceProvider.a();
    instance.bannerService = bannerServiceProvider.a();
    instance.searchService = searchServiceProvider.a();
    instance.session = sessionProvider.a();
    // loadProducts reads sortModel for every filter value, session for the shop id, and
    // productService or searchService depending on the query.
    instance.sortModel = sortModelProvider.a();
  }

  public static a.b_2<ProductListFragment> create(a.b_2<CoolsProductListFragment> superInjector, b.a.a_2<ProductService> productServiceProvider, b.a.a_2<BannerApi> bannerServiceProvider, b.a.a_2<SearchService> searchServiceProvider, b.a.a_2<DeliveryHelper> sessionProvider, b.a.a_2<SortModel> sortModelProvider) {
    return new ProductListFragmentMembersInjector(superInjector, productServiceProvider, bannerServiceProvider, searchServiceProvider, sessionProvider, sortModelProvider);
  }
}
