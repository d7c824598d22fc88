/*
 * Sets the injected fields of a ProductSmallListFragment. The HorizontalProductListFragment
 * injector runs first. Then adapterSource, productApi and settings are each taken from their own
 * Provider. The static create method builds an injector from the same four arguments in the same
 * order.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.NewsApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class ProductSmallListFragmentMembersInjector implements MembersInjector<ProductSmallListFragment> {
  private final MembersInjector<HorizontalProductListFragment> fragmentInjector;
  private final Provider<AppBroadcaster> adapterSourceProvider;
  private final Provider<NewsApi> productApiProvider;
  private final Provider<DeliveryHelper> settingsProvider;

  public ProductSmallListFragmentMembersInjector(
      MembersInjector<HorizontalProductListFragment> fragmentInjector,
      Provider<AppBroadcaster> adapterSourceProvider,
      Provider<NewsApi> productApiProvider,
      Provider<DeliveryHelper> settingsProvider) {
    // These null checks run only when assertions are enabled.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert adapterSourceProvider != null;
    this.adapterSourceProvider = adapterSourceProvider;
    assert productApiProvider != null;
    this.productApiProvider = productApiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(ProductSmallListFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentInjector.injectMembers(instance);
    // Every call asks each provider again, so whether instances are shared depends on how each
    // provider is scoped.
    instance.adapterSource = adapterSourceProvider.get();
    instance.productApi = productApiProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static MembersInjector<ProductSmallListFragment> create(MembersInjector<HorizontalProductListFragment> fragmentInjector,
      Provider<AppBroadcaster> adapterSourceProvider,
      Provider<NewsApi> productApiProvider,
      Provider<DeliveryHelper> settingsProvider) {
    return new ProductSmallListFragmentMembersInjector(fragmentInjector, adapterSourceProvider, productApiProvider, settingsProvider);
  }
}
