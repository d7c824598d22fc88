/*
 * Handles each intent on the IntentService worker thread: injects the API, sends a SignifyRequest
 * built from the intent's "id" extra and waits for the call. The response is not read, and an
 * IOException is only logged.
 */
package pl.com.ralmetra.centauros4.ble;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.api.BledApi;
import pl.com.ralmetra.centauros4.ble.model.SignifyRequest;

public class BleSignifyService extends IntentService {
    BledApi api;

    public BleSignifyService() {
        super("BleSignifyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e("StateForRegion", "BleSignifyService");
        // Injection runs for every intent, before api is used below.
        CentaurosApp.get(this).getAppComponent().inject(this);

        try {
            api.signify(new SignifyRequest(intent.getStringExtra("id"))).execute();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("StateForRegion", "BleSignifyService " + e.getMessage());
        }

    }
}
