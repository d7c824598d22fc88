/*
 * Application subclass that, on start, turns on crash reporting, registers beacon parsers and
 * begins monitoring one beacon region, then builds the dependency component and injects itself
 * into it. RegionBootstrap delivers region events to the three callbacks. Entering the region, or
 * being reported inside it, starts BledService. Other code reaches the component through
 * get(context).getAppComponent(), which is only set once onCreate has run.
 */
package pl.com.ralmetra.centauros4.basic;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import org.altbeacon.beacon.AltBeaconParser;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

import pl.com.ralmetra.centauros4.basic.injection.ActivityInjector;
import pl.com.ralmetra.centauros4.basic.injection.CentaurosComponent;
import pl.com.ralmetra.centauros4.basic.provider.CentaurosModule;
import pl.com.ralmetra.centauros4.basic.provider.NetworkModule;
import pl.com.ralmetra.centauros4.basic.provider.ServiceModule;
import pl.com.ralmetra.centauros4.basic.provider.SortModelModule;
import pl.com.ralmetra.centauros4.basic.provider.StorageModule;
import pl.com.ralmetra.centauros4.ble.BledService;

public class CentaurosApp extends Application implements BootstrapNotifier {
    /**
     * Held in a field so the monitoring object stays referenced for as long as the application is.
     */
    private RegionBootstrap regionBootstrap;
    /**
     * Set true in onCreate; other code reads and changes it through isStarted and setStarted.
     */
    boolean started;
    private ActivityInjector appComponent;

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Casts the application context, so it throws ClassCastException if the running application is
     * not this class.
     */
    public static CentaurosApp get(Context context) {
        return (CentaurosApp) context.getApplicationContext();
    }

    public ActivityInjector getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if ("crashlitictsON".equalsIgnoreCase("crashlitictsON")) {
            Fabric.with(this, new Crashlytics());
            Log.d("Fabric", "ON");
        }
        started = true;
        initBeacons();

        if(appComponent == null) {
            initComponent();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that the code which follows can load
        // classes from secondary dex files.
        MultiDex.install(this);
    }

    /**
     * Each module is supplied by hand, and CentaurosModule receives this application as its
     * context. The built component is stored first and then injects into this object.
     */
    private void initComponent() {
        CentaurosComponent.Builder builder = CentaurosComponent.builder();
        builder.setBasicUtilsModule(new CentaurosModule(this));
        builder.setHelperModule(new StorageModule());
        builder.setClientModule(new NetworkModule());
        builder.setWebModule(new ServiceModule());
        builder.setSortModule(new SortModelModule());
        appComponent = builder.build();
        appComponent.inject(this);
    }

    private void initBeacons() {
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(this);
        // Null major and minor identifiers act as wildcards, so any beacon with this UUID matches
        // the region.
        Region region = new Region("com.example.myapp.boostrapRegion", Identifier.parse("3aee3ab9-ad02-424a-9def-182f18ae140b"), null, null);
        // The two layouts below differ only in the trailing d:25-25 data field; AltBeacon frames
        // are parsed as well.
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"));
        beaconManager.getBeaconParsers().add(new AltBeaconParser());
        // Creating the bootstrap with this application as notifier starts monitoring and routes
        // region events to the callbacks below. The parsers are added first so they are in place
        // when scanning begins.
        regionBootstrap = new RegionBootstrap(this, region);
    }

    @Override
    public void didEnterRegion(Region region) {
        Log.e("StateForRegion", "didEnterRegion " + region.toString());
        // If BledService is already running, startService delivers another start request to it
        // rather than creating a second instance.
        startService(new Intent(this, BledService.class));
    }

    @Override
    public void didExitRegion(Region region) {
        Log.e("StateForRegion", "didExitRegion " + region.toString());
    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {
        // Both this callback and didEnterRegion can fire on entry, so the service may receive two
        // start requests.
        Log.e("StateForRegion", "didDetermineStateForRegion " + i + " " + region.toString());
        // 1 is the "inside region" state
        if (i == 1)
            startService(new Intent(this, BledService.class));
    }
}
