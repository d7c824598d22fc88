/*
 * Dagger members injector for ContentProductListFragment. It is built from the
 * HorizontalProductListFragment injector and a PromotionService provider. injectMembers runs the
 * superclass injection first, then fills the fragment's productService field.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;

public final class ContentProductListFragmentMembersInjector implements MembersInjector<ContentProductListFragment> {
  /**
   * Runs before the subclass field is set, so inherited injected members already exist when
   * productService is assigned.
   */
  private final MembersInjector<HorizontalProductListFragment> baseMembersInjector;

  /**
   * Asked once on every injectMembers call. Whether all fragments share one service depends on the
   * provider's binding.
   */
  private final Provider<PromotionService> productServiceProvider;

  public ContentProductListFragmentMembersInjector(
      MembersInjector<HorizontalProductListFragment> baseMembersInjector,
      Provider<PromotionService> productServiceProvider) {
    // These checks are asserts, so they only run when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public void injectMembers(ContentProductListFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The direct assignment compiles because productService is package-private and this class sits
    // in the fragment's package.
    instance.productService = productServiceProvider.get();
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<ContentProductListFragment> create(
      MembersInjector<HorizontalProductListFragment> baseMembersInjector,
      Provider<PromotionService> productServiceProvider) {
    return new ContentProductListFragmentMembersInjector(baseMembersInjector, productServiceProvider);
  }
}
