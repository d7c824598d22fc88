package pl.com.ralmetra.centauros4.host;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.Callback;
import org.altbeacon.beacon.service.RangingData;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.injection.CentaurosComponent;
import retrofit2.Retrofit;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device around the app under Robolectric: the backend stand-in on this machine, the
 * network, the launcher, the services Android would run, the main thread's loop and the screen.
 */
public class Device {

    /** Hosts the app names for plain HTTP besides its URL preference: the shop's site and the app store. */
    private static final List<String> NAMED_HOSTS = Arrays.asList("www.shop.example", "shop.example", "play.google.com");

    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    /** What the Bluetooth radio sees in the coming scan cycles, one list a cycle; the last one stays. */
    private final Deque<List<Beacon>> radio = new ArrayDeque<>();
    private long lastScan;
    /** IntentServices at work, and starts that wait for them: Android queues those on the same worker. */
    private final Set<String> working = new HashSet<>();
    private final Deque<Intent> waiting = new ArrayDeque<>();
    private final ProxySelector network = ProxySelector.getDefault();

    public Device() throws IOException {
        this(0);
    }

    /**
     * Starts the backend stand-in on the port (0: a free one) and points the app's URL at it. The
     * network takes plain-HTTP requests for the named hosts to the stand-in too, as a proxy.
     */
    public Device(int port) throws IOException {
        server = new StubServer(port).start();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("URL", "http://127.0.0.1:" + server.getPort() + "/").commit();
        Proxy standIn = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "http".equals(uri.getScheme()) && NAMED_HOSTS.contains(uri.getHost())
                        ? Collections.singletonList(standIn) : network.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                network.connectFailed(uri, address, e);
            }
        });
    }

    /**
     * Runs what the last clicks left queued (ButterKnife's click debouncing is static), then stops
     * the server and the network's way to it.
     */
    public void stop() {
        try {
            settle();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            ProxySelector.setDefault(network);
            server.stop();
        }
    }

    /** The launcher's start: the MAIN/LAUNCHER activity of the manifest, created and shown. */
    public Activity launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setComponent(new ComponentName(app, info.activityInfo.name));
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Through the launcher's employee gate: the splash login as the employee jan (by e-mail: the form
     * takes logins of 4 characters and more), then the splash banner closed. Returns home.
     */
    public Activity home() throws Exception {
        return home("jan@example.pl", "haslo123");
    }

    /** The same with another employee's login. */
    public Activity home(String login, String password) throws Exception {
        Activity splash = launch();
        waitFor(() -> splash.findViewById(R.id.rossne_login) != null);
        ((EditText) splash.findViewById(R.id.rossne_login)).setText(login);
        ((EditText) splash.findViewById(R.id.rossne_password)).setText(password);
        splash.findViewById(R.id.rossne_button_login).performClick();
        waitFor(() -> splash.findViewById(R.id.splash_ralmetra_close) != null && splash.findViewById(R.id.splash_ralmetra_close).isShown());
        splash.findViewById(R.id.splash_ralmetra_close).performClick();
        Activity home = nextActivity(splash);
        destroy(splash);
        settle();
        return home;
    }

    /** Taps an item of the side menu and returns the screen it opens. */
    public Activity drawer(Activity from, int item) throws Exception {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle();
        return nextActivity(from);
    }

    /** Android destroys an activity that has finished; Robolectric leaves that to the test. */
    public static void destroy(Activity finished) {
        if (!finished.isFinishing()) throw new AssertionError(finished + " has not finished");
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(finished);
        i.callActivityOnStop(finished);
        i.callActivityOnDestroy(finished);
    }

    /** Runs the main loop and the services the app started until the condition holds (10 s at most). */
    public void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                settle();
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the app do what it has queued: main-thread messages, started services and its calls to the server. */
    public void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication shadowApp = shadowOf(app);
        Intent started;
        while ((started = shadowApp.getNextStartedService()) != null || (started = waiting.poll()) != null || callsUnderWay()) {
            if (started != null) runService(started);
            else Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the app's HTTP client (its one Retrofit's) has calls under way; their answers come back on the main thread. */
    private boolean callsUnderWay() throws ReflectiveOperationException {
        Field retrofit = CentaurosComponent.class.getDeclaredField("retrofitProvider");
        retrofit.setAccessible(true);
        Object component = CentaurosApp.get(app).getAppComponent();
        return ((OkHttpClient) ((Provider<Retrofit>) retrofit.get(component)).get().callFactory()).dispatcher().runningCallsCount() > 0;
    }

    /** Android runs an IntentService's work off the main thread; here it runs where it is called. */
    public void runService(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // Bound services (the beacon library's) are already running: Robolectric binds real ones.
        // A plain started service gets its start command and stops itself.
        if (!IntentService.class.isAssignableFrom(type)) {
            Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
            return;
        }
        working.add(type.getName());
        IntentServiceController<? extends IntentService> service =
                Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create();
        // Android hands the intent to the service's worker thread, while the main thread goes on.
        Thread worker = new Thread(() -> {
            try {
                Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                work.setAccessible(true);
                work.invoke(service.get(), intent);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        });
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Meanwhile the radio scans and other services run on their own workers.
            scan();
            Intent other = shadowOf(app).getNextStartedService();
            if (other != null && working.contains(other.getComponent().getClassName())) waiting.add(other);
            else if (other != null) runService(other);
            worker.join(10);
        }
        working.remove(type.getName());
        service.destroy();
    }

    /** A push message as Google Play services delivers it: the push broadcast with the message's data. */
    public void push(Bundle data) throws Exception {
        // The sender, Google Play services, holds the permission the app's push receiver asks for.
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName());
        intent.putExtras(data);
        app.sendBroadcast(intent);
        settle();
    }

    /** Sets what the Bluetooth radio sees in the coming scan cycles (one list a cycle, the last one stays). */
    @SafeVarargs
    public final void beaconsInRange(List<Beacon>... cycles) {
        radio.clear();
        radio.addAll(Arrays.asList(cycles));
    }

    /**
     * One scan cycle, about once a second while services work: for each region the app ranges,
     * the beacon library reports the beacons seen to the app through its own callback.
     */
    private void scan() throws ClassNotFoundException, InterruptedException {
        BeaconManager beacons = BeaconManager.getInstanceForApplication(app);
        if (radio.isEmpty() || beacons.getRangedRegions().isEmpty() || System.currentTimeMillis() - lastScan < 1000) return;
        lastScan = System.currentTimeMillis();
        List<Beacon> seen = radio.size() > 1 ? radio.poll() : radio.peek();
        for (Region region : new ArrayList<>(beacons.getRangedRegions())) {
            List<Beacon> inRegion = new ArrayList<>();
            for (Beacon beacon : seen) if (region.matchesBeacon(beacon)) inRegion.add(beacon);
            new Callback(app.getPackageName()).call(app, "rangingData", new RangingData(inRegion, region));
        }
    }

    /** The activity the app started last, created and shown, or null when it started none. */
    public Activity nextActivity(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown views on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown views within this view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file (native graphics). */
    public static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
