/*
 * Stand-in for Google's push receiver (com.google.android.gms.gcm.GcmReceiver, play-services-gcm),
 * which no Maven repository serves. The manifest declares it for the push action; it hands each
 * message's payload on to the app's service that declares the same action, as Google's does.
 */
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class GcmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(intent.getAction()).setPackage(context.getPackageName()), 0);
        if (services.isEmpty())
            return;
        Intent message = new Intent(intent);
        message.setComponent(new ComponentName(context, services.get(0).serviceInfo.name));
        context.startService(message);
    }
}
