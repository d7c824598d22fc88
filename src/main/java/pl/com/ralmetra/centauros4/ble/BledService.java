/*
 * Watches for beacons of one region and turns each sighting into a server request and, on success,
 * a notification. onHandleIntent binds the AltBeacon BeaconManager with this service as consumer
 * and range notifier, then holds the worker thread in a sleep loop that reads inRegion and
 * lastSeen, both set by onBeaconServiceConnect and didRangeBeaconsInRegion. Once onHandleIntent
 * returns and no intent is queued, IntentService stops and onDestroy unbinds.
 */
package pl.com.ralmetra.centauros4.ble;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;
import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import pl.com.ralmetra.centauros4.CRM.InboxActivity;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.api.BledApi;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.ble.model.BledRequest;
import pl.com.ralmetra.centauros4.ble.model.BledResult;
import pl.com.ralmetra.centauros4.menu.MenuActivity;

import retrofit2.Response;

public class BledService extends IntentService implements BeaconConsumer, RangeNotifier {
    private BeaconManager beaconManager;
    /**
     * The null second and third identifiers let ranging match any beacon with this first
     * identifier.
     */
    Region shopRegion = new Region("pl.com.ralmetra.centauros4.Shop", Identifier.parse("3aee3ab9-ad02-424a-9def-182f18ae140b"), null, null);
    boolean inRegion = false;
    PreferenceStore storeProvider;
    BledApi bledApi;
    /**
     * Milliseconds of the latest non-empty range result or of the beacon service connection.
     */
    long lastSeen = 0;
    public BledService() {
        super("BleService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CentaurosApp.get(this).getAppComponent().inject(this);
        Log.e("StateForRegion", "BleService start");
        beaconManager = BeaconManager.getInstanceForApplication(this);
        beaconManager.bind(this);
        beaconManager.addRangeNotifier(this);

        // Keep the service alive while beacons have been seen recently
        do {
            try {
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The loop sleeps at least once, then continues while inRegion holds and the last
            // sighting is under 45 s old: seen 30 s ago gives -30000 + 45000 = 15000 > 0, another
            // round; seen 50 s ago gives -5000 and it ends. If onBeaconServiceConnect has not run
            // by the first check, inRegion is still false and the loop stops.
            Log.e("StateForRegion", "timer " + inRegion + " " + ((lastSeen - System.currentTimeMillis()) + 60000));
        } while (inRegion && (lastSeen - System.currentTimeMillis()) + 45000 > 0);

    }

    @Override
    public void onDestroy() {
        Log.e("StateForRegion", "BleService onDestroy");
        // Stops range callbacks into this instance once it is destroyed.
        beaconManager.unbind(this);
        beaconManager.removeRangeNotifier(this);
        super.onDestroy();
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        Log.e("StateForRegion", "didRangeBeaconsInRegion " + beacons.toString() + " " + region.toString());
        // An empty result counts as leaving: ranging stops and the keep-alive loop ends at its
        // next check.
        if (beacons.size() == 0) {
            inRegion = false;
            try {
                beaconManager.stopRangingBeaconsInRegion(region);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            inRegion = true;
            lastSeen = System.currentTimeMillis();
            try {
                // Only the first beacon is used; its second identifier as an int goes to the
                // server with the stored GCM token, and the call blocks until the server answers.
                Response<BledResult.ServerResponse> reponse = bledApi.sendMessage(new BledRequest(storeProvider.getGcmToken(), beacons.iterator().next().getId2().toInt())).execute();
                Log.e("StateForRegion", "execute " + reponse.toString());
                if (reponse.isSuccessful() && reponse.body().isSuccess()) {
                    BledResult result = reponse.body().getValue();
                    showNotification(result.getTitle(), result.getMessage(), result.getId());
                } else {
                    // A failed response or failure flag also ends ranging and the loop, while an
                    // IOException leaves inRegion true, so the loop continues while lastSeen is
                    // fresh.
                    inRegion = false;
                    beaconManager.stopRangingBeaconsInRegion(region);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    protected void showNotification(String title, String message, String id) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setVibrate(new long[]{200});
        builder.setSmallIcon(R.drawable.ikona_notyfikacja);
        builder.setAutoCancel(true);

        Intent signifyIntent = new Intent(this, BleSignifyService.class);
        signifyIntent.putExtra("id", id);

        Intent inboxIntent = new Intent(this, InboxActivity.class);
        inboxIntent.putExtra("signifyId", id);

        // Opens InboxActivity with "signifyId" above MenuActivity; FLAG_ONE_SHOT lets it fire
        // once, and FLAG_UPDATE_CURRENT writes the latest id into the shared request code 100.
        builder.setContentIntent(
                PendingIntent.getActivities(this, 100, new Intent[]{
                        new Intent(this, MenuActivity.class), inboxIntent
                }, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        // The fixed id 100 makes each new notification replace the previous one.
        nm.notify(100, builder.getNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("StateForRegion", "onStartCommand " + flags + " " + startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onBeaconServiceConnect() {
        try {
            beaconManager.startRangingBeaconsInRegion(shopRegion);
            // Scans last 15 s in both modes with 10 s background pauses; updateScanPeriods applies
            // them to the running scan.
            beaconManager.setBackgroundScanPeriod(15000);
            beaconManager.setForegroundScanPeriod(15000);
            beaconManager.setBackgroundBetweenScanPeriod(10000);
            try {
                beaconManager.updateScanPeriods();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Log.e("StateForRegion", "onBeaconServiceConnect");
            // Marking the region entered gives the keep-alive loop a 45 s window before any beacon
            // is seen.
            lastSeen = System.currentTimeMillis();
            inRegion = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
