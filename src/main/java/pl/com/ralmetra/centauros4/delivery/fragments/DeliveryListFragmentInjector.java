package pl.com.ralmetra.centauros4.delivery.fragments;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;

/**
 * Injects properties into {@link DeliveryListFragment2}.
 */
public final class DeliveryListFragmentInjector implements MembersInjector<DeliveryListFragment2>
{

   /**
    * Fragment-level members are injected through body before the fields of this class.
    */
   private final MembersInjector<Fragment>      body;
   private final Provider<DeliveryApi> deliveryApiProvider;
   private final Provider<DeliveryHelper> componentProvider;
   private final Provider<AppBroadcaster> dataSourceProvider;


   /**
    * Create new injector
    * @param body Supertype injector
    * @param deliveryApiProvider Shop's delivery api provider
    * @param componentProvider Delivery helper provider
    * @param dataSourceProvider App broadcaster provider
    */
   public DeliveryListFragmentInjector(MembersInjector<Fragment> body, Provider<DeliveryApi> deliveryApiProvider, Provider<DeliveryHelper> componentProvider, Provider<AppBroadcaster> dataSourceProvider) {
      // These checks run only when assertions are enabled. Otherwise a null provider is stored and
      // fails at the first injectMembers.
      assert body != null;
      this.body = body;
      assert deliveryApiProvider != null;
      this.deliveryApiProvider = deliveryApiProvider;
      assert componentProvider != null;
      this.componentProvider = componentProvider;
      assert dataSourceProvider != null;
      this.dataSourceProvider = dataSourceProvider;
   }

    @Override
   public void injectMembers(DeliveryListFragment2 object)
   {
      // Fails immediately with a clear message instead of partway through injection.
      if (object == null)
      {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Supertype members first, then this class's own fields. Keep this order when adding fields.
      this.body.injectMembers(object);

        // Every injection asks the providers again. Whether the same instance comes back depends
        // on how each provider is scoped.
        object.deliveryApi = deliveryApiProvider.get();
        object.component = componentProvider.get();
        // dataSourceProvider supplies the AppBroadcaster stored in appSettings.
        object.appSettings = dataSourceProvider.get();
    }

   /**
    * Injects members of {@link DeliveryListFragment2}
    * @param body Supertype injector
    * @param deliveryApiProvider Shop's delivery api provider
    * @param componentProvider Delivery helper provider
    * @param dataSourceProvider App broadcaster provider
    * @return new injector instance
    */
   public static MembersInjector<DeliveryListFragment2> create(MembersInjector<Fragment> body, Provider<DeliveryApi> deliveryApiProvider, Provider<DeliveryHelper> componentProvider, Provider<AppBroadcaster> dataSourceProvider) {
      return new DeliveryListFragmentInjector(body, deliveryApiProvider, componentProvider, dataSourceProvider);
   }

}
