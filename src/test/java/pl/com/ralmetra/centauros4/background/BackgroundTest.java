/*
 * Starts the app's background entry points the way Android would and checks what they leave
 * behind. These are token refresh and GCM registration, pushes, and beacon region entry. Each test
 * gets a fresh Device and stops it afterwards. Services are started with startService and run to
 * completion with settle. Pushes go through Device.push, and beacon entry calls
 * CentaurosApp.didEnterRegion directly. Results are read from the stored GCM token, the last
 * broadcast sent, the posted notifications, and the intents saved in a notification's content
 * PendingIntent. The beacon test closes the loop: it opens the notification's inbox intent and
 * checks that the server counted it as opened.
 */
package pl.com.ralmetra.centauros4.background;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;


import com.google.android.gms.iid.InstanceID;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import pl.com.ralmetra.centauros4.CRM.InboxActivity;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.content.ContentListActivity;
import pl.com.ralmetra.centauros4.gcm.GcmRegistrationIntentService;
import pl.com.ralmetra.centauros4.gcm.MyInstanceIdListenerService;
import pl.com.ralmetra.centauros4.gcm.SendRegIdService;
import pl.com.ralmetra.centauros4.host.Device;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.news.NewsActivity;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.promotion.PromotionActivity;
import stub.server.ServerLook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The non-screen entry points (jobs.md section 4), each started the way Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Used both as the beacon's first id and as the region's identifier, so the beacon falls
     * inside the entered region.
     */
    private static final String SHOP_UUID = "3aee3ab9-ad02-424a-9def-182f18ae140b";

    private Device device;

    @Before
    public void start() throws Exception {
        device = new Device();
    }

    @After
    public void stop() {
        device.stop();
    }

    private String token() {
        return PreferenceManager.getDefaultSharedPreferences(device.app).getString("GCM_TOKEN", null);
    }

    private String lastBroadcast() {
        List<Intent> sent = shadowOf(device.app).getBroadcastIntents();
        // This assumes at least one broadcast was sent; with none, get(-1) throws.
        return sent.get(sent.size() - 1).getAction();
    }

    private NotificationManager notifications() {
        return (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The activities a tap on the notification starts, bottom first. */
    private Intent[] stack(Notification notification) {
        // The content PendingIntent launches several activities, and Robolectric keeps their
        // intents in order, with the bottom of the stack first.
        return shadowOf(notification.contentIntent).getSavedIntents();
    }

    @Test
    public void tokenRefreshRegistersSubscribesAndBroadcasts() throws Exception {
        // This is the action the push client uses to signal a token refresh. setClass routes it to
        // the app's listener service.
        device.app.startService(new Intent("com.google.android.gms.iid.InstanceID")
                .setClass(device.app, MyInstanceIdListenerService.class));
        device.settle();

        // kept: the token the push client gave
        assertEquals(InstanceID.getInstance(device.app).getToken(device.app.getString(R.string.gcm_sender_id), "GCM"), token());
        assertTrue(device.app.getSharedPreferences("com.google.android.gms.gcm", Context.MODE_PRIVATE)
                .getStringSet(token(), Collections.<String>emptySet()).contains("/topics/ralmetra_global"));
        assertEquals("gcmTokenRegistered", lastBroadcast());
    }

    @Test
    public void noTokenWithoutNetworkBroadcastsTheError() throws Exception {
        // With no active network, registration must store no token and broadcast GCM_TOKEN_ERROR
        // instead.
        shadowOf((ConnectivityManager) device.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        device.app.startService(new Intent(device.app, GcmRegistrationIntentService.class));
        device.settle();

        assertNull(token());
        assertEquals("GCM_TOKEN_ERROR", lastBroadcast());
    }

    private static Bundle push(String activity) {
        Bundle data = new Bundle();
        data.putString("message", "Nowa oferta");
        data.putString("contentTitle", "Examplemart");
        data.putString("dateSend", "2026-12-17");
        // ids "3" is the product id that the test expects the type-11 push to pass on to
        // ProductActivity.
        data.putString("ids", "3");
        data.putString("activity", activity);
        return data;
    }

    @Test
    public void pushToALoggedOutUserShowsNothing() throws Exception {
        // No user is signed in, so the push must post no notification.
        device.push(push("0"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void pushOpensItsScreenAboveHome() throws Exception {
        device.home(); // signed in through the splash's employee login

        // Each row pairs a push's activity code with the screen expected above MenuActivity. A
        // null entry means the tap opens the menu alone.
        Object[][] types = {{"0", PromotionActivity.class}, {"1", null}, {"2", InboxActivity.class}, {"3", NewsActivity.class},
                {"4", null}, {"7", null}, {"8", null}, {"9", null}, {"10", null}, {"11", ProductActivity.class},
                {"12", InboxActivity.class}, {"13", ContentListActivity.class}, {"99", null}};
        for (Object[] type : types) {
            // Notifications are cleared before each push, so getNotification(10) reads only this
            // push's notification.
            notifications().cancelAll();
            device.push(push((String) type[0]));
            Notification shown = shadowOf(notifications()).getNotification(10);
            assertEquals("Examplemart", shown.extras.getString(Notification.EXTRA_TITLE));
            Intent[] stack = stack(shown);
            assertEquals(MenuActivity.class.getName(), stack[0].getComponent().getClassName());
            // The stack holds two intents when a screen is expected and one otherwise. The message
            // names the type code that failed.
            assertEquals("type " + type[0], type[1] == null ? 1 : 2, stack.length);
            if (type[1] != null) assertEquals(((Class<?>) type[1]).getName(), stack[1].getComponent().getClassName());
            if (type[1] == ProductActivity.class) assertEquals(3, ((Product) stack[1].getSerializableExtra("product")).getId());
        }
    }

    @Test
    public void beaconInShopShowsTheServersMessageAndTheInboxReportsItOpened() throws Exception {
        // The device registered with the server, as the splash has it done after the token.
        device.app.startService(new Intent(device.app, GcmRegistrationIntentService.class));
        device.settle();
        device.app.startService(SendRegIdService.createIntent(device.app));
        device.settle();

        Beacon beacon = new Beacon.Builder().setId1(SHOP_UUID).setId2("735").setId3("1").build();
        device.beaconsInRange(Collections.singletonList(beacon), Collections.<Beacon>emptyList());
        // The beacon library tells the app, its bootstrap notifier, that the shop's region was entered.
        ((CentaurosApp) device.app).didEnterRegion(new Region("com.example.myapp.boostrapRegion", Identifier.parse(SHOP_UUID), null, null));
        device.settle();

        // The beacon's notification uses id 100, which keeps it apart from push notifications
        // under id 10.
        Notification shown = shadowOf(notifications()).getNotification(100);
        assertEquals("Witamy w sklepie!", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent[] stack = stack(shown);
        assertEquals(MenuActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(InboxActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("b-735-1", stack[1].getStringExtra("signifyId"));
        // The beacons are gone, so ranging stopped.
        assertTrue(BeaconManager.getInstanceForApplication(device.app).getRangedRegions().isEmpty());

        // Starting the inbox with the notification's own intent must report that message to the
        // server as opened once.
        Robolectric.buildActivity(InboxActivity.class, stack[1]).setup();
        device.settle();
        assertEquals(1, ServerLook.opened(device.server, "b-735-1"));
    }
}
