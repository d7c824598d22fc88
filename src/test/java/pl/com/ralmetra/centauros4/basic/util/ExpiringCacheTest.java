/*
 * Tests `ExpiringCache`, which stores Gson-serialised values in SharedPreferences with a lifetime.
 * A value with a positive lifetime can be read back at once. An expired one gives the caller's
 * default, and the stored entry is deleted.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The plain `android.app.Application` is configured, so Robolectric does not create the app's own
 * application class for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpiringCacheTest {

    /**
     * Backed by the preferences file "cache", which the test also reads directly to check what is
     * left on disk.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("cache", Context.MODE_PRIVATE);
    private final ExpiringCache cache = new ExpiringCache(prefs, new Gson());

    @Test
    public void keepsAValueUntilItExpires() {
        // With a lifetime of 60000 the value is still valid when read straight away, so `get`
        // returns "abc".
        cache.put("abc", "ORDER_TOKEN", 60000);
        assertEquals("abc", cache.get(String.class, "ORDER_TOKEN"));

        // A lifetime of -1 makes the entry expire immediately, so the next read falls back to
        // "fallback".
        cache.put("old", "ORDER_DATE", -1);
        assertEquals("fallback", cache.getOrDefault(String.class, "ORDER_DATE", "fallback"));
        // The expired read also removed the entry, which is stored under the key with a "CACHE_"
        // prefix.
        assertNull(prefs.getString("CACHE_ORDER_DATE", null));
    }
}
