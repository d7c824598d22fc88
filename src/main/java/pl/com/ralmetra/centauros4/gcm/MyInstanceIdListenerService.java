/*
 * When the instance ID token is refreshed, starts GcmRegistrationIntentService so a new token is
 * fetched, stored and subscribed.
 */
package pl.com.ralmetra.centauros4.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIdListenerService extends InstanceIDListenerService {

	@Override
	public void onTokenRefresh() {
		Intent intent = new Intent(this, GcmRegistrationIntentService.class);
		startService(intent);
	}

}
