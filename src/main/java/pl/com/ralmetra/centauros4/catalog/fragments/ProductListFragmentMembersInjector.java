/*
 * Fills the five dependency fields of a ProductListFragment. The constructor keeps one provider
 * per field plus the CoolsProductListFragment injector, and each injectMembers call runs that
 * injector for inherited members before taking one value from every provider. create is a static
 * shortcut for the constructor.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.fragments.CoolsProductListFragment;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.SearchService;

public final class ProductListFragmentMembersInjector implements MembersInjector<ProductListFragment> {
  private final MembersInjector<CoolsProductListFragment> superInjector;
  private final Provider<ProductService> productServiceProvider;
  private final Provider<BannerApi> bannerServiceProvider;
  private final Provider<SearchService> searchServiceProvider;
  private final Provider<DeliveryHelper> sessionProvider;
  private final Provider<SortModel> sortModelProvider;

  public ProductListFragmentMembersInjector(MembersInjector<CoolsProductListFragment> superInjector,
      Provider<ProductService> productServiceProvider,
      Provider<BannerApi> bannerServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<DeliveryHelper> sessionProvider,
      Provider<SortModel> sortModelProvider) {  
    // These asserts check only when assertions are enabled. Without them a null provider is stored
    // and fails only when injectMembers() injects.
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
  public void injectMembers(ProductListFragment instance) {  
    // A null fragment is rejected with a message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, then the five fields below, in the order the constructor
    // received their providers.
    superInjector.injectMembers(instance);
    // get() is called on every injection, so whether two fragments share a ProductService or
    // SortModel depends on how the providers are bound.
    instance.productService = productServiceProvider.get();
    instance.bannerService = bannerServiceProvider.get();
    instance.searchService = searchServiceProvider.get();
    instance.session = sessionProvider.get();
    // loadProducts reads its query, filters and sort type from sortModel, so this field must be
    // set before the fragment's view is created.
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<ProductListFragment> create(MembersInjector<CoolsProductListFragment> superInjector, Provider<ProductService> productServiceProvider, Provider<BannerApi> bannerServiceProvider, Provider<SearchService> searchServiceProvider, Provider<DeliveryHelper> sessionProvider, Provider<SortModel> sortModelProvider) {
    // The arguments are passed straight through, so the constructor's non-null requirements apply
    // here too.
    return new ProductListFragmentMembersInjector(superInjector, productServiceProvider, bannerServiceProvider, searchServiceProvider, sessionProvider, sortModelProvider);
  }
}
