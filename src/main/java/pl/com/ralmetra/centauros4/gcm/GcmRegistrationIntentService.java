/*
 * Obtains a GCM token for the app's sender id, stores it, subscribes it to each topic, and
 * broadcasts success. An IOException from any of these steps broadcasts an error instead.
 */
package pl.com.ralmetra.centauros4.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;

public class GcmRegistrationIntentService extends IntentService {

	private static final String[] TOPICS = {"ralmetra_global"};

	PreferenceStore tokenStore;
	AppBroadcaster registrationStatus;

	public GcmRegistrationIntentService() {
		super("RegistrationIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		CentaurosApp.get(this).getAppComponent().inject(this);

		InstanceID instanceID = InstanceID.getInstance(this);

		String authorizedEntity = getString(R.string.gcm_sender_id);
		String scope = "GCM";
		try {
			String token = instanceID.getToken(authorizedEntity, scope);
			Log.i("gcmToken", token);
			// The token is stored before subscribing, so a failed subscription still leaves the
			// new token saved even though the error is broadcast.
			tokenStore.setGcmToken(token);
			subscribeToTopics(token);

			registrationStatus.sendGcmTokenRegistered();

		} catch (IOException e) {

			registrationStatus.sendGcmTokenError();
			e.printStackTrace();
		}
	}

	private void subscribeToTopics(String token) throws IOException {
		GcmPubSub pubSub = GcmPubSub.getInstance(this);
		for (String topic : TOPICS) {
			// Each topic name gets the /topics/ prefix; the first failing subscription aborts the
			// rest.
			pubSub.subscribe(token, "/topics/" + topic, null);
		}
	}

}
