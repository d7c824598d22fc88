package pl.com.ralmetra.centauros4.delivery.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;

/**
 * Injects properties into {@link ShopDeliveryParentFragment}.
 */
public final class ShopDeliveryParentFragmentInjector implements MembersInjector<ShopDeliveryParentFragment>
{

   /**
    * body is typed on FabMenuFragment, so ShopDeliveryParentFragment must be a FabMenuFragment
    * subtype for injectMembers to compile.
    */
   private final MembersInjector<FabMenuFragment> body;
   private final Provider<DeliveryApi>            apiProvider;
   private final Provider<ShopService>            shopApiProvider;


   /**
    * Create new injector
    *
    * @param interfacepredecessor Supertype injector
    * @param apiProvider Shop's delivery api provider
    * @param shopApiProvider Shop service provider
    */
   public ShopDeliveryParentFragmentInjector(final MembersInjector<FabMenuFragment> interfacepredecessor, final Provider<DeliveryApi> apiProvider, Provider<ShopService> shopApiProvider)
   {
      super();
      // Null checks apply only with assertions enabled. A null provider otherwise surfaces at the
      // first injection.
      assert interfacepredecessor != null;
      this.body = interfacepredecessor;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
      assert shopApiProvider != null;
      this.shopApiProvider = shopApiProvider;
   }

   @Override
   public void injectMembers(final ShopDeliveryParentFragment object)
   {
      // Rejects a null target before any provider is called.
      if (object == null)
      {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Base class members are injected before the two fields below.
      this.body.injectMembers(object);
      object.deliveryApi = this.apiProvider.get();
      // The ShopService instance lands in the field named shopInfoApi.
      object.shopInfoApi = shopApiProvider.get();
   }

   /**
    * Injects {@link ShopDeliveryParentFragment} members
    * @param interfacepredecessor constructor parameter
    * @param apiProvider constructor parameter
    * @param shopApiProvider constructor parameter
    * @return instance of injector
    */
   public static MembersInjector<ShopDeliveryParentFragment> create(final MembersInjector<FabMenuFragment> interfacepredecessor, final Provider<DeliveryApi> apiProvider, Provider<ShopService> shopApiProvider)
   {
      return new ShopDeliveryParentFragmentInjector(interfacepredecessor, apiProvider, shopApiProvider);
   }

}
