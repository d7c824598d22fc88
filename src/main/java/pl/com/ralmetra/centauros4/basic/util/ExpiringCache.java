/*
 * Stores Gson-serialized values in SharedPreferences with an expiry time. Each key uses two
 * entries: CACHE_<key> for the JSON and CACHE_<key>_TIME for the expiry in milliseconds. A read
 * drops an entry whose time has passed. Put, remove and reads of a live entry each start a
 * background thread that scans all preferences and removes expired entries.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

public class ExpiringCache {


    SharedPreferences prefs;
    Gson gson;

    public ExpiringCache(SharedPreferences prefs, Gson gson) {
        this.prefs = prefs;
        this.gson = gson;
    }


    public <T> T getOrDefault(Class<T> clazz, String key, T defaultValue) {
        if (key == null) throw new NullPointerException("key can not be null");

        // An expiry of 0 means no stored entry, so the default is returned.
        long expires = prefs.getLong(timeKey(key), 0);

        if (expires != 0) {
            if (expires < System.currentTimeMillis()) {
                remove(key);
            } else {
                // If the time entry exists but the JSON entry does not, "{}" is parsed, which
                // yields an object with default field values rather than defaultValue.
                T object = gson.fromJson(prefs.getString(cacheKey(key), "{}"), clazz);
                purgeExpired();
                return object;
            }
        }

        return defaultValue;
    }


    public <T> T get(Class<T> clazz, String key) {
        return getOrDefault(clazz, key, null);
    }

    private String cacheKey(String key) {
        return "CACHE_" + key;
    }

    public void remove(String key) {
        if (key == null) throw new NullPointerException("key can not be null");

        prefs.edit().remove(cacheKey(key)).remove(timeKey(key)).apply();

        purgeExpired();

    }


    public <T> void put(T value, String key, long timeInMillis) {
        if (key == null) throw new NullPointerException("key can not be null");

        // Storing null is treated as removing the key.
        if (value == null) {
            remove(key);
        } else {
            // Example: a put at time 1000 with 60000 stores expiry 61000; a get at 61001 removes
            // the entry and returns the default.
            long expires = System.currentTimeMillis() + timeInMillis;

            // commit writes synchronously. The lock on this is the same one the purge thread takes
            // for its re-check, so that re-check cannot interleave with a put.
            synchronized (this) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong(timeKey(key), expires);
                edit.putString(cacheKey(key), gson.toJson(value));
                edit.commit();
            }

            purgeExpired();
        }
    }

    private String timeKey(String key) {
        return cacheKey(key) + "_TIME";
    }


    public void purgeExpired() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, ?> all = prefs.getAll();

                for (String key : all.keySet()) {
                    // Only time entries match. The cache key is recovered by stripping the prefix
                    // and suffix, so "CACHE_user_TIME" gives "user".
                    if (key.matches("CACHE_.*_TIME")) {

                        // Converting through String.valueOf reads back the Long stored by putLong.
                        long expires = Long.valueOf(String.valueOf(all.get(key)));

                        if (expires < System.currentTimeMillis()) {
						    String name = key.substring("CACHE_".length(), key.length() - "_TIME".length());

                            synchronized (ExpiringCache.this) {
                                // Re-read the expiry so an entry stored again since the snapshot is kept.
                                if (prefs.getLong(key, 0) < System.currentTimeMillis()) {
                                    remove(name);
                                }
                            }
                        }
                    }
                }
            }

        }).start();

    }
}
