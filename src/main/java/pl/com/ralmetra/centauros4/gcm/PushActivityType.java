/*
 * Maps the numeric activity codes sent in push messages to the screens to open; a null class means
 * the type has no screen of its own. fromCode searches values linearly and returns null for any
 * unmatched code, which callers must handle. ROSSNE and INBOX share InboxActivity.
 */
package pl.com.ralmetra.centauros4.gcm;

import pl.com.ralmetra.centauros4.CRM.InboxActivity;
import pl.com.ralmetra.centauros4.content.ContentListActivity;
import pl.com.ralmetra.centauros4.news.NewsActivity;
import pl.com.ralmetra.centauros4.product.ProductActivity;
import pl.com.ralmetra.centauros4.promotion.PromotionActivity;

public enum PushActivityType {
	MENU(null, 1),
	PROMO(PromotionActivity.class, 0),
	NEWS(NewsActivity.class, 3),
	CONTEST(null, 4),
	ROSSNE(InboxActivity.class, 2),
	SKARB(null, 8),
	ESHOP(null, 7),
	LINK(null, 9),
	SINGLE_SKARB(null, 10),
	SINGLE_PRODUCT(ProductActivity.class, 11),
	INBOX(InboxActivity.class, 12),
	CONTENT(ContentListActivity.class, 13);

	private final Class activityClass;
	private final int code;

	public Class getActivityClass() {
		return activityClass;
	}

	PushActivityType(Class activityClass, int code) {
		this.activityClass = activityClass;
		this.code = code;
	}

	public static PushActivityType fromCode(int code) {
		for (PushActivityType p : PushActivityType.values()) {
			if (p.code == code)
				return p;
		}
		return null;
	}

}
