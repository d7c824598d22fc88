/*
 * Stand-in for Fabric (io.fabric.sdk.android), which no Maven repository serves. Written from the
 * app's one call, Fabric.with(context, kits): it starts each kit once with the application context.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits = new ArrayList<>();

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null)
            singleton = new Fabric();
        for (Kit kit : kits) {
            singleton.kits.add(kit);
            kit.onStart(context.getApplicationContext());
        }
        return singleton;
    }
}
