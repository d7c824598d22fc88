/*
 * Hosts the paginated content list. After base setup and injection it turns on the drawer
 * indicator and shows a ContentListBaseFragment. That fragment casts this activity to
 * ContentListener and hands it to list rows for their clicks.
 */
package pl.com.ralmetra.centauros4.content;

import android.os.Bundle;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.content.fragments.ContentListBaseFragment;
import pl.com.ralmetra.centauros4.content.listener.ContentListener;

public class ContentListActivity extends RalmetraBaseActivity implements ContentListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        setDrawerIndicatorEnabled(true);
        showFragment(ContentListBaseFragment.newInstance(), false);
    }
}
