package pl.com.ralmetra.centauros4.delivery.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.ShopService;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;

/**
 * Injects properties into {@link ShopMapFragment}.
 */
public final class ShopMapFragmentInjector implements MembersInjector<ShopMapFragment>
{

   /**
    * Base injector for FabMenuFragment; runs before shopService is set.
    */
   private final MembersInjector<FabMenuFragment> body;
   private final Provider<ShopService>            shopApiProvider;


   /**
    * Create new injector
    * @param interfacepredecessor Supertype injector
    * @param shopApiProvider Shop service provider
    */
   public ShopMapFragmentInjector(final MembersInjector<FabMenuFragment> interfacepredecessor, final Provider<ShopService> shopApiProvider)
   {
      super();
      // Effective only when assertions are enabled.
      assert interfacepredecessor != null;
      this.body = interfacepredecessor;
      assert shopApiProvider != null;
      this.shopApiProvider = shopApiProvider;
   }

   @Override
   public void injectMembers(final ShopMapFragment object)
   {
      if (object == null)
      {
         // A null target is rejected before any provider is touched.
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Supertype first, then the single field of this class.
      this.body.injectMembers(object);
      object.shopService = this.shopApiProvider.get();
   }

   /**
    * Injects {@link ShopMapFragment} members
    * @param interfacepredecessor constructor parameter
    * @param shopApiProvider constructor parameter
    * @return injector instance
    */
   public static MembersInjector<ShopMapFragment> create(final MembersInjector<FabMenuFragment> interfacepredecessor, final Provider<ShopService> shopApiProvider)
   {
      return new ShopMapFragmentInjector(interfacepredecessor, shopApiProvider);
   }

}
