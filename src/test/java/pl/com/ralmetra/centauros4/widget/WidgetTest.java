/*
 * Robolectric tests that drive two of the app's home-screen widgets through signing in and out,
 * with ShadowWidgetHost standing in for the widget host. Each test gets a new Device and stops it
 * afterwards. The barcode test reads the card number drawn while signed in. It then logs out and
 * refreshes the widget, follows its button to the login screen and signs in there. The discount
 * test starts logged out and checks the widget's text. It then follows the widget's button to
 * CrmActivity and checks that the join button there leads to the login screen.
 */
package pl.com.ralmetra.centauros4.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import pl.com.ralmetra.centauros4.CRM.CrmActivity;
import pl.com.ralmetra.centauros4.CRM.LoyaltyTest;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.host.ShadowWidgetHost;
import pl.com.ralmetra.centauros4.profile.LoginRegisterActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen widgets, updated by Android, behind the employee login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidgetHost.class)
public class WidgetTest {

    Device d;

    /**
     * A new Device for every test keeps state from leaking between tests; JUnit runs down after
     * each test even when it fails.
     */
    @Before
    public void up() throws Exception { d = new Device(); }

    @After
    public void down() { d.stop(); }

    @Test
    public void barcodeWidgetShowsTheMembersCardUntilLogout() throws Exception {
        Activity menu = d.home();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(d.app));
        // createWidgets makes one instance of the provider, runs its update and returns the new
        // ids, so [0] is the only widget.
        int id = widgets.createWidgets(BarcodeWidget.class, R.layout.widget_barocde_not_set, 1)[0];
        ImageView barcode = widgets.getViewFor(id).findViewById(R.id.barcode_image);
        // The expected number has the shape addCard builds: "98", the user id in nine digits, then
        // the card type. User id 1 and type 1 give 9800000000011.
        assertEquals("9800000000011", LoyaltyTest.decode(((BitmapDrawable) barcode.getDrawable()).getBitmap()));
        // logged out: any broadcast refreshes it to the card picture with a button to the login
        LoyaltyTest.logout(d, (RalmetraBaseActivity) menu);
        // The view is looked up again below rather than reused, because the refresh may have
        // replaced it with the logged-out layout.
        new BarcodeWidget().onReceive(d.app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        View button = widgets.getViewFor(id).findViewById(R.id.button5);
        // Clearing first means getNextStartedActivity returns what the button started, not an
        // activity left over from opening home.
        shadowOf(d.app).clearNextStartedActivities();
        button.performClick();
        Intent started = shadowOf(d.app).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), started.getComponent().getClassName());
        // the screen it opens signs in
        Activity login = Robolectric.buildActivity(LoginRegisterActivity.class, started).setup().get();
        d.waitFor(() -> login.findViewById(R.id.rossne_login) != null);
        ((EditText) login.findViewById(R.id.rossne_login)).setText("jan@example.pl");
        ((EditText) login.findViewById(R.id.rossne_password)).setText("haslo123");
        login.findViewById(R.id.rossne_button_login).performClick();
        // The test waits for the screen to finish, since it sets its result only when the sign-in
        // completes.
        d.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void discountWidgetJoinAsksForLoginFirst() throws Exception {
        // The test logs out before the widget is created, so the widget's first update already
        // shows the logged-out state.
        LoyaltyTest.logout(d, (RalmetraBaseActivity) d.home());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(d.app));
        View widget = widgets.getViewFor(widgets.createWidgets(DiscountWidget.class, R.layout.discount_widget, 1)[0]);
        // Comparing with the string resource keeps the check independent of the language in use.
        assertEquals(d.app.getString(R.string.small_widget_no_in_crm), ((TextView) widget.findViewById(R.id.widget_text)).getText().toString());
        shadowOf(d.app).clearNextStartedActivities();
        widget.findViewById(R.id.small_widget_button).performClick();
        d.settle();
        Intent started = shadowOf(d.app).getNextStartedActivity();
        assertEquals(CrmActivity.class.getName(), started.getComponent().getClassName());
        // the join flow asks for a login before anything else
        Activity crm = Robolectric.buildActivity(CrmActivity.class, started).setup().get();
        d.settle();
        crm.findViewById(R.id.join_to_program).performClick();
        d.settle(); // ButterKnife's click debouncing is static: let it enable clicks again
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(crm).getNextStartedActivity().getComponent().getClassName());
    }
}
