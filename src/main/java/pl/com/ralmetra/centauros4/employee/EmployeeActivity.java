/*
 * Hosts the employee screen: on creation it shows an EmployeeFragment through the base activity
 * and turns on the navigation drawer toggle.
 */
package pl.com.ralmetra.centauros4.employee;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.employee.fragment.EmployeeFragment;

public class EmployeeActivity extends RalmetraBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showFragment(new EmployeeFragment(), false);

		setDrawerIndicatorEnabled(true); // the drawer toggle instead of the back arrow

	}
}
