/*
 * Builds the app's dependency graph with Dagger and hands each screen, fragment, service, widget
 * and presenter the objects it needs. The private constructor runs initializeCore and then
 * initializeFeatures. Together they assign every provider and members injector once, in an order
 * where each field is set before any later line passes it on. Shared objects come through
 * ScopedProvider, so each injector holding the same provider field gets the same instance for the
 * life of this component. Each inject overload forwards its target to one injector field. The
 * Builder fills in default modules, except the CentaurosModule, which callers must set before
 * build.
 */
package pl.com.ralmetra.centauros4.basic.injection;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.CRM.CrmActivity;
import pl.com.ralmetra.centauros4.CRM.CrmActivityMembersInjector;
import pl.com.ralmetra.centauros4.CRM.InboxActivity;
import pl.com.ralmetra.centauros4.CRM.InboxActivityMembersInjector;
import pl.com.ralmetra.centauros4.CRM.fragments.CardFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CardFragmentMembersInjector;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmCongratulationsFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmCongratulationsFragmentMembersInjector;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmHorizontalOffersFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmHorizontalOffersFragmentMembersInjector;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmOffersFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmOffersFragmentMembersInjector;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmUsefulDataFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmUsefulDataFragmentMembersInjector;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxParentFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxParentFragmentMembersInjector;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxReccomendedFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxReccomendedFragmentInjector;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxRossneFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxRossneFragmentInjector;
import pl.com.ralmetra.centauros4.CRM.service.CardService;
import pl.com.ralmetra.centauros4.CRM.service.CardServiceInjector;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity_MembersInjector;
import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.SearchSuggestionContentProvider;
import pl.com.ralmetra.centauros4.basic.SearchSuggestionContentProvider_MembersInjector;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.provider.ShopServiceFactory;
import pl.com.ralmetra.centauros4.basic.provider.ShoppingListServiceFactory;
import pl.com.ralmetra.centauros4.basic.provider.BannerApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.BasicModelFactory;
import pl.com.ralmetra.centauros4.basic.provider.BledApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.CacheStoreFactory;
import pl.com.ralmetra.centauros4.basic.provider.CartApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.CentaurosModule;
import pl.com.ralmetra.centauros4.basic.provider.ConfigStoreFactory;
import pl.com.ralmetra.centauros4.basic.provider.ContestApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.ContextFactory;
import pl.com.ralmetra.centauros4.basic.provider.ContextStoreFactory;
import pl.com.ralmetra.centauros4.basic.provider.CrmPromotionServiceFactory;
import pl.com.ralmetra.centauros4.basic.provider.DeliveryApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.DeviceApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.EmployeeApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.FileStoreFactory;
import pl.com.ralmetra.centauros4.basic.provider.GsonFactory;
import pl.com.ralmetra.centauros4.basic.provider.LoyaltyApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.NetworkModule;
import pl.com.ralmetra.centauros4.basic.provider.NewsApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.NewsSortModelFactory;
import pl.com.ralmetra.centauros4.basic.provider.OpinionApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.OrderApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.UserServiceFactory;
import pl.com.ralmetra.centauros4.basic.provider.P24ApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.PaymentApiFactory;
import pl.com.ralmetra.centauros4.basic.provider.ProductServiceFactory;
import pl.com.ralmetra.centauros4.basic.provider.PromotionServiceFactory;
import pl.com.ralmetra.centauros4.basic.provider.PromotionSortModelFactory;
import pl.com.ralmetra.centauros4.basic.provider.RepositoryFactory;
import pl.com.ralmetra.centauros4.basic.provider.RetrofitFactory;
import pl.com.ralmetra.centauros4.basic.provider.SearchServiceFactory;
import pl.com.ralmetra.centauros4.basic.provider.SecureStoreFactory;
import pl.com.ralmetra.centauros4.basic.provider.ServiceModule;
import pl.com.ralmetra.centauros4.basic.provider.SessionStoreFactory;
import pl.com.ralmetra.centauros4.basic.provider.SettingsStoreFactory;
import pl.com.ralmetra.centauros4.basic.provider.SharedPreferencesFactory;
import pl.com.ralmetra.centauros4.basic.provider.ShippingFormServiceFactory;
import pl.com.ralmetra.centauros4.basic.provider.SortModelFactory;
import pl.com.ralmetra.centauros4.basic.provider.SortModelModule;
import pl.com.ralmetra.centauros4.basic.provider.StorageModule;
import pl.com.ralmetra.centauros4.basic.provider.StoreListFactory;
import pl.com.ralmetra.centauros4.basic.provider.SyncStoreFactory;
import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.basic.cart.ProductCartPresenter;
import pl.com.ralmetra.centauros4.basic.cart.ProductCartPresenterFactory;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.BledApi;
import pl.com.ralmetra.centauros4.basic.api.CartApi;
import pl.com.ralmetra.centauros4.basic.api.ContestApi;
import pl.com.ralmetra.centauros4.basic.api.CrmPromotionService;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.api.DeviceApi;
import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.basic.api.NewsApi;
import pl.com.ralmetra.centauros4.basic.api.OpinionApi;
import pl.com.ralmetra.centauros4.basic.api.OrderApi;
import pl.com.ralmetra.centauros4.basic.api.P24Api;
import pl.com.ralmetra.centauros4.basic.api.PaymentApi;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.PromotionService;
import pl.com.ralmetra.centauros4.basic.api.SearchService;
import pl.com.ralmetra.centauros4.basic.api.ShippingFormService;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import pl.com.ralmetra.centauros4.basic.api.ShoppingListService;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.ble.BleSignifyService;
import pl.com.ralmetra.centauros4.ble.BleSignifyService_MembersInjector;
import pl.com.ralmetra.centauros4.ble.BledService;
import pl.com.ralmetra.centauros4.ble.BledService_MembersInjector;
import pl.com.ralmetra.centauros4.catalog.CatalogActivity;
import pl.com.ralmetra.centauros4.catalog.CatalogActivityMembersInjector;
import pl.com.ralmetra.centauros4.catalog.fragments.BrandSelectFragment;
import pl.com.ralmetra.centauros4.catalog.fragments.BrandSelectFragmentMembersInjector;
import pl.com.ralmetra.centauros4.catalog.fragments.FullSortFragment;
import pl.com.ralmetra.centauros4.catalog.fragments.FullSortFragmentMembersInjector;
import pl.com.ralmetra.centauros4.catalog.fragments.ProductListFragment;
import pl.com.ralmetra.centauros4.catalog.fragments.ProductListFragmentMembersInjector;
import pl.com.ralmetra.centauros4.category.CategoryActivity;
import pl.com.ralmetra.centauros4.category.CategoryActivityMembersInjector;
import pl.com.ralmetra.centauros4.category.fragments.CategoryFragmentInjector;
import pl.com.ralmetra.centauros4.category.fragments.CategorySelectFragment;
import pl.com.ralmetra.centauros4.category.fragments.CategorySelectFragmentMembersInjector;
import pl.com.ralmetra.centauros4.category.fragments.TagCategoryFragment;
import pl.com.ralmetra.centauros4.checkout.CheckoutActivity;
import pl.com.ralmetra.centauros4.checkout.CheckoutActivityInjector;
import pl.com.ralmetra.centauros4.checkout.PaymentTypeActivity;
import pl.com.ralmetra.centauros4.checkout.PaymentTypeActivityInjector;
import pl.com.ralmetra.centauros4.checkout.adapters.CartItemPresenter;
import pl.com.ralmetra.centauros4.checkout.adapters.CartItemPresenterMembersInjector;
import pl.com.ralmetra.centauros4.checkout.fragmets.BaseCheckoutFragment;
import pl.com.ralmetra.centauros4.checkout.fragmets.BaseCheckoutFragmentMembersInjector;
import pl.com.ralmetra.centauros4.checkout.fragmets.OrderSummaryFragment;
import pl.com.ralmetra.centauros4.checkout.fragmets.OrderSummaryFragmentMembersInjector;
import pl.com.ralmetra.centauros4.checkout.fragmets.PaymentMethodFragment;
import pl.com.ralmetra.centauros4.checkout.fragmets.PaymentMethodMembersInjector;
import pl.com.ralmetra.centauros4.content.ContentListActivity;
import pl.com.ralmetra.centauros4.content.SingleContentActivity;
import pl.com.ralmetra.centauros4.content.SingleContentActivityMembersInjector;
import pl.com.ralmetra.centauros4.content.fragments.ContentListBaseFragment;
import pl.com.ralmetra.centauros4.content.fragments.ContentListBaseFragmentMembersInjector;
import pl.com.ralmetra.centauros4.content.fragments.ContentProductListFragment;
import pl.com.ralmetra.centauros4.content.fragments.ContentProductListFragmentMembersInjector;
import pl.com.ralmetra.centauros4.content.fragments.ContentSecondLevelFragment;
import pl.com.ralmetra.centauros4.content.fragments.ContentSecondLevelFragmentMembersInjector;
import pl.com.ralmetra.centauros4.contest.fragments.ContestRandomFragment;
import pl.com.ralmetra.centauros4.contest.fragments.ContestRandomFragmentMembersInjector;
import pl.com.ralmetra.centauros4.delivery.DeliveryActivity;
import pl.com.ralmetra.centauros4.delivery.DeliveryActivityMembersInjector;
import pl.com.ralmetra.centauros4.delivery.fragments.DeliveryFragmentMembersInjector;
import pl.com.ralmetra.centauros4.delivery.fragments.DeliveryListFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.DeliveryListFragment2;
import pl.com.ralmetra.centauros4.delivery.fragments.DeliveryListFragmentInjector;
import pl.com.ralmetra.centauros4.delivery.fragments.ShopDeliveryParentFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.ShopDeliveryParentFragmentInjector;
import pl.com.ralmetra.centauros4.delivery.fragments.ShopMapFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.ShopMapFragmentInjector;
import pl.com.ralmetra.centauros4.delivery.fragments.XPressSelectFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.XPressSelectFragmentInjector;
import pl.com.ralmetra.centauros4.employee.fragment.EmployeeFragment;
import pl.com.ralmetra.centauros4.employee.fragment.EmployeeFragmentMembersInjector;
import pl.com.ralmetra.centauros4.gcm.GCMIntentService;
import pl.com.ralmetra.centauros4.gcm.GCMIntentServiceMembersInjector;
import pl.com.ralmetra.centauros4.gcm.GcmRegistrationIntentService;
import pl.com.ralmetra.centauros4.gcm.GcmRegistrationIntentServiceMembersInjector;
import pl.com.ralmetra.centauros4.gcm.SendRegIdService;
import pl.com.ralmetra.centauros4.gcm.SendRegIdServiceMembersInjector;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.menu.fragments.MenuFragment;
import pl.com.ralmetra.centauros4.menu.fragments.MenuFragment3;
import pl.com.ralmetra.centauros4.menu.fragments.MenuFragment3MembersInjector;
import pl.com.ralmetra.centauros4.menu.fragments.MenuFragmentMembersInjector;
import pl.com.ralmetra.centauros4.news.NewsActivity;
import pl.com.ralmetra.centauros4.news.fragments.NewsFilterFragment;
import pl.com.ralmetra.centauros4.news.fragments.NewsFilterFragmentInjector;
import pl.com.ralmetra.centauros4.news.fragments.NewsFragment;
import pl.com.ralmetra.centauros4.news.fragments.NewsFragmentInjector;
import pl.com.ralmetra.centauros4.news.fragments.NewsListFragment;
import pl.com.ralmetra.centauros4.news.fragments.NewsListFragmentMembersInjector;
import pl.com.ralmetra.centauros4.news.fragments.ProductSmallListFragment;
import pl.com.ralmetra.centauros4.news.fragments.ProductSmallListFragmentMembersInjector;
import pl.com.ralmetra.centauros4.news.model.NewsSortModel;
import pl.com.ralmetra.centauros4.opinions.fragments.OpinionsFragment;
import pl.com.ralmetra.centauros4.opinions.fragments.OpinionsFragmentInjector;
import pl.com.ralmetra.centauros4.order.OrderDetailActivity;
import pl.com.ralmetra.centauros4.order.OrderDetailActivityMembersInjector;
import pl.com.ralmetra.centauros4.order.fragment.OrderDetailFragment;
import pl.com.ralmetra.centauros4.order.fragment.OrderDetailFragment_MembersInjector;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.product.ProductActivityMembersInjector;
import pl.com.ralmetra.centauros4.product.fragments.AbstractExpandableContent;
import pl.com.ralmetra.centauros4.product.fragments.AbstractExpandableContentInjector;
import pl.com.ralmetra.centauros4.product.fragments.AdvicesFragment;
import pl.com.ralmetra.centauros4.product.fragments.AdvicesFragmentInjector;
import pl.com.ralmetra.centauros4.product.fragments.CommentFragment;
import pl.com.ralmetra.centauros4.product.fragments.CommentFragmentInjector;
import pl.com.ralmetra.centauros4.product.fragments.ProductDetailFragment;
import pl.com.ralmetra.centauros4.product.fragments.ProductDetailFragmentInjector;
import pl.com.ralmetra.centauros4.product.fragments.ProductFragment;
import pl.com.ralmetra.centauros4.product.fragments.ProductFragmentInjector;
import pl.com.ralmetra.centauros4.product.fragments.PromotionProductsFragmentDetail;
import pl.com.ralmetra.centauros4.product.fragments.PromotionProductsFragmentDetailMembersInjector;
import pl.com.ralmetra.centauros4.product.fragments.RichContentFragment;
import pl.com.ralmetra.centauros4.product.fragments.RichContentFragmentInjector;
import pl.com.ralmetra.centauros4.product.fragments.SimilarProductsFragment;
import pl.com.ralmetra.centauros4.product.fragments.SimilarProductsFragmentInjector;
import pl.com.ralmetra.centauros4.product.fragments.SpecialProductFragment;
import pl.com.ralmetra.centauros4.product.fragments.SpecialProductFragmentMembersInjector;
import pl.com.ralmetra.centauros4.profile.LoginService;
import pl.com.ralmetra.centauros4.profile.LoginServiceMembersInjector;
import pl.com.ralmetra.centauros4.profile.ProfileActivity;
import pl.com.ralmetra.centauros4.profile.ProfileActivity2;
import pl.com.ralmetra.centauros4.profile.ProfileActivity2MembersInjector;
import pl.com.ralmetra.centauros4.profile.ProfileActivityMembersInjector;
import pl.com.ralmetra.centauros4.profile.fragments.LoginFragment;
import pl.com.ralmetra.centauros4.profile.fragments.LoginFragment_MembersInjector;
import pl.com.ralmetra.centauros4.profile.fragments.OrdersListFragment;
import pl.com.ralmetra.centauros4.profile.fragments.OrdersListFragment_MembersInjector;
import pl.com.ralmetra.centauros4.profile.fragments.ProfileFragment;
import pl.com.ralmetra.centauros4.profile.fragments.ProfileFragment_MembersInjector;
import pl.com.ralmetra.centauros4.profile.fragments.RegisterFragment;
import pl.com.ralmetra.centauros4.profile.fragments.RegisterFragment_MembersInjector;
import pl.com.ralmetra.centauros4.promotion.PromotionActivity;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionFilterFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionFilterFragmentInjector;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionFragmentInjector;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionProductsFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionProductsFragmentInjector;
import pl.com.ralmetra.centauros4.promotion.fragments.RelatedProductsFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.RelatedProductsFragmentInjector;
import pl.com.ralmetra.centauros4.promotion.model.PromotionSortModel;
import pl.com.ralmetra.centauros4.scanner.ScannerActivity;
import pl.com.ralmetra.centauros4.scanner.ScannerActivity_MembersInjector;
import pl.com.ralmetra.centauros4.search.SearchActivity;
import pl.com.ralmetra.centauros4.search.SearchActivityMembersInjector;
import pl.com.ralmetra.centauros4.search.fragments.SearchSuggestionFragment;
import pl.com.ralmetra.centauros4.search.fragments.SearchSuggestionFragmentMembersInjector;
import pl.com.ralmetra.centauros4.settings.fragment.DeveloperOptionsFragment;
import pl.com.ralmetra.centauros4.settings.fragment.DeveloperOptionsFragment_MembersInjector;
import pl.com.ralmetra.centauros4.settings.fragment.MainSettingsFragment;
import pl.com.ralmetra.centauros4.settings.fragment.MainSettingsFragment_MembersInjector;
import pl.com.ralmetra.centauros4.shipping.ShippingActivity;
import pl.com.ralmetra.centauros4.shipping.ShippingActivity_MembersInjector;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingListFragment;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingListFragmentInjector;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingVatSelector;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingVatSelectorInjector;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListListFragment;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListListFragmentInjector;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListPagerFragment;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListPagerFragmentInjector;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListProductFragment;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListProductFragmentInjector;
import pl.com.ralmetra.centauros4.splash.SplashActivity;
import pl.com.ralmetra.centauros4.splash.SplashActivityMembersInjector;
import pl.com.ralmetra.centauros4.splash.fragments.SplashFragment;
import pl.com.ralmetra.centauros4.splash.fragments.SplashFragmentMembersInjector;
import pl.com.ralmetra.centauros4.test.TestActivity;
import pl.com.ralmetra.centauros4.test.TestActivityMembersInjector;
import pl.com.ralmetra.centauros4.widget.BarcodeWidget;
import pl.com.ralmetra.centauros4.widget.BarcodeWidget_MembersInjector;
import pl.com.ralmetra.centauros4.widget.DiscountWidget;
import pl.com.ralmetra.centauros4.widget.DiscountWidget_MembersInjector;

import retrofit2.Retrofit;

/**
 * Dependency graph wiring the module providers into the members injectors of the
 * app's activities, fragments, services and widgets.
 */
public final class CentaurosComponent implements InjectorComponent {
  /**
   * Delegates wholly to baseActivityInjector. The catalog, search and inbox activity injectors
   * take it as their first argument, and the news and promotion activity injectors delegate to it,
   * so it must be assigned before any of them.
   */
  private MembersInjector<ScrollBaseActivity> scrollActivityInjector;
  private MembersInjector<NewsActivity> newsActivityInjector;
  private MembersInjector<ScannerActivity> scannerActivityInjector;
  /**
   * Scoped NewsSortModel handed to both the news list and news filter fragment injectors, so the
   * two receive the same instance.
   */
  private Provider<NewsSortModel> newsSortModelProvider;
  private MembersInjector<NewsListFragment> newsListFragmentInjector;
  /**
   * Scoped UserService read by the login, register, second profile activity, card, profile
   * fragment, CRM activity, login service and discount widget injectors.
   */
  private Provider<UserService> userServiceProvider;
  private MembersInjector<LoginFragment> loginFragmentInjector;
  private MembersInjector<RegisterFragment> registerFragmentInjector;
  private MembersInjector<ProfileActivity> profileActivityInjector;
  private MembersInjector<PromotionActivity> promotionActivityInjector;
  private MembersInjector<TestActivity> testActivityInjector;
  /**
   * Created through ProductCartPresenterFactory, yet typed as a MembersInjector, so it fills
   * fields of a ProductCartPresenter the caller already holds rather than producing one.
   */
  private MembersInjector<ProductCartPresenter> productCartPresenterInjector;
  private MembersInjector<GcmRegistrationIntentService> gcmRegistrationIntentServiceInjector;
  private MembersInjector<ProductSmallListFragment> productSmallListFragmentInjector;
  /**
   * Scoped PromotionService created in initializeCore and read again in initializeFeatures by the
   * single content activity and content product list injectors.
   */
  private Provider<PromotionService> promotionServiceProvider;
  private MembersInjector<PromotionProductsFragment> promotionProductsFragmentInjector;
  private Provider<SearchService> searchServiceProvider;
  private MembersInjector<SearchSuggestionFragment> searchSuggestionFragmentInjector;
  private MembersInjector<BarcodeWidget> barcodeWidgetInjector;
  /**
   * Scoped ShoppingListService shared by the list, product and pager shopping-list fragment
   * injectors.
   */
  private Provider<ShoppingListService> shoppingListServiceProvider;
  private MembersInjector<ShoppingListListFragment> shoppingListListFragmentInjector;
  private MembersInjector<ShoppingListProductFragment> shoppingListProductFragmentInjector;
  private MembersInjector<ShoppingListPagerFragment> shoppingListPagerFragmentInjector;
  private Provider<ContestApi> contestApiProvider;
  private MembersInjector<ContestRandomFragment> contestRandomFragmentInjector;
  private MembersInjector<RelatedProductsFragment> relatedProductsFragmentInjector;
  private MembersInjector<BaseCheckoutFragment> baseCheckoutFragmentInjector;
  private MembersInjector<OpinionsFragment> opinionsFragmentInjector;
  private MembersInjector<SearchActivity> searchActivityInjector;
  private MembersInjector<SearchSuggestionContentProvider> searchSuggestionContentProviderInjector;
  private MembersInjector<ProfileActivity2> profileActivity2Injector;
  private MembersInjector<CardFragment> cardFragmentInjector;
  /**
   * Assigned only in initializeFeatures, so no injector built in initializeCore can take it unless
   * this assignment moves earlier.
   */
  private Provider<ShopService> shopServiceProvider;
  private MembersInjector<ProfileFragment> profileFragmentInjector;
  /**
   * Scoped PaymentHelper built by CacheStoreFactory over shared preferences. The delivery
   * activity, order summary, checkout and payment type injectors read it.
   */
  private Provider<PaymentHelper> paymentHelperProvider;
  private MembersInjector<DeliveryActivity> deliveryActivityInjector;
  private MembersInjector<ShopDeliveryParentFragment> shopDeliveryParentFragmentInjector;
  private MembersInjector<CartItemPresenter> cartItemPresenterInjector;
  private Provider<PaymentApi> paymentApiProvider;
  private Provider<ShippingFormService> shippingFormServiceProvider;
  private MembersInjector<OrderSummaryFragment> orderSummaryFragmentInjector;
  private MembersInjector<ShopMapFragment> shopMapFragmentInjector;
  private MembersInjector<XPressSelectFragment> xPressSelectFragmentInjector;
  private MembersInjector<PaymentMethodFragment> paymentMethodFragmentInjector;
  private MembersInjector<CheckoutActivity> checkoutActivityInjector;
  /**
   * Built by DeliveryListFragmentInjector and used for DeliveryListFragment2 with three providers.
   * deliveryListFragmentInjector comes from DeliveryFragmentMembersInjector instead, so keep the
   * two pairings apart when editing either.
   */
  private MembersInjector<DeliveryListFragment2> deliveryListFragment2Injector;
  private MembersInjector<PaymentTypeActivity> paymentTypeActivityInjector;
  private MembersInjector<ShippingListFragment> shippingListFragmentInjector;
  private MembersInjector<ShippingVatSelector> shippingVatSelectorInjector;
  private MembersInjector<ShippingActivity> shippingActivityInjector;
  /**
   * Scoped P24Api, read only by the order detail activity injector.
   */
  private Provider<P24Api> p24ApiProvider;
  private MembersInjector<OrderDetailActivity> orderDetailActivityInjector;
  private Provider<OrderApi> orderApiProvider;
  private MembersInjector<OrdersListFragment> ordersListFragmentInjector;
  private Provider<DeliveryApi> deliveryApiProvider;
  private Provider<CartApi> cartApiProvider;
  /**
   * Serves DeliveryListFragment and is built by DeliveryFragmentMembersInjector with seven
   * providers, more than the three given to deliveryListFragment2Injector.
   */
  private MembersInjector<DeliveryListFragment> deliveryListFragmentInjector;
  /**
   * Scoped PromotionSortModel shared by the promotion fragment and promotion filter fragment
   * injectors.
   */
  private Provider<PromotionSortModel> promotionSortModelProvider;
  private MembersInjector<PromotionFragment> promotionFragmentInjector;
  private MembersInjector<MenuFragment> menuFragmentInjector;
  /**
   * Serves the catalog package's ProductListFragment. inject(ProductListFragment) routes here.
   */
  private MembersInjector<ProductListFragment> catalogProductListFragmentInjector;
  /**
   * Serves PromotionProductsFragmentDetail from the product package. It is separate from
   * promotionProductsFragmentInjector, which serves the promotion package's
   * PromotionProductsFragment and takes one more provider.
   */
  private MembersInjector<PromotionProductsFragmentDetail>
      productPromotionProductsFragmentInjector;
  private MembersInjector<SimilarProductsFragment> similarProductsFragmentInjector;
  private MembersInjector<ProductActivity> productActivityInjector;
  private MembersInjector<AbstractExpandableContent> abstractExpandableContentInjector;
  private MembersInjector<ProductFragment> productFragmentInjector;
  private Provider<OpinionApi> opinionApiProvider;
  private MembersInjector<CommentFragment> commentFragmentInjector;
  private MembersInjector<CategorySelectFragment> categorySelectFragmentInjector;
  private MembersInjector<BrandSelectFragment> brandSelectFragmentInjector;
  private MembersInjector<FullSortFragment> fullSortFragmentInjector;
  private MembersInjector<SpecialProductFragment> specialProductFragmentInjector;
  private MembersInjector<AdvicesFragment> advicesFragmentInjector;
  private MembersInjector<RichContentFragment> richContentFragmentInjector;
  private MembersInjector<NewsFilterFragment> newsFilterFragmentInjector;
  private MembersInjector<PromotionFilterFragment> promotionFilterFragmentInjector;
  private MembersInjector<CategoryActivity> categoryActivityInjector;
  private MembersInjector<CatalogActivity> catalogActivityInjector;
  /**
   * Scoped SharedPreferences from the CentaurosModule. Seven stores built from the StorageModule
   * take it, and the test activity injector also receives it directly.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private MembersInjector<BledService> bledServiceInjector;
  private MembersInjector<BleSignifyService> bleSignifyServiceInjector;
  private MembersInjector<LoginService> loginServiceInjector;
  private MembersInjector<DiscountWidget> discountWidgetInjector;
  private MembersInjector<ContentSecondLevelFragment> contentSecondLevelFragmentInjector;
  private MembersInjector<OrderDetailFragment> orderDetailFragmentInjector;
  /**
   * Serves TagCategoryFragment but is created by CategoryFragmentInjector, with the sort model as
   * its only provider.
   */
  private MembersInjector<TagCategoryFragment> tagCategoryFragmentInjector;
  private MembersInjector<MenuFragment3> menuFragment3Injector;
  /**
   * Scoped CrmPromotionService, read only by the InboxRossneFragment injector.
   */
  private Provider<CrmPromotionService> crmPromotionServiceProvider;
  private MembersInjector<InboxRossneFragment> inboxRossneFragmentInjector;
  private MembersInjector<InboxReccomendedFragment> inboxReccomendedFragmentInjector;
  private MembersInjector<CrmActivity> crmActivityInjector;
  private MembersInjector<MainSettingsFragment> mainSettingsFragmentInjector;
  private MembersInjector<InboxParentFragment> inboxParentFragmentInjector;
  private MembersInjector<CrmOffersFragment> crmOffersFragmentInjector;
  private MembersInjector<CrmHorizontalOffersFragment> crmHorizontalOffersFragmentInjector;
  private MembersInjector<EmployeeFragment> employeeFragmentInjector;
  private MembersInjector<CrmUsefulDataFragment> crmUsefulDataFragmentInjector;
  private MembersInjector<CrmCongratulationsFragment> crmCongratulationsFragmentInjector;
  private MembersInjector<SingleContentActivity> singleContentActivityInjector;
  private MembersInjector<ContentProductListFragment> contentProductListFragmentInjector;
  private MembersInjector<ContentListBaseFragment> contentListBaseFragmentInjector;
  private MembersInjector<ContentListActivity> contentListActivityInjector;
  private MembersInjector<GCMIntentService> gcmIntentServiceInjector;
  private MembersInjector<CardService> cardServiceInjector;
  /**
   * Scoped DeviceApi, read only by the SendRegIdService injector.
   */
  private Provider<DeviceApi> deviceApiProvider;
  private MembersInjector<SendRegIdService> sendRegIdServiceInjector;
  private MembersInjector<InboxActivity> inboxActivityInjector;
  private MembersInjector<MenuActivity> menuActivityInjector;
  private MembersInjector<DeveloperOptionsFragment> developerOptionsFragmentInjector;
  /**
   * Scoped BledApi shared by the BledService and BleSignifyService injectors.
   */
  private Provider<BledApi> bledApiProvider;
  /**
   * Scoped Context from the CentaurosModule. cacheProvider, settingsProvider, imageLoaderProvider,
   * retrofitProvider and the login fragment injector are built on it.
   */
  private Provider<Context> contextProvider;
  /**
   * Supplies the AppBroadcaster made by ContextStoreFactory from the Context. databaseProvider and
   * cartHelperProvider are built on it, and many screen injectors read it directly.
   */
  private Provider<AppBroadcaster> cacheProvider;
  /**
   * Supplies the UserSession made by SecureStoreFactory from shared preferences and the
   * AppBroadcaster. retrofitProvider is built on it, so every web API provider depends on it
   * through Retrofit.
   */
  private Provider<UserSession> databaseProvider;
  /**
   * Scoped Gson from the CentaurosModule, used by retrofitProvider and by the ExpiringCache store.
   */
  private Provider<com.google.gson.Gson> gsonProvider;
  /**
   * Scoped Retrofit built from the NetworkModule. Every web API provider in both init methods is
   * created from it together with webModuleHolder.
   */
  private Provider<Retrofit> retrofitProvider;
  /**
   * Supplies EmployeeApi. The splash activity, profile fragment and employee fragment injectors
   * read it.
   */
  private Provider<EmployeeApi> splashServiceProvider;
  /**
   * Supplies AppSettings from FileStoreFactory over shared preferences and the Context. The splash
   * activity, contest and developer options injectors read it.
   */
  private Provider<AppSettings> settingsProvider;
  private MembersInjector<SplashActivity> splashActivityInjector;
  /**
   * Supplies BannerApi to the splash fragment, news, news list, both menu fragment, catalog
   * product list and InboxReccomendedFragment injectors.
   */
  private Provider<BannerApi> splashApiProvider;
  private MembersInjector<SplashFragment> splashFragmentInjector;
  private Provider<NewsApi> newsApiProvider;
  /**
   * Supplies DeliveryHelper from ConfigStoreFactory over shared preferences and the Context. It is
   * an input to orderHelperProvider and baseActivityInjector, and many screen injectors read it
   * directly.
   */
  private Provider<DeliveryHelper> imageLoaderProvider;
  /**
   * Supplies ExpiringCache from SyncStoreFactory over shared preferences and Gson.
   * orderHelperProvider, baseActivityInjector and several product and cart injectors read it.
   */
  private Provider<ExpiringCache> productApiProvider;
  private MembersInjector<NewsFragment> newsFragmentInjector;
  /**
   * Scoped ProductService, created early in initializeCore because product, catalog, news, search
   * and cart injectors in both init methods take it.
   */
  private Provider<ProductService> productServiceProvider;
  private MembersInjector<ProductDetailFragment> productDetailInjector;
  /**
   * Scoped LoyaltyApi. baseActivityInjector needs it, so it is created in initializeCore even
   * though most of its other readers, the CRM, inbox and content injectors, are built in
   * initializeFeatures.
   */
  private Provider<LoyaltyApi> loyaltyApiProvider;
  /**
   * Supplies CartHelper from SettingsStoreFactory over shared preferences and the AppBroadcaster.
   * saveablesProvider is built on it.
   */
  private Provider<CartHelper> cartHelperProvider;
  /**
   * Supplies the Saveable list from StoreListFactory over the CartHelper and UserSession
   * providers. Only baseActivityInjector reads it.
   */
  private Provider<List<Saveable>> saveablesProvider;
  /**
   * Supplies OrderForm from BasicModelFactory, which takes only the StorageModule. The base
   * activity, delivery, checkout, order summary, shipping list and VAT selector injectors read it.
   */
  private Provider<OrderForm> orderFormProvider;
  /**
   * Supplies OrderHelper from RepositoryFactory, combining the ExpiringCache and DeliveryHelper
   * providers.
   */
  private Provider<OrderHelper> orderHelperProvider;
  /**
   * Supplies PreferenceStore from SessionStoreFactory over shared preferences alone.
   */
  private Provider<PreferenceStore> preferenceStoreProvider;
  /**
   * Scoped SortModel from the SortModelModule, distinct from the news and promotion sort models.
   * The base activity, catalog, search, category and sort fragment injectors read it.
   */
  private Provider<SortModel> sortModelProvider;
  /**
   * Fills RalmetraBaseActivity's eleven dependencies. Most activity injectors here take it as
   * their first argument or delegate to it, directly or through scrollActivityInjector.
   */
  private MembersInjector<RalmetraBaseActivity> baseActivityInjector;

  /**
   * Fields start as null, and each create call receives the field values as they stand at that
   * moment. initializeCore must therefore run first, because initializeFeatures passes providers
   * and the base and scroll activity injectors that only initializeCore assigns. The assert runs
   * only when assertions are enabled; otherwise a null builder fails with a NullPointerException
   * on the first module field read.
   */
  private CentaurosComponent(Builder builder) {
    assert builder != null;
    initializeCore(builder);
    initializeFeatures(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private. Set the modules, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the shared infrastructure first (preferences, Context, stores, Gson, Retrofit), then
   * the web APIs and the injectors that read them. Each provider is assigned above the first line
   * that passes it. Moving a line above its inputs would hand null to a factory and fail only when
   * that dependency is first requested.
   */
  private void initializeCore(final Builder builder) {

    // First step, because seven StorageModule stores below take this provider.
    this.sharedPreferencesProvider =
        ScopedProvider.create(
            SharedPreferencesFactory.create(builder.basicUtilsModuleHolder));

    // Must precede cacheProvider, settingsProvider, imageLoaderProvider and retrofitProvider,
    // which all take it.
    this.contextProvider =
        ScopedProvider.create(ContextFactory.create(builder.basicUtilsModuleHolder));

    // Built on contextProvider, which the previous step assigned.
    this.cacheProvider =
        ScopedProvider.create(
            ContextStoreFactory.create(builder.basicUtilsModuleHolder, contextProvider));

    // Needs both sharedPreferencesProvider and cacheProvider. retrofitProvider, two steps below,
    // takes this UserSession provider.
    this.databaseProvider =
        ScopedProvider.create(
            SecureStoreFactory.create(
                builder.helperModuleHolder, sharedPreferencesProvider, cacheProvider));

    // Assigned before retrofitProvider and productApiProvider, which both take it.
    this.gsonProvider = ScopedProvider.create(GsonFactory.create(builder.basicUtilsModuleHolder));

    // Last infrastructure step: its three inputs are assigned above, and clientModuleHolder is
    // read only here. No web API provider may be created before this line.
    this.retrofitProvider =
        ScopedProvider.create(
            RetrofitFactory.create(
                builder.clientModuleHolder, databaseProvider, contextProvider, gsonProvider));

    // Each web API provider follows this pattern: webModuleHolder plus retrofitProvider, wrapped
    // by ScopedProvider.create.
    this.splashServiceProvider =
        ScopedProvider.create(EmployeeApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // AppSettings store, placed before the splash activity injector, which is the first to read
    // it.
    this.settingsProvider =
        ScopedProvider.create(
            FileStoreFactory.create(
                builder.helperModuleHolder, sharedPreferencesProvider, contextProvider));

    // Passes MembersInjectors.noOp() as the first argument where most activity injectors pass
    // baseActivityInjector. It is also built before baseActivityInjector exists.
    this.splashActivityInjector =
        SplashActivityMembersInjector.create(
            MembersInjectors.noOp(), splashServiceProvider, databaseProvider, settingsProvider);

    // BannerApi is created ahead of the splash fragment injector and reused later by the news,
    // menu, catalog and inbox injectors.
    this.splashApiProvider =
        ScopedProvider.create(BannerApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // Takes only the BannerApi provider.
    this.splashFragmentInjector =
        SplashFragmentMembersInjector.create(MembersInjectors.noOp(), splashApiProvider);

    // NewsApi, read by the news, news list and small product list fragment injectors.
    this.newsApiProvider =
        ScopedProvider.create(NewsApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // DeliveryHelper store, placed before its first reader, the news fragment injector.
    this.imageLoaderProvider =
        ScopedProvider.create(
            ConfigStoreFactory.create(
                builder.helperModuleHolder, sharedPreferencesProvider, contextProvider));

    // Needs gsonProvider, assigned earlier.
    this.productApiProvider =
        ScopedProvider.create(
            SyncStoreFactory.create(
                builder.helperModuleHolder, sharedPreferencesProvider, gsonProvider));

    // Its four providers are all assigned above. Their order must match the create signature,
    // since two of them share the web module source and could be swapped unnoticed if the types
    // ever matched.
    this.newsFragmentInjector =
        NewsFragmentInjector.create(
            MembersInjectors.noOp(), newsApiProvider, splashApiProvider, imageLoaderProvider,
            productApiProvider);

    // ProductService, created before productDetailInjector and the product, catalog and cart
    // injectors that follow.
    this.productServiceProvider =
        ScopedProvider.create(ProductServiceFactory.create(builder.webModuleHolder, retrofitProvider));

    // Combines ProductService, DeliveryHelper and UserSession.
    this.productDetailInjector =
        ProductDetailFragmentInjector.create(
            MembersInjectors.noOp(), productServiceProvider, imageLoaderProvider, databaseProvider);

    // LoyaltyApi must exist here because baseActivityInjector below takes it.
    this.loyaltyApiProvider =
        ScopedProvider.create(LoyaltyApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // CartHelper store over shared preferences and the AppBroadcaster.
    this.cartHelperProvider =
        ScopedProvider.create(
            SettingsStoreFactory.create(
                builder.helperModuleHolder, sharedPreferencesProvider, cacheProvider));

    // Depends on cartHelperProvider and databaseProvider, so it follows both.
    this.saveablesProvider =
        ScopedProvider.create(
            StoreListFactory.create(
                builder.helperModuleHolder, cartHelperProvider, databaseProvider));

    // Needs only the StorageModule, so its position is free as long as it precedes
    // baseActivityInjector.
    this.orderFormProvider =
        ScopedProvider.create(BasicModelFactory.create(builder.helperModuleHolder));

    // Follows productApiProvider and imageLoaderProvider, its two inputs.
    this.orderHelperProvider =
        ScopedProvider.create(
            RepositoryFactory.create(
                builder.helperModuleHolder, productApiProvider, imageLoaderProvider));

    // PreferenceStore over shared preferences only.
    this.preferenceStoreProvider =
        ScopedProvider.create(
            SessionStoreFactory.create(builder.helperModuleHolder, sharedPreferencesProvider));

    // Reads sortModuleHolder, which build() fills with a default SortModelModule when none was
    // set.
    this.sortModelProvider =
        ScopedProvider.create(SortModelFactory.create(builder.sortModuleHolder));

    // The eleven providers passed here are all assigned above. This step must precede
    // scrollActivityInjector and every activity injector that takes baseActivityInjector.
    this.baseActivityInjector =
        RalmetraBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), loyaltyApiProvider, cartHelperProvider, saveablesProvider,
            databaseProvider, cacheProvider, imageLoaderProvider, orderFormProvider,
            orderHelperProvider, preferenceStoreProvider, productApiProvider,
            sortModelProvider);

    // delegatingTo forwards injectMembers to baseActivityInjector, so a ScrollBaseActivity
    // receives exactly the base activity fields and nothing more.
    this.scrollActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);

    // Two levels of delegation, through scrollActivityInjector to baseActivityInjector, with no
    // providers of its own.
    this.newsActivityInjector = MembersInjectors.delegatingTo(scrollActivityInjector);

    // Takes baseActivityInjector first, then the DeliveryHelper and ProductService providers.
    this.scannerActivityInjector =
        ScannerActivity_MembersInjector.create(
            baseActivityInjector, imageLoaderProvider, productServiceProvider);

    // Scoped separately from sortModelProvider, so news sorting gets its own instance.
    this.newsSortModelProvider =
        ScopedProvider.create(NewsSortModelFactory.create(builder.sortModuleHolder));

    // Needs newsSortModelProvider from the previous step, plus four providers assigned earlier.
    this.newsListFragmentInjector =
        NewsListFragmentMembersInjector.create(
            MembersInjectors.noOp(), splashApiProvider, newsApiProvider, productServiceProvider,
            imageLoaderProvider, newsSortModelProvider);

    // UserService, read by the login and register injectors next and later by the profile and CRM
    // injectors.
    this.userServiceProvider =
        ScopedProvider.create(UserServiceFactory.create(builder.webModuleHolder, retrofitProvider));

    // Takes the Context and AppBroadcaster directly, in addition to the UserSession and
    // UserService providers.
    this.loginFragmentInjector =
        LoginFragment_MembersInjector.create(
            MembersInjectors.noOp(), databaseProvider, userServiceProvider, cacheProvider,
            contextProvider);

    // Takes only UserService.
    this.registerFragmentInjector =
        RegisterFragment_MembersInjector.create(MembersInjectors.noOp(), userServiceProvider);

    // Adds the UserSession provider on top of baseActivityInjector.
    this.profileActivityInjector =
        ProfileActivityMembersInjector.create(baseActivityInjector, databaseProvider);

    // Delegates to scrollActivityInjector with no providers of its own, like the news activity
    // injector.
    this.promotionActivityInjector = MembersInjectors.delegatingTo(scrollActivityInjector);

    // Receives the raw SharedPreferences provider in addition to the cart, ExpiringCache and
    // DeliveryHelper providers.
    this.testActivityInjector =
        TestActivityMembersInjector.create(
            baseActivityInjector, cartHelperProvider, sharedPreferencesProvider,
            productApiProvider, imageLoaderProvider);

    // Five providers: ProductService, DeliveryHelper, AppBroadcaster, CartHelper and
    // ExpiringCache, all assigned above.
    this.productCartPresenterInjector =
        ProductCartPresenterFactory.create(
            MembersInjectors.noOp(), productServiceProvider, imageLoaderProvider, cacheProvider,
            cartHelperProvider, productApiProvider);

    // Needs the PreferenceStore and AppBroadcaster providers.
    this.gcmRegistrationIntentServiceInjector =
        GcmRegistrationIntentServiceMembersInjector.create(
            MembersInjectors.noOp(), preferenceStoreProvider, cacheProvider);

    // Combines the AppBroadcaster, NewsApi and DeliveryHelper providers.
    this.productSmallListFragmentInjector =
        ProductSmallListFragmentMembersInjector.create(
            MembersInjectors.noOp(), cacheProvider, newsApiProvider, imageLoaderProvider);

    // PromotionService, read here by the promotion injectors and again in initializeFeatures.
    this.promotionServiceProvider =
        ScopedProvider.create(PromotionServiceFactory.create(builder.webModuleHolder, retrofitProvider));

    // Takes ProductService and PromotionService, so both must be assigned above it.
    this.promotionProductsFragmentInjector =
        PromotionProductsFragmentInjector.create(
            MembersInjectors.noOp(), productServiceProvider, promotionServiceProvider,
            imageLoaderProvider);

    // SearchService, also read by the catalog product list injector and by the search suggestion
    // content provider injector in initializeFeatures.
    this.searchServiceProvider =
        ScopedProvider.create(SearchServiceFactory.create(builder.webModuleHolder, retrofitProvider));

    // Search suggestions combine SearchService with ProductService and DeliveryHelper.
    this.searchSuggestionFragmentInjector =
        SearchSuggestionFragmentMembersInjector.create(
            MembersInjectors.noOp(), searchServiceProvider, productServiceProvider,
            imageLoaderProvider);

    // Takes only the UserSession provider.
    this.barcodeWidgetInjector =
        BarcodeWidget_MembersInjector.create(MembersInjectors.noOp(), databaseProvider);

    // The three shopping-list injectors that follow share this one scoped ShoppingListService.
    this.shoppingListServiceProvider =
        ScopedProvider.create(ShoppingListServiceFactory.create(builder.webModuleHolder, retrofitProvider));

    this.shoppingListListFragmentInjector =
        ShoppingListListFragmentInjector.create(
            MembersInjectors.noOp(), shoppingListServiceProvider, databaseProvider, cacheProvider);

    // The only shopping-list injector that also takes DeliveryHelper and CartHelper.
    this.shoppingListProductFragmentInjector =
        ShoppingListProductFragmentInjector.create(
            MembersInjectors.noOp(), shoppingListServiceProvider, databaseProvider,
            imageLoaderProvider, cartHelperProvider, cacheProvider);

    this.shoppingListPagerFragmentInjector =
        ShoppingListPagerFragmentInjector.create(
            MembersInjectors.noOp(), shoppingListServiceProvider, databaseProvider, cacheProvider);

    // ContestApi, read only by the contest fragment injector.
    this.contestApiProvider =
        ScopedProvider.create(ContestApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // Pairs ContestApi with AppSettings.
    this.contestRandomFragmentInjector =
        ContestRandomFragmentMembersInjector.create(
            MembersInjectors.noOp(), contestApiProvider, settingsProvider);

    // Takes PromotionService and DeliveryHelper.
    this.relatedProductsFragmentInjector =
        RelatedProductsFragmentInjector.create(
            MembersInjectors.noOp(), promotionServiceProvider, imageLoaderProvider);

    // OrderApi, read by the orders list, delivery activity, order summary, checkout and order
    // detail fragment injectors.
    this.orderApiProvider =
        ScopedProvider.create(OrderApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // Needs UserSession and OrderApi.
    this.ordersListFragmentInjector =
        OrdersListFragment_MembersInjector.create(
            MembersInjectors.noOp(), databaseProvider, orderApiProvider);

    // DeliveryApi and CartApi are both created before the delivery list injector that takes them.
    this.deliveryApiProvider =
        ScopedProvider.create(DeliveryApiFactory.create(builder.webModuleHolder, retrofitProvider));

    this.cartApiProvider =
        ScopedProvider.create(CartApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // Seven providers, all assigned above, including orderHelperProvider and
    // preferenceStoreProvider from the store group.
    this.deliveryListFragmentInjector =
        DeliveryFragmentMembersInjector.create(
            MembersInjectors.noOp(), deliveryApiProvider, imageLoaderProvider, cacheProvider,
            cartApiProvider, preferenceStoreProvider, cartHelperProvider, orderHelperProvider);

    // Scoped apart from the other sort models, so promotions keep their own instance.
    this.promotionSortModelProvider =
        ScopedProvider.create(PromotionSortModelFactory.create(builder.sortModuleHolder));

    // Needs promotionSortModelProvider from the previous step.
    this.promotionFragmentInjector =
        PromotionFragmentInjector.create(
            MembersInjectors.noOp(), promotionServiceProvider, productServiceProvider,
            promotionSortModelProvider);

    // Takes only the BannerApi provider.
    this.menuFragmentInjector =
        MenuFragmentMembersInjector.create(MembersInjectors.noOp(), splashApiProvider);

    // Serves the catalog ProductListFragment with five providers, including search and the shared
    // SortModel.
    this.catalogProductListFragmentInjector =
        ProductListFragmentMembersInjector.create(
            MembersInjectors.noOp(), productServiceProvider, splashApiProvider,
            searchServiceProvider, imageLoaderProvider, sortModelProvider);

    // Takes PromotionService and DeliveryHelper, the same pair as the related products injector.
    this.productPromotionProductsFragmentInjector =
        PromotionProductsFragmentDetailMembersInjector.create(
            MembersInjectors.noOp(), promotionServiceProvider, imageLoaderProvider);

    // Takes ProductService and DeliveryHelper.
    this.similarProductsFragmentInjector =
        SimilarProductsFragmentInjector.create(
            MembersInjectors.noOp(), productServiceProvider, imageLoaderProvider);

    // Adds ProductService and DeliveryHelper on top of baseActivityInjector.
    this.productActivityInjector =
        ProductActivityMembersInjector.create(
            baseActivityInjector, productServiceProvider, imageLoaderProvider);

    // Takes only ProductService.
    this.abstractExpandableContentInjector =
        AbstractExpandableContentInjector.create(MembersInjectors.noOp(), productServiceProvider);

    // Takes only ProductService.
    this.productFragmentInjector =
        ProductFragmentInjector.create(MembersInjectors.noOp(), productServiceProvider);

    // OpinionApi, shared with the opinions fragment injector in initializeFeatures.
    this.opinionApiProvider =
        ScopedProvider.create(OpinionApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // Pairs OpinionApi with UserSession.
    this.commentFragmentInjector =
        CommentFragmentInjector.create(
            MembersInjectors.noOp(), opinionApiProvider, databaseProvider);

    // Takes ProductService and the shared SortModel.
    this.categorySelectFragmentInjector =
        CategorySelectFragmentMembersInjector.create(
            MembersInjectors.noOp(), productServiceProvider, sortModelProvider);

    // Adds DeliveryHelper to the category select pair of providers.
    this.brandSelectFragmentInjector =
        BrandSelectFragmentMembersInjector.create(
            MembersInjectors.noOp(), productServiceProvider, imageLoaderProvider,
            sortModelProvider);

    // Last step of initializeCore, needing only the shared SortModel.
    this.fullSortFragmentInjector =
        FullSortFragmentMembersInjector.create(MembersInjectors.noOp(), sortModelProvider);
  }

  /**
   * Builds the injectors for the remaining screens, services and widgets, plus the providers that
   * only they read. It relies on providers from initializeCore, so it must run after it. Its own
   * providers (ShopService, PaymentHelper, PaymentApi, ShippingFormService, P24Api,
   * CrmPromotionService, DeviceApi and BledApi) are each assigned before their first reader.
   */
  private void initializeFeatures(final Builder builder) {

    // Takes only ProductService.
    this.specialProductFragmentInjector =
        SpecialProductFragmentMembersInjector.create(
            MembersInjectors.noOp(), productServiceProvider);

    // Takes only ProductService.
    this.advicesFragmentInjector =
        AdvicesFragmentInjector.create(MembersInjectors.noOp(), productServiceProvider);

    // Takes only ProductService.
    this.richContentFragmentInjector =
        RichContentFragmentInjector.create(MembersInjectors.noOp(), productServiceProvider);

    // Shares newsSortModelProvider with the news list injector, so the filter and the list receive
    // the same NewsSortModel.
    this.newsFilterFragmentInjector =
        NewsFilterFragmentInjector.create(
            MembersInjectors.noOp(), newsSortModelProvider, productServiceProvider);

    // Shares promotionSortModelProvider with the promotion fragment injector.
    this.promotionFilterFragmentInjector =
        PromotionFilterFragmentInjector.create(
            MembersInjectors.noOp(), promotionSortModelProvider, productServiceProvider);

    // Adds the shared SortModel on top of baseActivityInjector.
    this.categoryActivityInjector =
        CategoryActivityMembersInjector.create(baseActivityInjector, sortModelProvider);

    // Chains through scrollActivityInjector rather than baseActivityInjector, then adds the shared
    // SortModel.
    this.catalogActivityInjector =
        CatalogActivityMembersInjector.create(scrollActivityInjector, sortModelProvider);

    // Six providers, including CartApi, CartHelper, OrderHelper and PreferenceStore.
    this.baseCheckoutFragmentInjector =
        BaseCheckoutFragmentMembersInjector.create(
            MembersInjectors.noOp(), cartApiProvider, cartHelperProvider, orderHelperProvider,
            imageLoaderProvider, databaseProvider, preferenceStoreProvider);

    // Takes the same OpinionApi and UserSession pair as the comment fragment injector.
    this.opinionsFragmentInjector =
        OpinionsFragmentInjector.create(
            MembersInjectors.noOp(), opinionApiProvider, databaseProvider);

    // Like the catalog activity injector, it chains through scrollActivityInjector and adds the
    // shared SortModel.
    this.searchActivityInjector =
        SearchActivityMembersInjector.create(scrollActivityInjector, sortModelProvider);

    // Takes SearchService and DeliveryHelper.
    this.searchSuggestionContentProviderInjector =
        SearchSuggestionContentProvider_MembersInjector.create(
            MembersInjectors.noOp(), searchServiceProvider, imageLoaderProvider);

    // Adds UserService and UserSession on top of baseActivityInjector.
    this.profileActivity2Injector =
        ProfileActivity2MembersInjector.create(
            baseActivityInjector, userServiceProvider, databaseProvider);

    // Takes UserSession and UserService.
    this.cardFragmentInjector =
        CardFragmentMembersInjector.create(
            MembersInjectors.noOp(), databaseProvider, userServiceProvider);

    // shopServiceProvider must precede the profile, shop delivery, shop map and CRM useful-data
    // injectors that read it.
    this.shopServiceProvider =
        ScopedProvider.create(ShopServiceFactory.create(builder.webModuleHolder, retrofitProvider));

    // Needs shopServiceProvider from the previous step, plus UserService, EmployeeApi, UserSession
    // and AppBroadcaster.
    this.profileFragmentInjector =
        ProfileFragment_MembersInjector.create(
            MembersInjectors.noOp(), userServiceProvider, shopServiceProvider,
            splashServiceProvider, databaseProvider, cacheProvider);

    // PaymentHelper store over shared preferences. It must precede the delivery, order summary,
    // checkout and payment type injectors.
    this.paymentHelperProvider =
        ScopedProvider.create(
            CacheStoreFactory.create(builder.helperModuleHolder, sharedPreferencesProvider));

    // The widest activity injector here: baseActivityInjector plus eleven providers, all assigned
    // above, including paymentHelperProvider from the previous step.
    this.deliveryActivityInjector =
        DeliveryActivityMembersInjector.create(
            baseActivityInjector, imageLoaderProvider, deliveryApiProvider, cartApiProvider,
            orderApiProvider, orderHelperProvider, cartHelperProvider, databaseProvider,
            paymentHelperProvider, cacheProvider, preferenceStoreProvider, orderFormProvider);

    // Combines DeliveryApi with ShopService.
    this.shopDeliveryParentFragmentInjector =
        ShopDeliveryParentFragmentInjector.create(
            MembersInjectors.noOp(), deliveryApiProvider, shopServiceProvider);

    // Takes DeliveryHelper, ProductService and CartHelper.
    this.cartItemPresenterInjector =
        CartItemPresenterMembersInjector.create(
            MembersInjectors.noOp(), imageLoaderProvider, productServiceProvider,
            cartHelperProvider);

    // PaymentApi, read by the order summary and payment method injectors.
    this.paymentApiProvider =
        ScopedProvider.create(PaymentApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // ShippingFormService, read by the order summary and shipping list injectors.
    this.shippingFormServiceProvider =
        ScopedProvider.create(ShippingFormServiceFactory.create(builder.webModuleHolder, retrofitProvider));

    // Ten providers, including PaymentApi and ShippingFormService from the two steps above.
    this.orderSummaryFragmentInjector =
        OrderSummaryFragmentMembersInjector.create(
            MembersInjectors.noOp(), paymentHelperProvider, imageLoaderProvider, orderFormProvider,
            orderHelperProvider, paymentApiProvider, deliveryApiProvider, orderApiProvider,
            shippingFormServiceProvider, preferenceStoreProvider, cartHelperProvider);

    // Takes only ShopService.
    this.shopMapFragmentInjector =
        ShopMapFragmentInjector.create(MembersInjectors.noOp(), shopServiceProvider);

    // Takes PreferenceStore, DeliveryApi, DeliveryHelper and OrderHelper.
    this.xPressSelectFragmentInjector =
        XPressSelectFragmentInjector.create(
            MembersInjectors.noOp(), preferenceStoreProvider, deliveryApiProvider,
            imageLoaderProvider, orderHelperProvider);

    // Pairs PaymentApi with DeliveryHelper.
    this.paymentMethodFragmentInjector =
        PaymentMethodMembersInjector.create(
            MembersInjectors.noOp(), paymentApiProvider, imageLoaderProvider);

    // Adds eight providers, including OrderApi and PaymentHelper, on top of baseActivityInjector.
    this.checkoutActivityInjector =
        CheckoutActivityInjector.create(
            baseActivityInjector, orderApiProvider, preferenceStoreProvider, cartHelperProvider,
            databaseProvider, imageLoaderProvider, orderHelperProvider, orderFormProvider,
            paymentHelperProvider);

    // Built by DeliveryListFragmentInjector and stored for DeliveryListFragment2, with three
    // providers.
    this.deliveryListFragment2Injector =
        DeliveryListFragmentInjector.create(
            MembersInjectors.noOp(), deliveryApiProvider, imageLoaderProvider, cacheProvider);

    // Adds only PaymentHelper on top of baseActivityInjector.
    this.paymentTypeActivityInjector =
        PaymentTypeActivityInjector.create(baseActivityInjector, paymentHelperProvider);

    // Takes DeliveryHelper, ShippingFormService, UserSession and OrderForm.
    this.shippingListFragmentInjector =
        ShippingListFragmentInjector.create(
            MembersInjectors.noOp(), imageLoaderProvider, shippingFormServiceProvider,
            databaseProvider, orderFormProvider);

    // Takes only OrderForm, the same scoped instance the shipping list and checkout injectors
    // receive.
    this.shippingVatSelectorInjector =
        ShippingVatSelectorInjector.create(MembersInjectors.noOp(), orderFormProvider);

    // Adds DeliveryHelper on top of baseActivityInjector.
    this.shippingActivityInjector =
        ShippingActivity_MembersInjector.create(baseActivityInjector, imageLoaderProvider);

    // P24Api, created just before its only reader.
    this.p24ApiProvider =
        ScopedProvider.create(P24ApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // Adds P24Api on top of baseActivityInjector.
    this.orderDetailActivityInjector =
        OrderDetailActivityMembersInjector.create(baseActivityInjector, p24ApiProvider);

    // Takes OrderApi and UserSession.
    this.orderDetailFragmentInjector =
        OrderDetailFragment_MembersInjector.create(
            MembersInjectors.noOp(), orderApiProvider, databaseProvider);

    // Built by CategoryFragmentInjector for TagCategoryFragment, with the shared SortModel.
    this.tagCategoryFragmentInjector =
        CategoryFragmentInjector.create(MembersInjectors.noOp(), sortModelProvider);

    // Takes BannerApi and UserSession, one more provider than the menu fragment injector.
    this.menuFragment3Injector =
        MenuFragment3MembersInjector.create(
            MembersInjectors.noOp(), splashApiProvider, databaseProvider);

    // CrmPromotionService, created just before its only reader.
    this.crmPromotionServiceProvider =
        ScopedProvider.create(CrmPromotionServiceFactory.create(builder.webModuleHolder, retrofitProvider));

    // Takes CrmPromotionService, UserSession and DeliveryHelper.
    this.inboxRossneFragmentInjector =
        InboxRossneFragmentInjector.create(
            MembersInjectors.noOp(), crmPromotionServiceProvider, databaseProvider,
            imageLoaderProvider);

    // Takes LoyaltyApi, BannerApi, DeliveryHelper and UserSession.
    this.inboxReccomendedFragmentInjector =
        InboxReccomendedFragmentInjector.create(
            MembersInjectors.noOp(), loyaltyApiProvider, splashApiProvider, imageLoaderProvider,
            databaseProvider);

    // Adds LoyaltyApi, UserService, UserSession and AppBroadcaster on top of baseActivityInjector.
    this.crmActivityInjector =
        CrmActivityMembersInjector.create(
            baseActivityInjector, loyaltyApiProvider, userServiceProvider, databaseProvider,
            cacheProvider);

    // Takes only UserSession.
    this.mainSettingsFragmentInjector =
        MainSettingsFragment_MembersInjector.create(MembersInjectors.noOp(), databaseProvider);

    // Takes only UserSession.
    this.inboxParentFragmentInjector =
        InboxParentFragmentMembersInjector.create(MembersInjectors.noOp(), databaseProvider);

    // Takes LoyaltyApi and DeliveryHelper, the same pair as the horizontal offers injector below.
    this.crmOffersFragmentInjector =
        CrmOffersFragmentMembersInjector.create(
            MembersInjectors.noOp(), loyaltyApiProvider, imageLoaderProvider);

    this.crmHorizontalOffersFragmentInjector =
        CrmHorizontalOffersFragmentMembersInjector.create(
            MembersInjectors.noOp(), loyaltyApiProvider, imageLoaderProvider);

    // Takes UserSession and EmployeeApi.
    this.employeeFragmentInjector =
        EmployeeFragmentMembersInjector.create(
            MembersInjectors.noOp(), databaseProvider, splashServiceProvider);

    // Takes only ShopService, assigned earlier in this method.
    this.crmUsefulDataFragmentInjector =
        CrmUsefulDataFragmentMembersInjector.create(MembersInjectors.noOp(), shopServiceProvider);

    // Takes UserSession and AppBroadcaster.
    this.crmCongratulationsFragmentInjector =
        CrmCongratulationsFragmentMembersInjector.create(
            MembersInjectors.noOp(), databaseProvider, cacheProvider);

    // Adds LoyaltyApi and PromotionService on top of baseActivityInjector.
    this.singleContentActivityInjector =
        SingleContentActivityMembersInjector.create(
            baseActivityInjector, loyaltyApiProvider, promotionServiceProvider);

    // Takes only PromotionService.
    this.contentProductListFragmentInjector =
        ContentProductListFragmentMembersInjector.create(
            MembersInjectors.noOp(), promotionServiceProvider);

    // Takes only LoyaltyApi.
    this.contentListBaseFragmentInjector =
        ContentListBaseFragmentMembersInjector.create(MembersInjectors.noOp(), loyaltyApiProvider);

    // Delegates to baseActivityInjector with no providers of its own, like the menu activity
    // injector.
    this.contentListActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);

    // Takes only UserSession.
    this.gcmIntentServiceInjector =
        GCMIntentServiceMembersInjector.create(MembersInjectors.noOp(), databaseProvider);

    // Takes only UserSession.
    this.cardServiceInjector =
        CardServiceInjector.create(MembersInjectors.noOp(), databaseProvider);

    // DeviceApi, created just before its only reader.
    this.deviceApiProvider =
        ScopedProvider.create(DeviceApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // Takes DeviceApi, UserSession and PreferenceStore.
    this.sendRegIdServiceInjector =
        SendRegIdServiceMembersInjector.create(
            MembersInjectors.noOp(), deviceApiProvider, databaseProvider, preferenceStoreProvider);

    // Chains through scrollActivityInjector and adds LoyaltyApi, DeliveryHelper and
    // PreferenceStore.
    this.inboxActivityInjector =
        InboxActivityMembersInjector.create(
            scrollActivityInjector, loyaltyApiProvider, imageLoaderProvider,
            preferenceStoreProvider);

    // Delegates to baseActivityInjector, so a MenuActivity gets exactly the base activity fields.
    this.menuActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);

    // Takes only AppSettings.
    this.developerOptionsFragmentInjector =
        DeveloperOptionsFragment_MembersInjector.create(MembersInjectors.noOp(), settingsProvider);

    // BledApi must precede both the BledService and BleSignifyService injectors.
    this.bledApiProvider =
        ScopedProvider.create(BledApiFactory.create(builder.webModuleHolder, retrofitProvider));

    // Pairs BledApi with PreferenceStore.
    this.bledServiceInjector =
        BledService_MembersInjector.create(
            MembersInjectors.noOp(), bledApiProvider, preferenceStoreProvider);

    this.bleSignifyServiceInjector =
        BleSignifyService_MembersInjector.create(MembersInjectors.noOp(), bledApiProvider);

    // Takes UserService, UserSession and AppBroadcaster.
    this.loginServiceInjector =
        LoginServiceMembersInjector.create(
            MembersInjectors.noOp(), userServiceProvider, databaseProvider, cacheProvider);

    // Takes UserSession and UserService, the same two providers as the card fragment injector in
    // reverse order.
    this.discountWidgetInjector =
        DiscountWidget_MembersInjector.create(
            MembersInjectors.noOp(), databaseProvider, userServiceProvider);

    // Last step of initializeFeatures. It takes only LoyaltyApi.
    this.contentSecondLevelFragmentInjector =
        ContentSecondLevelFragmentMembersInjector.create(
            MembersInjectors.noOp(), loyaltyApiProvider);
  }

  /**
   * Each overload here is chosen by the static type of its argument at the call site, and each
   * runs exactly one injector field.
   */
  @Override
  public void inject(SplashActivity target) {
    splashActivityInjector.injectMembers(target);
  }

  /**
   * Runs a no-op injector, so calling it leaves every field of CentaurosApp unchanged.
   */
  @Override
  public void inject(CentaurosApp target) {
    MembersInjectors.noOp().injectMembers(target);
  }

  @Override
  public void inject(SplashFragment target) {
    splashFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(NewsFragment target) {
    newsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ProductDetailFragment target) {
    productDetailInjector.injectMembers(target);
  }

  @Override
  public void inject(ScannerActivity target) {
    scannerActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(NewsListFragment target) {
    newsListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginFragment target) {
    loginFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(RegisterFragment target) {
    registerFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileActivity target) {
    profileActivityInjector.injectMembers(target);
  }

  /**
   * A subclass instance passed through a RalmetraBaseActivity variable receives only the base
   * fields, because overloads are resolved at compile time.
   */
  @Override
  public void inject(RalmetraBaseActivity target) {
    baseActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(TestActivity target) {
    testActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(ProductCartPresenter target) {
    productCartPresenterInjector.injectMembers(target);
  }

  @Override
  public void inject(GcmRegistrationIntentService target) {
    gcmRegistrationIntentServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(ProductSmallListFragment target) {
    productSmallListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(PromotionProductsFragment target) {
    promotionProductsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(SearchSuggestionFragment target) {
    searchSuggestionFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(BarcodeWidget target) {
    barcodeWidgetInjector.injectMembers(target);
  }

  @Override
  public void inject(ShoppingListListFragment target) {
    shoppingListListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ShoppingListProductFragment target) {
    shoppingListProductFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ShoppingListPagerFragment target) {
    shoppingListPagerFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ContestRandomFragment target) {
    contestRandomFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(RelatedProductsFragment target) {
    relatedProductsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(OrdersListFragment target) {
    ordersListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(DeliveryListFragment target) {
    // Routed to the injector built by DeliveryFragmentMembersInjector.
    deliveryListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(PromotionFragment target) {
    promotionFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(MenuFragment target) {
    menuFragmentInjector.injectMembers(target);
  }

  /**
   * Routed to catalogProductListFragmentInjector, which handles the catalog package's
   * ProductListFragment.
   */
  @Override
  public void inject(ProductListFragment target) {
    catalogProductListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(PromotionProductsFragmentDetail target) {
    // Routed to productPromotionProductsFragmentInjector, not to
    // promotionProductsFragmentInjector.
    productPromotionProductsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(SimilarProductsFragment target) {
    similarProductsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ProductActivity target) {
    productActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(AbstractExpandableContent target) {
    abstractExpandableContentInjector.injectMembers(target);
  }

  @Override
  public void inject(ProductFragment target) {
    productFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CommentFragment target) {
    commentFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CategorySelectFragment target) {
    categorySelectFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(BrandSelectFragment target) {
    brandSelectFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(FullSortFragment target) {
    fullSortFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(SpecialProductFragment target) {
    specialProductFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(AdvicesFragment target) {
    advicesFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(RichContentFragment target) {
    richContentFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(NewsFilterFragment target) {
    newsFilterFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(PromotionFilterFragment target) {
    promotionFilterFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CategoryActivity target) {
    categoryActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(CatalogActivity target) {
    // Uses the injector chained through scrollActivityInjector.
    catalogActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseCheckoutFragment target) {
    baseCheckoutFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(OpinionsFragment target) {
    opinionsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(SearchActivity target) {
    searchActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(SearchSuggestionContentProvider target) {
    searchSuggestionContentProviderInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileActivity2 target) {
    profileActivity2Injector.injectMembers(target);
  }

  @Override
  public void inject(CardFragment target) {
    cardFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileFragment target) {
    profileFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(DeliveryActivity target) {
    deliveryActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(ShopDeliveryParentFragment target) {
    shopDeliveryParentFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CartItemPresenter target) {
    cartItemPresenterInjector.injectMembers(target);
  }

  @Override
  public void inject(OrderSummaryFragment target) {
    orderSummaryFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ShopMapFragment target) {
    shopMapFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(XPressSelectFragment target) {
    xPressSelectFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(PaymentMethodFragment target) {
    paymentMethodFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CheckoutActivity target) {
    checkoutActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(DeliveryListFragment2 target) {
    // Routed to the injector built by DeliveryListFragmentInjector.
    deliveryListFragment2Injector.injectMembers(target);
  }

  @Override
  public void inject(PaymentTypeActivity target) {
    paymentTypeActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(ShippingListFragment target) {
    shippingListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ShippingVatSelector target) {
    shippingVatSelectorInjector.injectMembers(target);
  }

  @Override
  public void inject(ShippingActivity target) {
    shippingActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(OrderDetailActivity target) {
    orderDetailActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(OrderDetailFragment target) {
    orderDetailFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(TagCategoryFragment target) {
    // Routed to the injector built by CategoryFragmentInjector.
    tagCategoryFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(MenuFragment3 target) {
    menuFragment3Injector.injectMembers(target);
  }

  @Override
  public void inject(InboxRossneFragment target) {
    inboxRossneFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(InboxReccomendedFragment target) {
    inboxReccomendedFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CrmActivity target) {
    crmActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(MainSettingsFragment target) {
    mainSettingsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(InboxParentFragment target) {
    inboxParentFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CrmOffersFragment target) {
    crmOffersFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CrmHorizontalOffersFragment target) {
    crmHorizontalOffersFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(EmployeeFragment target) {
    employeeFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CrmUsefulDataFragment target) {
    crmUsefulDataFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(CrmCongratulationsFragment target) {
    crmCongratulationsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(SingleContentActivity target) {
    singleContentActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(ContentProductListFragment target) {
    contentProductListFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ContentListBaseFragment target) {
    contentListBaseFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(ContentListActivity target) {
    // Delegates to baseActivityInjector, with no fields of its own.
    contentListActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(GCMIntentService target) {
    gcmIntentServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(CardService target) {
    cardServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(SendRegIdService target) {
    sendRegIdServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(InboxActivity target) {
    inboxActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(MenuActivity target) {
    // Delegates to baseActivityInjector, with no fields of its own.
    menuActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(DeveloperOptionsFragment target) {
    developerOptionsFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(BledService target) {
    bledServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(BleSignifyService target) {
    bleSignifyServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginService target) {
    loginServiceInjector.injectMembers(target);
  }

  @Override
  public void inject(DiscountWidget target) {
    discountWidgetInjector.injectMembers(target);
  }

  @Override
  public void inject(ContentSecondLevelFragment target) {
    contentSecondLevelFragmentInjector.injectMembers(target);
  }

  /**
   * Collects the five modules the constructor reads. build() supplies a default for every module
   * except the CentaurosModule.
   */
  public static final class Builder {
    /**
     * ServiceModule handed to every web API factory.
     */
    private ServiceModule webModuleHolder;

    /**
     * NetworkModule, read only by RetrofitFactory.
     */
    private NetworkModule clientModuleHolder;

    /**
     * CentaurosModule behind the SharedPreferences, Context, AppBroadcaster and Gson providers. It
     * has no default.
     */
    private CentaurosModule basicUtilsModuleHolder;

    /**
     * StorageModule behind the preference-backed stores and the OrderForm, OrderHelper and
     * Saveable list providers.
     */
    private StorageModule helperModuleHolder;

    /**
     * SortModelModule behind the three sort model providers.
     */
    private SortModelModule sortModuleHolder;

    private Builder() {}

    /**
     * Fills unset modules with new default instances, fails if the CentaurosModule is missing,
     * then builds the graph. The builder keeps its modules, so a second build() call makes a
     * second component that shares those modules but has its own scoped instances.
     */
    public InjectorComponent build() {
      if (webModuleHolder == null) {
        this.webModuleHolder = new ServiceModule();
      }
      if (clientModuleHolder == null) {
        this.clientModuleHolder = new NetworkModule();
      }
      // Checked after the web and client defaults are assigned, so a failing build() still leaves
      // those two defaults set on this builder.
      if (basicUtilsModuleHolder == null) {
        throw new IllegalStateException("basicUtilsModule must be set");
      }
      if (helperModuleHolder == null) {
        this.helperModuleHolder = new StorageModule();
      }
      if (sortModuleHolder == null) {
        this.sortModuleHolder = new SortModelModule();
      }
      return new CentaurosComponent(this);
    }

    /**
     * Rejects null with a NullPointerException before assigning, so a failed call keeps any module
     * set earlier. Returns this for chaining.
     */
    public Builder setWebModule(ServiceModule webModule) {
      if (webModule == null) {
        throw new NullPointerException("webModule");
      }
      this.webModuleHolder = webModule;
      return this;
    }

    /**
     * Same null rule as setWebModule. This module reaches only the Retrofit factory.
     */
    public Builder setClientModule(NetworkModule clientModule) {
      if (clientModule == null) {
        throw new NullPointerException("clientModule");
      }
      this.clientModuleHolder = clientModule;
      return this;
    }

    /**
     * The one setter callers must use before build(). The exception message names
     * basicUtilsModule, matching the build-time check.
     */
    public Builder setBasicUtilsModule(CentaurosModule baseModule) {
      if (baseModule == null) {
        throw new NullPointerException("basicUtilsModule");
      }
      this.basicUtilsModuleHolder = baseModule;
      return this;
    }

    /**
     * Same null rule. A custom StorageModule changes every store and helper provider built from
     * helperModuleHolder.
     */
    public Builder setHelperModule(StorageModule storageModule) {
      if (storageModule == null) {
        throw new NullPointerException("helperModule");
      }
      this.helperModuleHolder = storageModule;
      return this;
    }

    /**
     * Same null rule. The module feeds the default, news and promotion sort model providers.
     */
    public Builder setSortModule(SortModelModule sortModule) {
      if (sortModule == null) {
        throw new NullPointerException("sortModule");
      }
      this.sortModuleHolder = sortModule;
      return this;
    }
  }
}
