/*
 * Reads and writes three integer settings in the shared preferences file P24LibPreferences. Unset
 * values read as sms_action 1, credentials_action 0 and mobile_styles 0. BankListActivity treats
 * these defaults as SMS paste on, credentials taken from the payment config, and mobile styles on.
 */
package pl.allelin.p24lib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
  public PreferenceStore() {}

  public static int getSmsAction(Context context) {
    SharedPreferences pref = getPreferences(context);
    return pref.getInt("sms_action", 1);
  }

  public static void setSmsAction(Context context, int action) {
    SharedPreferences pref = getPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putInt("sms_action", action);
    // commit writes synchronously on the calling thread, and its success flag is ignored.
    editor.commit();
  }

  public static int getCredentialsAction(Context context) {
    SharedPreferences pref = getPreferences(context);
    return pref.getInt("credentials_action", 0);
  }

  public static void setCredentialsAction(Context context, int action) {
    SharedPreferences pref = getPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putInt("credentials_action", action);
    editor.commit();
  }

  public static int getMobileStyles(Context context) {
    SharedPreferences pref = getPreferences(context);
    return pref.getInt("mobile_styles", 0);
  }

  public static void setMobileStyles(Context context, int action) {
    SharedPreferences pref = getPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putInt("mobile_styles", action);
    editor.commit();
  }

  private static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences("P24LibPreferences", 0);
  }
}
