/*
 * Lists the member-injection entry points: each void inject overload takes an object already built
 * elsewhere and fills its injected fields in place. Callers pick an overload by the static type of
 * their argument, so each type that needs its own fields filled has its own method.
 * ProductCartPresenter.refresh is one such caller, which passes itself. InjectorComponent extends
 * this interface without adding anything.
 */
package pl.com.ralmetra.centauros4.basic.injection;

import pl.com.ralmetra.centauros4.CRM.CrmActivity;
import pl.com.ralmetra.centauros4.CRM.InboxActivity;
import pl.com.ralmetra.centauros4.CRM.fragments.CardFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmCongratulationsFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmHorizontalOffersFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmOffersFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.CrmUsefulDataFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxParentFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxReccomendedFragment;
import pl.com.ralmetra.centauros4.CRM.fragments.InboxRossneFragment;
import pl.com.ralmetra.centauros4.CRM.service.CardService;
import pl.com.ralmetra.centauros4.widget.BarcodeWidget;
import pl.com.ralmetra.centauros4.widget.DiscountWidget;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.SearchSuggestionContentProvider;
import pl.com.ralmetra.centauros4.basic.cart.ProductCartPresenter;
import pl.com.ralmetra.centauros4.ble.BleSignifyService;
import pl.com.ralmetra.centauros4.ble.BledService;
import pl.com.ralmetra.centauros4.catalog.CatalogActivity;
import pl.com.ralmetra.centauros4.catalog.fragments.BrandSelectFragment;
import pl.com.ralmetra.centauros4.catalog.fragments.FullSortFragment;
import pl.com.ralmetra.centauros4.catalog.fragments.ProductListFragment;
import pl.com.ralmetra.centauros4.category.CategoryActivity;
import pl.com.ralmetra.centauros4.category.fragments.CategorySelectFragment;
import pl.com.ralmetra.centauros4.category.fragments.TagCategoryFragment;
import pl.com.ralmetra.centauros4.checkout.CheckoutActivity;
import pl.com.ralmetra.centauros4.checkout.PaymentTypeActivity;
import pl.com.ralmetra.centauros4.checkout.adapters.CartItemPresenter;
import pl.com.ralmetra.centauros4.checkout.fragmets.BaseCheckoutFragment;
import pl.com.ralmetra.centauros4.checkout.fragmets.OrderSummaryFragment;
import pl.com.ralmetra.centauros4.checkout.fragmets.PaymentMethodFragment;
import pl.com.ralmetra.centauros4.content.ContentListActivity;
import pl.com.ralmetra.centauros4.content.SingleContentActivity;
import pl.com.ralmetra.centauros4.content.fragments.ContentListBaseFragment;
import pl.com.ralmetra.centauros4.content.fragments.ContentProductListFragment;
import pl.com.ralmetra.centauros4.content.fragments.ContentSecondLevelFragment;
import pl.com.ralmetra.centauros4.contest.fragments.ContestRandomFragment;
import pl.com.ralmetra.centauros4.delivery.DeliveryActivity;
import pl.com.ralmetra.centauros4.delivery.fragments.DeliveryListFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.DeliveryListFragment2;
import pl.com.ralmetra.centauros4.delivery.fragments.ShopDeliveryParentFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.ShopMapFragment;
import pl.com.ralmetra.centauros4.delivery.fragments.XPressSelectFragment;
import pl.com.ralmetra.centauros4.employee.fragment.EmployeeFragment;
import pl.com.ralmetra.centauros4.gcm.GCMIntentService;
import pl.com.ralmetra.centauros4.gcm.GcmRegistrationIntentService;
import pl.com.ralmetra.centauros4.gcm.SendRegIdService;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.menu.fragments.MenuFragment;
import pl.com.ralmetra.centauros4.menu.fragments.MenuFragment3;
import pl.com.ralmetra.centauros4.news.fragments.NewsFilterFragment;
import pl.com.ralmetra.centauros4.news.fragments.NewsFragment;
import pl.com.ralmetra.centauros4.news.fragments.NewsListFragment;
import pl.com.ralmetra.centauros4.news.fragments.ProductSmallListFragment;
import pl.com.ralmetra.centauros4.opinions.fragments.OpinionsFragment;
import pl.com.ralmetra.centauros4.order.OrderDetailActivity;
import pl.com.ralmetra.centauros4.order.fragment.OrderDetailFragment;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.product.fragments.AbstractExpandableContent;
import pl.com.ralmetra.centauros4.product.fragments.AdvicesFragment;
import pl.com.ralmetra.centauros4.product.fragments.CommentFragment;
import pl.com.ralmetra.centauros4.product.fragments.ProductDetailFragment;
import pl.com.ralmetra.centauros4.product.fragments.ProductFragment;
import pl.com.ralmetra.centauros4.product.fragments.PromotionProductsFragmentDetail;
import pl.com.ralmetra.centauros4.product.fragments.RichContentFragment;
import pl.com.ralmetra.centauros4.product.fragments.SimilarProductsFragment;
import pl.com.ralmetra.centauros4.product.fragments.SpecialProductFragment;
import pl.com.ralmetra.centauros4.profile.LoginService;
import pl.com.ralmetra.centauros4.profile.ProfileActivity;
import pl.com.ralmetra.centauros4.profile.ProfileActivity2;
import pl.com.ralmetra.centauros4.profile.fragments.LoginFragment;
import pl.com.ralmetra.centauros4.profile.fragments.OrdersListFragment;
import pl.com.ralmetra.centauros4.profile.fragments.ProfileFragment;
import pl.com.ralmetra.centauros4.profile.fragments.RegisterFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionFilterFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.PromotionProductsFragment;
import pl.com.ralmetra.centauros4.promotion.fragments.RelatedProductsFragment;
import pl.com.ralmetra.centauros4.scanner.ScannerActivity;
import pl.com.ralmetra.centauros4.search.SearchActivity;
import pl.com.ralmetra.centauros4.search.fragments.SearchSuggestionFragment;
import pl.com.ralmetra.centauros4.settings.fragment.DeveloperOptionsFragment;
import pl.com.ralmetra.centauros4.settings.fragment.MainSettingsFragment;
import pl.com.ralmetra.centauros4.shipping.ShippingActivity;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingListFragment;
import pl.com.ralmetra.centauros4.shipping.fragments.ShippingVatSelector;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListListFragment;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListPagerFragment;
import pl.com.ralmetra.centauros4.shoppingList.fragments.ShoppingListProductFragment;
import pl.com.ralmetra.centauros4.splash.SplashActivity;
import pl.com.ralmetra.centauros4.splash.fragments.SplashFragment;
import pl.com.ralmetra.centauros4.test.TestActivity;

/**
 * No method returns anything, so success shows only in the filled fields; the caller must inject
 * before reading them, as ProductCartPresenter shows, whose Lazy fields stay null until then.
 */
public interface ActivityInjector {
  /**
   * Java picks the overload with the most specific parameter type that the argument's static type
   * fits; a type that fits two unrelated listed types makes the call ambiguous and it won't
   * compile.
   */
  void inject(CrmActivity activity);

  void inject(InboxActivity activity);

  void inject(CardFragment fragment);

  void inject(CrmCongratulationsFragment fragment);

  void inject(CrmUsefulDataFragment fragment);

  void inject(InboxParentFragment fragment);

  void inject(InboxReccomendedFragment fragment);

  void inject(InboxRossneFragment fragment);

  void inject(CrmOffersFragment fragment);

  void inject(CrmHorizontalOffersFragment fragment);

  /**
   * Services and widgets use the same contract as screens: their fields are unset until they call
   * the matching overload themselves.
   */
  void inject(CardService service);

  void inject(BarcodeWidget widget);

  void inject(DiscountWidget widget);

  /**
   * A literal inject(null) won't compile, since it fits every reference-type overload; a typed
   * null variable compiles and picks the overload for its type.
   */
  void inject(CentaurosApp app);

  /**
   * A call made with a reference declared as RalmetraBaseActivity resolves here, even when the
   * object is a more specific listed activity.
   */
  void inject(RalmetraBaseActivity activity);

  void inject(SearchSuggestionContentProvider provider);

  /**
   * ProductCartPresenter.refresh passes this with static type ProductCartPresenter, so on a
   * component of this type the call binds here; ProductCartPresenterFactory.injectMembers shows
   * the effect: base-class members first, then the five Lazy fields.
   */
  void inject(ProductCartPresenter presenter);

  void inject(BleSignifyService service);

  void inject(BledService service);

  void inject(CatalogActivity activity);

  void inject(BrandSelectFragment fragment);

  void inject(FullSortFragment fragment);

  void inject(ProductListFragment fragment);

  void inject(CategoryActivity activity);

  void inject(CategorySelectFragment fragment);

  void inject(TagCategoryFragment fragment);

  void inject(CheckoutActivity activity);

  void inject(PaymentTypeActivity activity);

  /**
   * A separate overload from ProductCartPresenter's, so a CartItemPresenter gets the members that
   * belong to its own type.
   */
  void inject(CartItemPresenter presenter);

  void inject(BaseCheckoutFragment fragment);

  void inject(OrderSummaryFragment fragment);

  void inject(PaymentMethodFragment fragment);

  void inject(ContentListActivity activity);

  void inject(SingleContentActivity activity);

  void inject(ContentListBaseFragment fragment);

  void inject(ContentSecondLevelFragment fragment);

  void inject(ContentProductListFragment fragment);

  void inject(ContestRandomFragment fragment);

  void inject(DeliveryActivity activity);

  void inject(ShopDeliveryParentFragment fragment);

  void inject(ShopMapFragment fragment);

  void inject(XPressSelectFragment fragment);

  /**
   * DeliveryListFragment and DeliveryListFragment2 are separate overloads; each call binds to the
   * one matching the argument's static type, not to the similar name.
   */
  void inject(DeliveryListFragment fragment);

  void inject(DeliveryListFragment2 fragment);

  void inject(EmployeeFragment fragment);

  /**
   * These overloads take the argument types named here, and a call binds by the type the caller
   * passes.
   */
  void inject(GCMIntentService intentService);

  void inject(GcmRegistrationIntentService intentService);

  void inject(SendRegIdService intentService);

  void inject(MenuActivity activity);

  void inject(MenuFragment3 fragment);

  void inject(MenuFragment fragment);

  void inject(NewsFilterFragment fragment);

  void inject(NewsFragment fragment);

  void inject(NewsListFragment fragment);

  void inject(ProductSmallListFragment fragment);

  void inject(OpinionsFragment fragment);

  void inject(OrderDetailActivity activity);

  void inject(OrderDetailFragment fragment);

  void inject(ProductActivity activity);

  void inject(AbstractExpandableContent fragment);

  void inject(AdvicesFragment fragment);

  void inject(CommentFragment fragment);

  void inject(ProductDetailFragment fragment);

  void inject(ProductFragment fragment);

  void inject(RichContentFragment fragment);

  void inject(SpecialProductFragment fragment);

  void inject(PromotionProductsFragmentDetail fragment);

  void inject(SimilarProductsFragment fragment);

  void inject(LoginService service);

  /**
   * ProfileActivity2 and ProfileActivity are distinct overloads, and neither one stands in for the
   * other at compile time.
   */
  void inject(ProfileActivity2 activity);

  void inject(ProfileActivity activity);

  void inject(LoginFragment fragment);

  void inject(OrdersListFragment fragment);

  void inject(ProfileFragment fragment);

  void inject(RegisterFragment fragment);

  void inject(PromotionFilterFragment fragment);

  void inject(PromotionFragment fragment);

  void inject(RelatedProductsFragment fragment);

  void inject(PromotionProductsFragment fragment);

  void inject(ScannerActivity activity);

  void inject(SearchActivity activity);

  void inject(SearchSuggestionFragment fragment);

  void inject(DeveloperOptionsFragment fragment);

  void inject(MainSettingsFragment fragment);

  void inject(ShippingActivity activity);

  void inject(ShippingListFragment fragment);

  void inject(ShippingVatSelector fragment);

  void inject(ShoppingListListFragment fragment);

  void inject(ShoppingListPagerFragment fragment);

  void inject(ShoppingListProductFragment fragment);

  void inject(SplashActivity activity);

  void inject(SplashFragment fragment);

  /**
   * The last overload; a type with no overload of its own here can only be injected through a
   * listed supertype, if it has one.
   */
  void inject(TestActivity activity);
}
