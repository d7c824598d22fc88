/*
 * Holds build constants: a device label joined from manufacturer, model and SDK level, and a
 * device ID that is fixed from testMode when the class loads.
 */
package pl.com.ralmetra.centauros4.basic;

import android.os.Build;

public class BuildInfo {
    public static final String DEVICE_INFO = Build.MANUFACTURER + "_" + Build.MODEL + "_API_" + Build.VERSION.SDK_INT;

    public static boolean testMode = false;
    public static final String DEVICE_ID = testMode ? "3a271a184be6eed5" : "6392d03c4521b001";
}
