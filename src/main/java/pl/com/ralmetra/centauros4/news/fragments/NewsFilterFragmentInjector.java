/*
 * Fills the injected fields of NewsFilterFragment: first the FabMenuFragment members through
 * supertype, then sortModel and categoryService, each fetched from its provider on every
 * injectMembers call. create is a static factory equal to the constructor.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.news.model.NewsSortModel;

public final class NewsFilterFragmentInjector implements MembersInjector<NewsFilterFragment> {
  private final MembersInjector<FabMenuFragment> supertype;

  private final Provider<NewsSortModel> sortModelProvider;

  private final Provider<ProductService> productServiceProvider;

  public NewsFilterFragmentInjector(
      MembersInjector<FabMenuFragment> supertype,
      Provider<NewsSortModel> sortModelProvider,
      Provider<ProductService> productServiceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get().
    assert supertype != null;
    this.supertype = supertype;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public void injectMembers(NewsFilterFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before this class's own fields.
    supertype.injectMembers(instance);
    instance.sortModel = sortModelProvider.get();
    instance.categoryService = productServiceProvider.get();
  }

  public static MembersInjector<NewsFilterFragment> create(
      MembersInjector<FabMenuFragment> supertype,
      Provider<NewsSortModel> sortModelProvider,
      Provider<ProductService> productServiceProvider) {
    return new NewsFilterFragmentInjector(supertype, sortModelProvider, productServiceProvider);
  }
}
