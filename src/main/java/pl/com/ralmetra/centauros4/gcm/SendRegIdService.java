/*
 * Registers this device with the backend once a GCM token is stored; with no token it does
 * nothing. It uses the advertising ID as the device id, falling back to a UUID kept by the token
 * store when Play services cannot supply one. It then fills a UserDevice with the model, token and
 * user id, and sends it with a blocking call on the IntentService worker thread.
 */
package pl.com.ralmetra.centauros4.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import pl.com.ralmetra.centauros4.basic.BuildInfo;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.api.DeviceApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.gcm.model.UserDevice;

public class SendRegIdService extends IntentService {

	DeviceApi deviceApi;
	UserSession userSession;
	PreferenceStore gcmTokenStore;

	public SendRegIdService() {
		super("SendRegIdService");
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, SendRegIdService.class);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		CentaurosApp.get(this).getAppComponent().inject(this);

		String token = gcmTokenStore.getGcmToken();

		try {

			if (token != null) {

				AdvertisingIdClient.Info adInfo;
				String id;
				try {
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
					id = adInfo.getId();
				} catch (NullPointerException | IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
					id = gcmTokenStore.getOrCreateUuid();
				}

				UserDevice device = new UserDevice();
				device.setDeviceId(id);
				device.setPhoneModel(BuildInfo.DEVICE_INFO);
				device.setRegistrationId(gcmTokenStore.getGcmToken());
				device.setUserId(userSession.getUserId());
				device.setOsType(0);
				device.setAppVersion(124);

				// execute blocks; only an IOException is caught and printed, and the response
				// itself is not read.
				deviceApi.addUserDevice(device).execute();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
