/*
 * Turns Retrofit service interfaces into callable clients, one provider method per interface. Each
 * method hands its interface class to the Retrofit it receives, so every client shares that
 * instance's base URL, HTTP client and converters. Factories such as BannerApiFactory,
 * CartApiFactory and BledApiFactory call these methods with a Retrofit from their provider. The
 * module holds no state of its own.
 */
package pl.com.ralmetra.centauros4.basic.provider;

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

import retrofit2.Retrofit;

/**
 * Callers cache or share the returned clients, because nothing here does.
 */
public class ServiceModule {

    /**
     * Retrofit.create builds a dynamic proxy for the interface and throws IllegalArgumentException
     * if the class is not an interface. Every method below follows this same pattern.
     */
    public BannerApi provideBannerApi(Retrofit retrofit) {
        return retrofit.create(BannerApi.class);
    }

    public DeliveryApi provideDeliveryApi(Retrofit retrofit) {
        return retrofit.create(DeliveryApi.class);
    }

    public NewsApi provideNewsApi(Retrofit retrofit) {
        return retrofit.create(NewsApi.class);
    }

    /**
     * The Retrofit passed in decides the server; nothing here picks one per interface.
     */
    public ProductService provideProductService(Retrofit retrofit) {
        return retrofit.create(ProductService.class);
    }

    public PromotionService providePromotionService(Retrofit retrofit) {
        return retrofit.create(PromotionService.class);
    }

    public ShopService provideShopService(Retrofit retrofit) {
        return retrofit.create(ShopService.class);
    }

    public ShoppingListService provideShoppingListService(Retrofit retrofit) {
        return retrofit.create(ShoppingListService.class);
    }

    public UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    public ContestApi provideContestApi(Retrofit retrofit) {
        return retrofit.create(ContestApi.class);
    }

    public OrderApi provideOrderApi(Retrofit retrofit) {
        return retrofit.create(OrderApi.class);
    }

    public SearchService provideSearchService(Retrofit retrofit) {
        return retrofit.create(SearchService.class);
    }

    public OpinionApi provideOpinionApi(Retrofit retrofit) {
        return retrofit.create(OpinionApi.class);
    }

    /**
     * Used by CartApiFactory, which rejects a null result.
     */
    public CartApi provideCartApi(Retrofit retrofit) {
        return retrofit.create(CartApi.class);
    }

    public PaymentApi providePaymentApi(Retrofit retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    public ShippingFormService provideShippingFormService(Retrofit retrofit) {
        return retrofit.create(ShippingFormService.class);
    }

    /**
     * Created from the same Retrofit as the other clients, so it talks to the same base URL unless
     * the interface's own annotations give full URLs.
     */
    public P24Api provideP24Api(Retrofit retrofit) {
        return retrofit.create(P24Api.class);
    }

    public LoyaltyApi provideLoyaltyApi(Retrofit retrofit) {
        return retrofit.create(LoyaltyApi.class);
    }

    public CrmPromotionService provideCrmPromotionService(Retrofit retrofit) {
        return retrofit.create(CrmPromotionService.class);
    }

    public EmployeeApi provideEmployeeApi(Retrofit retrofit) {
        return retrofit.create(EmployeeApi.class);
    }

    public DeviceApi provideDeviceApi(Retrofit retrofit) {
        return retrofit.create(DeviceApi.class);
    }

    /**
     * Used by BledApiFactory, which rejects a null result.
     */
    public BledApi provideBledApi(Retrofit retrofit) {
        return retrofit.create(BledApi.class);
    }
}
