/*
 * Dagger members injector for PromotionProductsFragment. The HorizontalProductListFragment
 * injector fills the inherited fields first, then session, api and settings each come from their
 * own provider.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.fragments.HorizontalProductListFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

public final class PromotionProductsFragmentInjector
    implements MembersInjector<PromotionProductsFragment> {
  private final MembersInjector<HorizontalProductListFragment> parentInjector;

  private final Provider<ProductService> sessionProvider;

  private final Provider<PromotionService> apiProvider;

  private final Provider<DeliveryHelper> settingsProvider;

  public PromotionProductsFragmentInjector(
      MembersInjector<HorizontalProductListFragment> parentInjector,
      Provider<ProductService> sessionProvider,
      Provider<PromotionService> apiProvider,
      Provider<DeliveryHelper> settingsProvider) {
    // The asserts guard only when assertions are enabled; otherwise a null provider fails on first
    // use in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(PromotionProductsFragment instance) {
    // Rejects a null target before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so the fragment's own fields are set after the inherited
    // ones.
    parentInjector.injectMembers(instance);
    // Each get() may or may not create a new instance, depending on how the providers are scoped.
    instance.session = sessionProvider.get();
    instance.api = apiProvider.get();
    // settingsProvider yields the DeliveryHelper whose shop id PromotionProductsFragment sends
    // with its request.
    instance.settings = settingsProvider.get();
  }

  public static MembersInjector<PromotionProductsFragment> create(
      MembersInjector<HorizontalProductListFragment> parentInjector,
      Provider<ProductService> sessionProvider,
      Provider<PromotionService> apiProvider,
      Provider<DeliveryHelper> settingsProvider) {
    // Static factory matching the constructor.
    return new PromotionProductsFragmentInjector(
        parentInjector, sessionProvider, apiProvider, settingsProvider);
  }
}
