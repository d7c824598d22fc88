/*
 * Supplies app-wide objects built from the application instance: its default SharedPreferences,
 * the application as a Context, an AppBroadcaster and a configured Gson. Each method builds or
 * fetches its object on every call; the module itself caches nothing.
 */
package pl.com.ralmetra.centauros4.basic.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;

public class CentaurosModule {

    private CentaurosApp demoApplication;

    public CentaurosModule(CentaurosApp
                                   demoApplication) {
        this.demoApplication = demoApplication;
    }

    public SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(demoApplication);
    }

    public Context getAppContext() {
        return this.demoApplication;
    }

    public AppBroadcaster createPreferenceStore(Context appContext) {
        return new AppBroadcaster(appContext);
    }

    public Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The pattern has no zone offset and no fraction of a second.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // UPPER_CAMEL_CASE maps a Java field orderId to the JSON name OrderId.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        return gsonBuilder.create();
    }
}
