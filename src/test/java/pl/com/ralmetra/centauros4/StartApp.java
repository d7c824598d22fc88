package pl.com.ralmetra.centauros4;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pl.com.ralmetra.centauros4.host.Device;

/**
 * The start: the app run from its launcher under Robolectric, with the backend stand-in on this
 * machine. Prints the texts of the screen it reaches and writes a screenshot.
 * Run: mvn -B test -Dtest=StartApp [-Dport=8080] (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Device device = new Device(Integer.getInteger("port", 0));
        try {
            Activity screen = device.launch();
            device.waitFor(() -> !Device.texts(screen).isEmpty());
            device.settle();
            String file = System.getProperty("screenshot", "target/start-screen.png");
            Device.screenshot(screen, file);
            System.out.println("Screen: " + screen.getClass().getSimpleName() + " (server on port " + device.server.getPort() + ")");
            for (String text : Device.texts(screen)) System.out.println("  " + text);
            System.out.println("Screenshot: " + file);
        } finally {
            device.stop();
        }
    }
}
