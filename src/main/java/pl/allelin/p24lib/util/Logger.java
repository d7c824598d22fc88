/*
 * Writes to android.util.Log only when the static logLevel is at or below each method's threshold;
 * at the fixed level 2, all of them write. The untagged methods use the P24-LIB tag.
 */
package pl.allelin.p24lib.util;

import android.util.Log;

public class Logger {
  /**
   * Raising this to 4 silences debug, debugWithTag, debugWithTagAndThrowable and errorWithTag, but
   * keeps info and logError.
   */
  private static int logLevel = 2;

  public Logger() {}

  public static void debug(String text) {
    if (logLevel <= 3) {
      Log.d("P24-LIB", text);
    }

  }

  public static void debugWithTag(String tag, String text) {
    if (logLevel <= 3) {
      Log.d(tag, text);
    }

  }

  public static void debugWithTagAndThrowable(String tag, String text, Throwable t) {
    if (logLevel <= 3) {
      Log.d(tag, text, t);
    }

  }

  public static void logError(String text, Throwable t) {
    if (logLevel <= 6) {
      Log.e("P24-LIB", text, t);
    }

  }

  public static void logException(Throwable e) {
    logError(e.getLocalizedMessage(), e);
  }

  public static void info(String tag, String text) {
    if (logLevel <= 4) {
      Log.i(tag, text);
    }

  }

  public static void errorWithTag(String tag, String text, Throwable t) {
    if (logLevel <= 3) {
      Log.e(tag, text, t);
    }

  }
}
