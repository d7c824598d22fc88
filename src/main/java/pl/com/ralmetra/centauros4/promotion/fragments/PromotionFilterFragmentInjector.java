/*
 * Dagger members injector for PromotionFilterFragment. It first lets the FabMenuFragment injector
 * fill the inherited fields, then sets sortModel and categoryService from their providers.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.promotion.model.PromotionSortModel;

public final class PromotionFilterFragmentInjector
    implements MembersInjector<PromotionFilterFragment> {
  private final MembersInjector<FabMenuFragment> parentInjector;

  private final Provider<PromotionSortModel> sortModelProvider;

  private final Provider<ProductService> settingsProvider;

  public PromotionFilterFragmentInjector(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<PromotionSortModel> sortModelProvider,
      Provider<ProductService> settingsProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(PromotionFilterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so inherited fields are set before this fragment's own ones.
    parentInjector.injectMembers(instance);
    instance.sortModel = sortModelProvider.get();
    // The provider named settingsProvider supplies the ProductService stored as categoryService.
    instance.categoryService = settingsProvider.get();
  }

  public static MembersInjector<PromotionFilterFragment> create(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<PromotionSortModel> sortModelProvider,
      Provider<ProductService> settingsProvider) {
    // Static factory with the same contract as the constructor.
    return new PromotionFilterFragmentInjector(parentInjector, sortModelProvider, settingsProvider);
  }
}
