/*
 * Constructs the app's preference-backed stores and groups some of them. Most methods wrap the
 * injected SharedPreferences with an AppBroadcaster, Context or Gson as needed. createRepository
 * combines two stores built by other methods into an OrderHelper, and createStoreList bundles
 * CartHelper and UserSession as Saveable. Each method calls a constructor or Arrays.asList and
 * keeps no reference, so sharing depends only on how callers cache the results.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import pl.com.ralmetra.centauros4.basic.host.Saveable;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderForm;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.prefs.PaymentHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.ExpiringCache;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public class StorageModule {
    /**
     * CartHelper and UserSession take the same pair of inputs, so both can be handed one
     * AppBroadcaster when the caller passes the same instance.
     */
    public CartHelper createPrefsStore(SharedPreferences sharedPreferences, AppBroadcaster contextStore) {
        return new CartHelper(sharedPreferences, contextStore);
    }
    public UserSession createSecureStore(SharedPreferences sharedPreferences, AppBroadcaster contextStore) {
        return new UserSession(sharedPreferences, contextStore);
    }
    public DeliveryHelper createConfigStore(SharedPreferences sharedPreferences, Context context) {
        return new DeliveryHelper(sharedPreferences, context);
    }
    public PreferenceStore createSessionStore(SharedPreferences sharedPreferences) {
        return new PreferenceStore(sharedPreferences);
    }
    public PaymentHelper createCacheStore(SharedPreferences sharedPreferences) {
        return new PaymentHelper(sharedPreferences);
    }
    /**
     * The Gson supplied here is what ExpiringCache receives; no Gson is created in this module.
     */
    public ExpiringCache createSyncStore(SharedPreferences sharedPreferences, Gson gson) {
        return new ExpiringCache(sharedPreferences, gson);
    }
    /**
     * OrderHelper only gets the stores passed in. It does not call createSyncStore or
     * createConfigStore itself.
     */
    public OrderHelper createRepository(ExpiringCache syncStore,
                                        DeliveryHelper configStore) {
        return new OrderHelper(syncStore, configStore);
    }
    /**
     * Takes no inputs and returns a new OrderForm on each call.
     */
    public OrderForm createDefaultHolder() {
        return new OrderForm();
    }
    public AppSettings createFileStore(SharedPreferences sharedPreferences, Context context) {
        return new AppSettings(sharedPreferences, context);
    }
    /**
     * Arrays.asList returns a fixed-size list backed by the array, in the order CartHelper then
     * UserSession. add or remove throw UnsupportedOperationException, while set writes through.
     */
    public List<Saveable> createStoreList(CartHelper prefsStore, UserSession secureStore) {
        return Arrays.asList(new Saveable[]{prefsStore, secureStore});
    }
}
