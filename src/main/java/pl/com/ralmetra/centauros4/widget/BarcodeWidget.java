package pl.com.ralmetra.centauros4.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.BarcodeGenerator;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.profile.LoginRegisterActivity;

/**
 * Implementation of App Widget functionality.
 */
public class BarcodeWidget extends AppWidgetProvider {

    /**
     * Set by inject() at the start of each onUpdate and null until then.
     */
    UserSession component;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Perform this loop procedure for each App Widget that belongs to this provider
        CentaurosApp.get(context).getAppComponent().inject(this);
        // Each widget id gets its own RemoteViews. An empty array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views;
            // The login state picks the layout, so a login change shows only after the next
            // onUpdate.
            if (component.isLoggedIn()) {
                views = new RemoteViews(context.getPackageName(), R.layout.widget_barocde_loged);
                views.setImageViewBitmap(R.id.barcode_image, BarcodeGenerator.generateDefaultBarcode(component.getCardNumber()));


            } else {
                views = new RemoteViews(context.getPackageName(), R.layout.widget_barocde_not_set);
                views.setImageViewResource(R.id.barcode_image, R.drawable.kartarossne);

                // getActivities puts the login screen on top of MenuActivity, so Back from the
                // login screen lands on the menu. Request code 250 with FLAG_UPDATE_CURRENT reuses one
                // PendingIntent for every instance.
                views.setOnClickPendingIntent(R.id.button5, PendingIntent.getActivities(context, 250, new Intent[]{
                                new Intent(context, MenuActivity.class),
                                new Intent(context, LoginRegisterActivity.class)},
                        PendingIntent.FLAG_UPDATE_CURRENT));
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Refresh every instance of this widget on any received broadcast
        AppWidgetManager man = AppWidgetManager.getInstance(context);
        // Refreshes every instance on any broadcast. An APPWIDGET_UPDATE reaches onUpdate once
        // through super and once here.
        onUpdate(context, man, man.getAppWidgetIds(new ComponentName(context, BarcodeWidget.class)));
    }
}
