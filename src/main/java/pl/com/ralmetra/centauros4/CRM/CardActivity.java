/*
 * Hosts a single CardFragment, which it passes to the base activity's showFragment with the flag
 * set to false once the base activity has finished its own setup.
 */
package pl.com.ralmetra.centauros4.CRM;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.CRM.fragments.CardFragment;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;

public class CardActivity extends RalmetraBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        showFragment(new CardFragment(), false);
    }

}
