/*
 * Dagger members injector for PromotionFragment, holding the FabMenuFragment injector and one
 * provider for each of the fragment's own fields.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.promotion.model.PromotionSortModel;

/**
 * Fills the parent fields, then api, session and sortModel. listener and callback are set in
 * onAttach.
 */
public final class PromotionFragmentInjector implements MembersInjector<PromotionFragment> {
  private final MembersInjector<FabMenuFragment> parentInjector;

  private final Provider<PromotionService> apiProvider;

  private final Provider<ProductService> settingsProvider;

  private final Provider<PromotionSortModel> sortModelProvider;

  public PromotionFragmentInjector(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<PromotionService> apiProvider,
      Provider<ProductService> settingsProvider,
      Provider<PromotionSortModel> sortModelProvider) {
    // Assertions catch a null argument only when they are enabled; otherwise it fails later in
    // injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  @Override
  public void injectMembers(PromotionFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Each injection asks its provider again, so whether instances are shared depends on how the
    // component scopes them.
    instance.api = apiProvider.get();
    // settingsProvider supplies the ProductService kept in the field session.
    instance.session = settingsProvider.get();
    // sortModel supplies the sort id and category id that loadPage sends with every page request.
    instance.sortModel = sortModelProvider.get();
  }

  public static MembersInjector<PromotionFragment> create(
      MembersInjector<FabMenuFragment> parentInjector,
      Provider<PromotionService> apiProvider,
      Provider<ProductService> settingsProvider,
      Provider<PromotionSortModel> sortModelProvider) {
    // Static factory with the same checks as the constructor.
    return new PromotionFragmentInjector(
        parentInjector, apiProvider, settingsProvider, sortModelProvider);
  }
}
