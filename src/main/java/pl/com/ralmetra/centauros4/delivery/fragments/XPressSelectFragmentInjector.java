package pl.com.ralmetra.centauros4.delivery.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

/**
 * Injects properties into {@link XPressSelectFragment}.
 */
public final class XPressSelectFragmentInjector implements MembersInjector<XPressSelectFragment>
{

   /**
    * Injects FabMenuFragment members before the four fields of this class.
    */
   private final MembersInjector<FabMenuFragment>  body;
   /**
    * Field names differ from the fragment's fields. PreferenceStore goes to injector,
    * DeliveryHelper to deliveryStore, and OrderHelper to sessionStore.
    */
   private final Provider<PreferenceStore>         xPressDataProvider;
   private final Provider<DeliveryApi>             apiProvider;
   private final Provider<DeliveryHelper> componentProvider;
   private final Provider<OrderHelper>    xPressComponentProvider;


   /**
    * Creates new intance of injector
    * @param interfacepredecessor base injector
    * @param xPressDataProvider preference store provider
    * @param apiProvider api provider
    * @param componentProvider delivery helper store provider
    * @param xPressComponentProvider order data provider
    */
    public XPressSelectFragmentInjector(
        final MembersInjector<FabMenuFragment> interfacepredecessor,
        final Provider<PreferenceStore> xPressDataProvider, final Provider<DeliveryApi> apiProvider,
        final Provider<DeliveryHelper> componentProvider, final Provider<OrderHelper> xPressComponentProvider) {
      super();
      // Checked only when assertions are enabled. Otherwise a null provider fails at the first
      // injectMembers.
      assert interfacepredecessor != null;
      this.body = interfacepredecessor;
      assert xPressDataProvider != null;
      this.xPressDataProvider = xPressDataProvider;
      assert apiProvider != null;
      this.apiProvider = apiProvider;
      assert componentProvider != null;
      this.componentProvider = componentProvider;
      assert xPressComponentProvider != null;
      this.xPressComponentProvider = xPressComponentProvider;
   }

   @Override
   public void injectMembers(final XPressSelectFragment object)
   {
      // A null target is rejected before any provider is called.
      if (object == null)
      {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Base members are injected before the fields below. Keep this order when adding fields.
      this.body.injectMembers(object);
      // A PreferenceStore is assigned to the field named injector.
      object.injector = this.xPressDataProvider.get();
      object.deliveryApi = this.apiProvider.get();
      object.deliveryStore = this.componentProvider.get();
      // The OrderHelper provider fills sessionStore.
      object.sessionStore = this.xPressComponentProvider.get();
   }

   /**
    * Create new instance of injector
    * @param interfacepredecessor base injector
    * @param xPressDataProvider preference store provider
    * @param apiProvider api provider
    * @param componentProvider delivery helper store provider
    * @param xPressComponentProvider order data provider
    * @return created instance
    */
   public static MembersInjector<XPressSelectFragment> create(
       final MembersInjector<FabMenuFragment> interfacepredecessor,
       final Provider<PreferenceStore> xPressDataProvider, final Provider<DeliveryApi> apiProvider,
       final Provider<DeliveryHelper> componentProvider, final Provider<OrderHelper> xPressComponentProvider) {
      // Argument order must match the constructor. All provider types differ, so swapped arguments
      // fail to compile.
      return new XPressSelectFragmentInjector(interfacepredecessor, xPressDataProvider, apiProvider, componentProvider, xPressComponentProvider);
   }

}
