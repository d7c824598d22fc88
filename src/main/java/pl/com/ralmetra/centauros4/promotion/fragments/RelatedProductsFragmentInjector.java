/*
 * Dagger members injector for RelatedProductsFragment. The parent injector fills the inherited
 * ProductListFragment3 fields, then api and settings come from their providers.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.ProductListFragment3;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class RelatedProductsFragmentInjector
    implements MembersInjector<RelatedProductsFragment> {
  private final MembersInjector<ProductListFragment3> parentInjector;

  private final Provider<PromotionService> apiProvider;

  private final Provider<DeliveryHelper> settingsProvider;

  public RelatedProductsFragmentInjector(
      MembersInjector<ProductListFragment3> parentInjector,
      Provider<PromotionService> apiProvider,
      Provider<DeliveryHelper> settingsProvider) {
    // These asserts check arguments only when assertions are enabled; otherwise a null shows up as
    // a NullPointerException during injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(RelatedProductsFragment instance) {
    // A null target is refused before the parent injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.api = apiProvider.get();
    // settings supplies the shop id that RelatedProductsFragment sends with its request.
    instance.settings = settingsProvider.get();
  }

  public static MembersInjector<RelatedProductsFragment> create(
      MembersInjector<ProductListFragment3> parentInjector,
      Provider<PromotionService> apiProvider,
      Provider<DeliveryHelper> settingsProvider) {
    // Static factory equivalent to the constructor.
    return new RelatedProductsFragmentInjector(parentInjector, apiProvider, settingsProvider);
  }
}
