package pl.com.ralmetra.centauros4.content;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.contest.adapter.ContestInfoAdapter;
import pl.com.ralmetra.centauros4.contest.fragments.ContestRandomFragment;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.news.NewsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Articles: the drawer's "Artykuły", pages of the list up to the last, an article's page. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Test
    public void pagedListAndArticle() throws Exception {
        Device d = new Device();
        try {
            Activity articles = d.drawer(d.home(), R.id.menu_artykuły);
            RecyclerView list = articles.findViewById(R.id.article_list_recycler_view);
            // page 1 holds two, the newest first; scrolling to its end brings page 2 (the last)
            d.waitFor(() -> list.getAdapter().getItemCount() == 2);
            d.waitFor(() -> Device.texts(articles).contains("Odporność jesienią"));
            // each scroll to the end asks for the next page; page 3 is empty, so the list stays
            d.waitFor(() -> {
                list.scrollBy(0, 10000);
                return Device.texts(articles).contains("Jak chronić skórę zimą");
            });
            list.scrollBy(0, 10000);
            d.waitFor(() -> articles.findViewById(R.id.loading_content_progress_bar).getVisibility() != View.VISIBLE);
            assertEquals(3, list.getAdapter().getItemCount());

            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content_card).performClick();
            Activity article = d.nextActivity(articles);
            d.waitFor(() -> Device.texts(article).contains("Jak chronić skórę zimą"));
            WebView text = article.findViewById(R.id.content_description);
            assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("Pięć porad na mroźne dni."));
            assertEquals(View.VISIBLE, article.findViewById(R.id.content_image).getVisibility());
            // its header picture, a path on the shop's site, which the device's network takes to the stand-in
            ImageView header = article.findViewById(R.id.content_image);
            d.waitFor(() -> header.getDrawable() instanceof BitmapDrawable);
        } finally {
            d.stop();
        }
    }

    /**
     * The contests strip. No screen of the app adds it: its host must be MenuActivity (the one
     * MenuListener), so it is put on the home here. Contests over are not shown.
     */
    @Test
    public void contestsStripOnTheHome() throws Exception {
        Device d = new Device();
        try {
            MenuActivity home = (MenuActivity) d.home();
            home.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ContestRandomFragment()).commit();
            d.settle();
            RecyclerView strip = home.findViewById(R.id.contest_random_list);
            d.waitFor(() -> strip.getAdapter().getItemCount() == 2);
            assertEquals("images/contest-1.png", ((ContestInfoAdapter) strip.getAdapter()).getItems().get(0).getUrlLogo());
        } finally {
            d.stop();
        }
    }
}
