package pl.com.ralmetra.centauros4.basic.cart;

import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.basic.views.CartItemBinder;
import pl.com.ralmetra.centauros4.product.model.Product;

/**
 * Fills a ProductCartPresenter's injected fields from the providers given to the constructor.
 */
public final class ProductCartPresenterFactory implements a.b_2<ProductCartPresenter> {
  private final a.b_2<CartItemBinder<Product>> supertypeInjector;
  private final b.a.a_2<ProductService> apiServiceProvider;
  private final b.a.a_2<DeliveryHelper> sessionProvider;
  private final b.a.a_2<AppBroadcaster> cartStoreProvider;
  private final b.a.a_2<CartHelper> stockCacheProvider;
  private final b.a.a_2<ExpiringCache> cacheProvider;

  public ProductCartPresenterFactory(
      a.b_2<CartItemBinder<Product>> supertypeInjector,
      b.a.a_2<ProductService> apiServiceProvider,
      b.a.a_2<DeliveryHelper> sessionProvider,
      b.a.a_2<AppBroadcaster> cartStoreProvider,
      b.a.a_2<CartHelper> stockCacheProvider,
      b.a.a_2<ExpiringCache> cacheProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, when used.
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
   * Base-class members are injected first, then this class's five fields, each set from a.a.a_2.a
   * applied to its provider.
   */
  @Override
  public void a(ProductCartPresenter instance) {
    // A null instance is rejected with an explicit message before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    instance.apiService = a.a.a_2.a(apiServiceProvider);
    instance.session = a.a.a_2.a(sessionProvider);
    instance.cartStore = a.a.a_2.a(cartStoreProvider);
    instance.stockCache = a.a.a_2.a(stockCacheProvider);
    instance.cache = a.a.a_2.a(cacheProvider);
  }

  /**
   * Equivalent to the constructor; the arguments are passed through in the same order.
   */
  public static a.b_2<ProductCartPresenter> create(
      a.b_2<CartItemBinder<Product>> supertypeInjector,
      b.a.a_2<ProductService> apiServiceProvider,
      b.a.a_2<DeliveryHelper> sessionProvider,
      b.a.a_2<AppBroadcaster> cartStoreProvider,
      b.a.a_2<CartHelper> stockCacheProvider,
      b.a.a_2<ExpiringCache> cacheProvider) {
    return new ProductCartPresenterFactory(
        supertypeInjector,
        apiServiceProvider,
        sessionProvider,
        cartStoreProvider,
        stockCacheProvider,
        cacheProvider);
  }
}
