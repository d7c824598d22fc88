/*
 * Measures wall-clock time elapsed since start() and logs each lap under "TIME " plus the tag.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.util.Log;

public class TimeLogger {

    boolean enabled = true;
    boolean verbose = true;

    int lapCount = 0;
    long startTime;
    String tag = "";

    /**
     * This constructor does not call start, so start must be called before lap for the deltas to
     * mean anything.
     */
    public TimeLogger() {
    }

    public TimeLogger(String tag) {
        this.tag = tag;
        start();
    }

    public void start() {
        this.lapCount = 0;

        if (enabled && verbose) {
            Log.i("TIME " + tag, "START REGISTER TIME");
        }

        startTime = System.currentTimeMillis();
    }

    public long lap() {
        return lap("");
    }

    /**
     * Each lap measures from start, not from the previous lap: starting at 1000, laps at 1250 and
     * 1400 return 250 and 400, logged as laps 0 and 1.
     */
    public long lap(String message) {
        long delta = System.currentTimeMillis() - startTime;

        if (enabled && verbose) {
            Log.i("TIME " + tag, message +" " + lapCount + " :" + delta);
        }

        lapCount++;
        return delta;
    }


}
