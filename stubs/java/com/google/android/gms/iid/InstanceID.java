/*
 * Stand-in for Google's Instance ID client (com.google.android.gms.iid, play-services-iid), which
 * no Maven repository serves. getToken makes a random token on this device the first time it is
 * asked for a sender and scope, keeps it in the app's private preferences and hands out the same
 * one afterwards. Like Google's, it can't make one while the device has no network connection.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

public class InstanceID {

    private static InstanceID instance;

    private final Context app;
    private final SharedPreferences store;
    private final ConnectivityManager connectivity;

    private InstanceID(Context context) {
        app = context.getApplicationContext();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        store = context.getApplicationContext().getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        // One per application: a new application (as each test has) gets its own.
        if (instance == null || instance.app != context.getApplicationContext())
            instance = new InstanceID(context);
        return instance;
    }

    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = store.getString(key, null);
        if (token == null) {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected())
                throw new IOException("SERVICE_NOT_AVAILABLE");
            byte[] bytes = new byte[105];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            store.edit().putString(key, token).apply();
        }
        return token;
    }
}
