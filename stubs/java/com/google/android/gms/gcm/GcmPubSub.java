/*
 * Stand-in for Google's topic subscription client (com.google.android.gms.gcm, play-services-gcm),
 * which no Maven repository serves. subscribe records each topic under the token it was made for
 * in the app's private preferences; no message service is contacted.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GcmPubSub {

    private static GcmPubSub instance;

    private final Context app;
    private final SharedPreferences store;

    private GcmPubSub(Context context) {
        app = context.getApplicationContext();
        store = context.getApplicationContext().getSharedPreferences("com.google.android.gms.gcm", Context.MODE_PRIVATE);
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        // One per application: a new application (as each test has) gets its own.
        if (instance == null || instance.app != context.getApplicationContext())
            instance = new GcmPubSub(context);
        return instance;
    }

    public synchronized void subscribe(String token, String topic, Bundle extras) throws IOException {
        Set<String> topics = new HashSet<>(store.getStringSet(token, new HashSet<String>()));
        topics.add(topic);
        store.edit().putStringSet(token, topics).apply();
    }
}
