/*
 * Turns a push message's extras into a status-bar notification. onHandleIntent injects the session
 * and reads the title, text, target id, image URL and activity code. It builds a back stack that
 * starts at MenuActivity plus the screen chosen through PushActivityType, and wraps it in a
 * one-shot PendingIntent. An optional big picture is downloaded synchronously on the IntentService
 * worker thread. The notification is posted only while the user is logged in.
 */
package pl.com.ralmetra.centauros4.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.menu.MenuActivity;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.product.model.Product;

public class GCMIntentService extends IntentService {

	UserSession userSession;

	public GCMIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
		CentaurosApp.get(this).getAppComponent().inject(this);

		String message = (String) intent.getExtras().get("message");
		String title = (String) intent.getExtras().get("contentTitle");
		String subtitle = (String) intent.getExtras().get("dateSend");
		// Stays 0 when ids is non-numeric; a missing ids extra gives parseInt a null, which also
		// throws NumberFormatException.
		int ids = 0;
		try {
			ids = Integer.parseInt((String) intent.getExtras().get("ids"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		String imageUrl = (String) intent.getExtras().get("BigPicture");

		// Back stack: the menu first, then the screen the push points to
		List<Intent> intentList = new ArrayList<>();
		intentList.add(new Intent(this, MenuActivity.class));

		// A missing, non-numeric or unknown activity code leaves the stack at the menu alone.
		try {
			// Integer.valueOf of a missing or non-numeric extra throws NumberFormatException;
			// fromCode returns null for an unknown code, and switching on null throws
			// NullPointerException. Both are caught below.
			PushActivityType type = PushActivityType.fromCode(Integer.valueOf((String) intent.getExtras().get
					("activity")));
			switch (type) {
				case SINGLE_PRODUCT:
					intentList.add(ProductActivity.createIntent(this, new Product(ids), null, null));
					break;
				case LINK:
				case SINGLE_SKARB:
					break;
				case CONTENT:
					intentList.add(new Intent(this, type.getActivityClass()));
					break;
				// Remaining types add their activity when one is mapped; MENU and the other types
				// with a null class keep just the menu.
				default:
					if (type.getActivityClass() != null) {
						intentList.add(new Intent(this, type.getActivityClass()));
					}
					break;
			}
		} catch (NumberFormatException | NullPointerException e) {
			e.printStackTrace();
		}

		// Request code 100 with FLAG_UPDATE_CURRENT makes each new push overwrite the extras of
		// the previous pending stack.
		PendingIntent contentIntent =
				PendingIntent.getActivities(this, 100, intentList.toArray(new Intent[intentList.size()]), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(this);
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(message);
		mBuilder.setContentIntent(contentIntent);
		mBuilder.setSmallIcon(getNotificationIcon());
		mBuilder.setAutoCancel(true);

		if (!org.apache.commons.lang3.StringUtils.isBlank(imageUrl)) {
			try {
				Picasso p = Picasso.with(this);
				Bitmap b = p.load(imageUrl).get();
				NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(b);
				mBuilder.setStyle(s);
			} catch (IOException | IllegalStateException e) {
				e.printStackTrace();
				Log.e("pictureUrl", "" + imageUrl);
			}
		}

		if (userSession.isLoggedIn()) {
			// The fixed id 10 makes each new notification replace the previous one.
			notificationManager.notify(10, mBuilder.build());
		} else {
			Log.i("GCMIntentService", "użytkownik niezalogowany");
		}
	}

	private static int getNotificationIcon() {
		return R.drawable.ikona_notyfikacja;
	}

	/**
	 * Assigned at the start of each onHandleIntent and read at its end.
	 */
	private static NotificationManager notificationManager;

}
