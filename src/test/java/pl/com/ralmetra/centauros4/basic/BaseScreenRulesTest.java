/*
 * Robolectric tests of two base screen behaviours: which fragments `showFragment` puts on the back
 * stack, and how `ScrollVisibilityTracker` adds a fragment only after its placeholder is scrolled
 * into view. Each test gets a new `Device` in `start`, and `stop` shuts it down. `device.settle()`
 * follows each fragment change so that pending main-thread work, such as transaction commits, runs
 * before the assertions. The second test idles the main looper instead.
 */
package pl.com.ralmetra.centauros4.basic;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.scroll.ScrollVisibilityTracker;
import pl.com.ralmetra.centauros4.basic.scroll.ViewEntry;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.test.TestActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the base screens that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenRulesTest {

    /**
     * Created fresh before each test and stopped after it, so no state carries from one test to
     * the next.
     */
    private Device device;

    @Before
    public void start() throws Exception {
        device = new Device();
    }

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void fragmentHelperPutsOnTheBackStackOnlyWhatItIsAskedTo() throws Exception {
        // `TestActivity` is assigned to a `RalmetraBaseActivity` variable, so it provides the
        // `showFragment` overloads under test.
        RalmetraBaseActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        FragmentManager fragments = screen.getSupportFragmentManager();
        Fragment first = new Fragment(), second = new Fragment(), third = new Fragment();
        // With false, `first` is shown without a back-stack entry and so becomes the bottom
        // screen. Only `second` and `third` are stacked, which gives the count of 2.
        screen.showFragment(first, false);
        screen.showFragment(second, true);
        screen.showFragment(third, "third", true);
        // Settles so the three queued transactions have committed before the container and back
        // stack are read.
        device.settle();
        assertSame(third, fragments.findFragmentById(R.id.fragment_container));
        assertEquals(2, fragments.getBackStackEntryCount());

        // Each back press pops one entry: `third` goes, then `second`, and each time the previous
        // fragment is back in `R.id.fragment_container`.
        screen.onBackPressed();
        device.settle();
        assertSame(second, fragments.findFragmentById(R.id.fragment_container));
        screen.onBackPressed();
        device.settle();
        assertSame(first, fragments.findFragmentById(R.id.fragment_container));
        // Both presses only popped stacked entries, so the activity itself must not have started
        // finishing.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void trackedFragmentIsAddedOnlyOnceItsPlaceScrollsIntoView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NestedScrollView scroll = new NestedScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // A 5000-pixel-tall spacer above the placeholder keeps `place` outside the visible area
        // until the view is scrolled.
        column.addView(new View(activity), new LinearLayout.LayoutParams(100, 5000));
        FrameLayout place = new FrameLayout(activity);
        // `ViewEntry` receives this id as the container the fragment goes into, so the id must be
        // unique in the hierarchy.
        place.setId(View.generateViewId());
        column.addView(place, new LinearLayout.LayoutParams(100, 100));
        scroll.addView(column);
        activity.setContentView(scroll);
        // Idling runs the pending layout so the views have real positions before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        ScrollVisibilityTracker tracker = new ScrollVisibilityTracker(activity.getSupportFragmentManager());
        Fragment offers = new Fragment();
        tracker.add(new ViewEntry("offers", place, place.getId(), offers));
        scroll.setOnScrollChangeListener(tracker);
        // The first check happens while `place` is off screen, so `offers` must still not be added
        // after the looper idles.
        tracker.checkVisibility();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offers.isAdded());

        // Scrolling by 5000 brings the placeholder at y 5000–5100 into view. The tracker, set as
        // the scroll listener, then adds `offers`, and the idle lets its transaction commit.
        scroll.scrollTo(0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offers.isAdded());
    }
}
