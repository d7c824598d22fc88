/*
 * Drives a small home-screen widget whose text and button depend on the user's CRM status.
 * onUpdate injects the session, then fills in one layout: "show card" for a Rossne user and "join"
 * for anyone else. Each button sends a broadcast back to this class with a matching action.
 * onReceive then passes the broadcast to the base class and starts the activity for that action.
 */
package pl.com.ralmetra.centauros4.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import pl.com.ralmetra.centauros4.CRM.CardActivity;
import pl.com.ralmetra.centauros4.CRM.CrmActivity;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.api.UserService;

/**
 * Implementation of App Widget functionality.
 */
public class DiscountWidget extends AppWidgetProvider {

    UserService crmHelper;
    UserSession component;

    /**
     * Sends a broadcast to this class, not to an activity. Request code and flags are both 0; the
     * two PendingIntents stay distinct because their actions differ.
     */
    protected PendingIntent createPendingIntent(Context context, String name) {
        Intent showCardIntent = new Intent(context, getClass());
        showCardIntent.setAction(name);
        return PendingIntent.getBroadcast(context, 0, showCardIntent, 0);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Injection happens here, since the framework creates the provider instance and calls
        // onUpdate without it.
        CentaurosApp.get(context).getAppComponent().inject(this);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.discount_widget);
        // The session is read at each update, so the button changes after the next update that
        // follows a change in status.
        if (component.isRossne()) {
            views.setTextViewText(R.id.widget_text, context.getString(R.string.small_widget_discount));
            views.setTextViewText(R.id.small_widget_button, context.getString(R.string.small_widget_show_card));
            views.setOnClickPendingIntent(R.id.small_widget_button, createPendingIntent(context, "showCard"));

        } else {
            views.setTextViewText(R.id.widget_text, context.getString(R.string.small_widget_no_in_crm));
            views.setTextViewText(R.id.small_widget_button, context.getString(R.string.small_widget_join));
            views.setOnClickPendingIntent(R.id.small_widget_button, createPendingIntent(context, "registerInCrm"));


        }
        // The appWidgetIds argument is not used; updating by ComponentName applies the same views
        // to every instance of this widget.
        appWidgetManager.updateAppWidget(new ComponentName(context, DiscountWidget.class), views);

    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the standard widget broadcasts; the custom actions below fall
        // through it to these checks.
        super.onReceive(context, intent);
        if ("showCard".equals(intent.getAction())) {

            Intent showCardIntent = new Intent(context, CardActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity.
            showCardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(showCardIntent);
        } else if ("registerInCrm".equals(intent.getAction())) {
            Intent registerInCrmIntent = new Intent(context, CrmActivity.class);
            registerInCrmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(registerInCrmIntent);


        }
    }
}
