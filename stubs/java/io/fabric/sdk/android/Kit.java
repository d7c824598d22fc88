/*
 * Stand-in for a Fabric kit (io.fabric.sdk.android, the crash-reporting SDK's loader), which no
 * Maven repository serves. A kit is one service that Fabric.with starts for the application.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    protected abstract void onStart(Context context);
}
