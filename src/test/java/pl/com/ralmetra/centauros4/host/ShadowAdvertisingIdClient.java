package pl.com.ralmetra.centauros4.host;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * The device's part: the advertising id comes from Google Play services, a program of the device,
 * which Robolectric lacks. This device gives one id, made here, with ad tracking not limited.
 */
@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {

    public static final String ID = UUID.randomUUID().toString();

    @Implementation
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info(ID, false);
    }
}
