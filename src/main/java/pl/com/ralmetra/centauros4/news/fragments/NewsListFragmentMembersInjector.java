/*
 * Sets the injected fields of a NewsListFragment. The CoolsProductListFragment injector fills the
 * base class members first. Then each of the five providers fills one field of this fragment. The
 * static create method and the constructor take the same six arguments in the same order.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.CoolsProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.NewsApi;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.news.model.NewsSortModel;

public final class NewsListFragmentMembersInjector implements MembersInjector<NewsListFragment> {
  private final MembersInjector<CoolsProductListFragment> fragmentInjector;
  private final Provider<BannerApi> bannerApiProvider;
  private final Provider<NewsApi> productApiProvider;
  private final Provider<ProductService> storeApiProvider;
  private final Provider<DeliveryHelper> settingsProvider;
  private final Provider<NewsSortModel> sortModelProvider;

  public NewsListFragmentMembersInjector(
      MembersInjector<CoolsProductListFragment> fragmentInjector,
      Provider<BannerApi> bannerApiProvider,
      Provider<NewsApi> productApiProvider,
      Provider<ProductService> storeApiProvider,
      Provider<DeliveryHelper> settingsProvider,
      Provider<NewsSortModel> sortModelProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null is stored
    // and only fails when injectMembers calls it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert bannerApiProvider != null;
    this.bannerApiProvider = bannerApiProvider;
    assert productApiProvider != null;
    this.productApiProvider = productApiProvider;
    assert storeApiProvider != null;
    this.storeApiProvider = storeApiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before this class's own fields.
    fragmentInjector.injectMembers(instance);
    // Every injectMembers call asks each provider again, so whether fragments share these objects
    // depends on how each provider is scoped.
    instance.bannerApi = bannerApiProvider.get();
    instance.productApi = productApiProvider.get();
    instance.storeApi = storeApiProvider.get();
    instance.settings = settingsProvider.get();
    instance.sortModel = sortModelProvider.get();
  }

  /**
   * Static factory that behaves the same as the constructor, with arguments in the same order.
   */
  public static MembersInjector<NewsListFragment> create(MembersInjector<CoolsProductListFragment> fragmentInjector,
      Provider<BannerApi> bannerApiProvider,
      Provider<NewsApi> productApiProvider,
      Provider<ProductService> storeApiProvider,
      Provider<DeliveryHelper> settingsProvider,
      Provider<NewsSortModel> sortModelProvider) {
    return new NewsListFragmentMembersInjector(fragmentInjector, bannerApiProvider, productApiProvider, storeApiProvider, settingsProvider, sortModelProvider);
  }
}
