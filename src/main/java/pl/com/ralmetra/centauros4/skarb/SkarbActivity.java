/*
 * Activity whose onCreate runs the base activity's setup and then calls checkEmployee, which has
 * an empty body; it is the SkarbView implementation.
 */
package pl.com.ralmetra.centauros4.skarb;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.skarb.view.SkarbView;

public class SkarbActivity extends RalmetraBaseActivity implements SkarbView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkEmployee();
    }

    public void checkEmployee() {

    }
}
