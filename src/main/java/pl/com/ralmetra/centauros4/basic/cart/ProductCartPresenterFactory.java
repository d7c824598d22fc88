/*
 * Members injector for ProductCartPresenter: it holds one provider per injected dependency plus
 * the base-class injector, and on injectMembers it fills the base members and then wraps each
 * provider in a Lazy that it assigns to the matching package-private field. The presenter reaches
 * it through refresh(), which is when its fields stop being null.
 */
package pl.com.ralmetra.centauros4.basic.cart;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.basic.views.CartItemBinder;
import pl.com.ralmetra.centauros4.product.model.Product;

public final class ProductCartPresenterFactory implements MembersInjector<ProductCartPresenter> {
  private final MembersInjector<CartItemBinder<Product>> supertypeInjector;
  private final Provider<ProductService> apiServiceProvider;
  private final Provider<DeliveryHelper> sessionProvider;
  private final Provider<AppBroadcaster> cartStoreProvider;
  private final Provider<CartHelper> stockCacheProvider;
  private final Provider<ExpiringCache> cacheProvider;

  public ProductCartPresenterFactory(
      MembersInjector<CartItemBinder<Product>> supertypeInjector,
      Provider<ProductService> apiServiceProvider,
      Provider<DeliveryHelper> sessionProvider,
      Provider<AppBroadcaster> cartStoreProvider,
      Provider<CartHelper> stockCacheProvider,
      Provider<ExpiringCache> cacheProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // only when a Lazy is first read.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert cartStoreProvider != null;
    this.cartStoreProvider = cartStoreProvider;
    assert stockCacheProvider != null;
    this.stockCacheProvider = stockCacheProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Base-class members are injected first, then this class's five fields, each set from
   * DoubleCheckLazy.create applied to its provider.
   */
  @Override
  public void injectMembers(ProductCartPresenter instance) {
    // Fails at once on null, before the base injector sees the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call makes new Lazy wrappers, so injecting the same presenter twice replaces its
    // fields; each wrapper calls its provider at most once, on its first get().
    instance.apiService = DoubleCheckLazy.create(apiServiceProvider);
    instance.session = DoubleCheckLazy.create(sessionProvider);
    instance.cartStore = DoubleCheckLazy.create(cartStoreProvider);
    instance.stockCache = DoubleCheckLazy.create(stockCacheProvider);
    instance.cache = DoubleCheckLazy.create(cacheProvider);
  }

  /**
   * Builds the same injector as the constructor, with the same argument order and assertion
   * checks.
   */
  public static MembersInjector<ProductCartPresenter> create(
      MembersInjector<CartItemBinder<Product>> supertypeInjector,
      Provider<ProductService> apiServiceProvider,
      Provider<DeliveryHelper> sessionProvider,
      Provider<AppBroadcaster> cartStoreProvider,
      Provider<CartHelper> stockCacheProvider,
      Provider<ExpiringCache> cacheProvider) {
    return new ProductCartPresenterFactory(
        supertypeInjector,
        apiServiceProvider,
        sessionProvider,
        cartStoreProvider,
        stockCacheProvider,
        cacheProvider);
  }
}
