/*
 * Shows a screen on the shared base activity whose only change is turning off the navigation
 * drawer after the base setup.
 */
package pl.com.ralmetra.centauros4.settings;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;

public class RateAppActivity extends RalmetraBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerEnabled(false);
    }
}
