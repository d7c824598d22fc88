/*
 * Keeps two app settings, a base URL and a splash-screen flag, cached in fields and mirrored in
 * SharedPreferences. The constructor reads both once. Each setter updates its field and
 * immediately writes both values back through saveSettings, so the getters never touch storage.
 */
package pl.com.ralmetra.centauros4.basic.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.host.Saveable;

public class AppSettings implements Saveable {

    private SharedPreferences preferences;
    private Context context;

    private String url;
    private boolean splashEnabled;

    public AppSettings(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
        // When no URL has been stored, the default is the first entry of the developerOptions
        // string array.
        this.url = this.preferences.getString("URL", context.getResources().getStringArray(R.array.developerOptions)[0]);
        this.splashEnabled = this.preferences.getBoolean("SPLASH_ACTIVITY_ENABLED", true);
    }

    @Override
    public void saveSettings() {
        // apply() writes asynchronously; these key strings must stay identical to the ones read in
        // the constructor.
        preferences
                .edit()
                .putString("URL", url)
                .putBoolean("SPLASH_ACTIVITY_ENABLED", splashEnabled)
                .apply();
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public void setSplashEnabled(boolean splashEnabled) {
        this.splashEnabled = splashEnabled;
        saveSettings();
    }

    public void setUrlIndex(int urlIndex) {
        // An index outside the array throws before url or storage changes.
        this.url = context.getResources().getStringArray(R.array.developerOptions)[urlIndex];
        saveSettings();
    }

    public String getUrl() {
        return url;
    }
}
