/*
 * Shows CrmCongratulationsFragment under a red toolbar with no title, no up arrow, no navigation
 * icon and no toolbar actions, so the toolbar offers no way back.
 */
package pl.com.ralmetra.centauros4.CRM;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import pl.com.ralmetra.centauros4.CRM.fragments.CrmCongratulationsFragment;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;

public class CongratulationsActivity extends RalmetraBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(CrmCongratulationsFragment.newInstance(), false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Activity.getColor(int) exists only from API 23 (M), so older versions read the same
        // colour through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.setBackgroundColor(getColor(R.color.red));
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
        }
        setTitle("");
        setToolbarActionsVisible(false);
        toolbar.setNavigationIcon(null);
    }

}
