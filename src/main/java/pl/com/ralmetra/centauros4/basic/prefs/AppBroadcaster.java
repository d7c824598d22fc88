/*
 * Announces app-wide changes as broadcast Intents: cart updates, delivery needs and changes, login
 * changes, shopping list changes, GCM token results and loaded login data. Each method builds an
 * Intent with a fixed action string and sends it through the stored Context. Receivers must
 * register for the same literal action strings.
 */
package pl.com.ralmetra.centauros4.basic.prefs;

import android.content.Context;
import android.content.Intent;

public class AppBroadcaster {
    Context context;

    public AppBroadcaster(Context context) {
        this.context = context;
    }

    public void sendUpdateCart() {
        context.sendBroadcast(new Intent("updateCart"));
    }

    public void sendRequireDelivery() {
        context.sendBroadcast(new Intent("requireDelivery"));
    }

    public void sendDeliveryChanged() {
        context.sendBroadcast(new Intent("deliveryChanged"));
    }

    public void sendLoginChange(boolean loggedIn) {
        Intent intent = new Intent("loginChange");
        // Receivers read the new login state from the boolean extra "EXTRA_LOG_IN". UserSession
        // passes true from setAuthToken and false from logout.
        intent.putExtra("EXTRA_LOG_IN",loggedIn);
        context.sendBroadcast(intent);
    }

    public void sendShoppingListChanged() {
        context.sendBroadcast(new Intent("shoppingListChanged"));
    }

    public void sendGcmTokenRegistered() {
        context.sendBroadcast(new Intent("gcmTokenRegistered"));
    }

    public void sendGcmTokenError() {
        context.sendBroadcast(new Intent("GCM_TOKEN_ERROR"));
    }

    public void sendLoginDataLoaded() {
        context.sendBroadcast(new Intent("actionLoginDataLoaded"));
    }
}
