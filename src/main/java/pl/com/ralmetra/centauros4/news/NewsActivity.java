/*
 * Hosts the news screen. On first creation it shows a NewsFragment tagged "news". refresh brings
 * the app bar back when it is offset, then shows NewsFilterFragment. It sets up no navigation
 * drawer entries, and onActivityResult only defers to the base class.
 */
package pl.com.ralmetra.centauros4.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.View;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.news.interfaces.NewsSortCallback;
import pl.com.ralmetra.centauros4.news.fragments.NewsFilterFragment;
import pl.com.ralmetra.centauros4.news.fragments.NewsFragment;

public class NewsActivity extends ScrollBaseActivity implements NewsSortCallback {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null after recreation, when the fragment manager restores the
        // existing fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            showFragment(new NewsFragment(), "news", false);
        }
    }

    @Override
    public void setupNavigation(NavigationView drawer) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void refresh() {
        // Matches only an exact 400 offset. Moving by -400 over 300 ms brings the header back to
        // 0. Any other offset is left unchanged. The header is the app bar.
        View headerView = findViewById(R.id.app_bar_layout);
        if ((float) headerView.getTranslationY() == 400)
            headerView.animate().translationYBy(-400).setDuration(300L).start();

        showFragment(new NewsFilterFragment(), true);
    }
}
