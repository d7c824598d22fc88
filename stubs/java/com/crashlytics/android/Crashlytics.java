/*
 * Stand-in for Crashlytics (com.crashlytics.android), the crash-reporting kit, which no Maven
 * repository serves. Started through Fabric.with, it records every uncaught exception: the stack
 * trace goes to the log and is appended to files/crashlytics/crashes.log in the app's storage,
 * then the previous handler runs as before. Nothing is sent anywhere.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    @Override
    protected void onStart(Context context) {
        final File dir = new File(context.getFilesDir(), "crashlytics");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e("Crashlytics", "Uncaught exception in " + thread.getName(), throwable);
                record(dir, thread, throwable);
                if (previous != null)
                    previous.uncaughtException(thread, throwable);
            }
        });
    }

    private static void record(File dir, Thread thread, Throwable throwable) {
        if (!dir.isDirectory() && !dir.mkdirs())
            return;
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crashes.log"), true))) {
            out.println(new Date() + " " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.e("Crashlytics", "Could not record the crash", e);
        }
    }
}
