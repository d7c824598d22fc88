/*
 * Answers the search service's lookup of an activity's searchable configuration from the manifest,
 * through the package manager. It uses the activity's own "android.app.searchable" meta-data if
 * present. Otherwise it goes to the activity named by "android.app.default_searchable" on the
 * activity, or else on the application. The chosen activity's XML is then parsed by
 * SearchableInfo's own non-public reader, reached by reflection.
 */
package pl.com.ralmetra.centauros4.host;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;

/**
 * The device's part: Android's search service reads each activity's searchable configuration from
 * the manifest (its own "android.app.searchable", else the "android.app.default_searchable" of the
 * activity or the application). Robolectric answers none; this device reads the manifest as
 * Android does.
 */
@Implements(SearchManager.class)
public class ShadowSearchManager {

    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName component) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        ActivityInfo activity = pm.getActivityInfo(component, PackageManager.GET_META_DATA);
        // A null Bundle counts as having no own entry; name(null) then yields null, so the lookup
        // falls through to the application's meta-data.
        if (activity.metaData == null || !activity.metaData.containsKey("android.app.searchable")) {
            String target = name(activity.metaData);
            if (target == null) target = name(pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData);
            if (target == null) return null;
            // A leading dot makes the name relative to the component's package, e.g. ".Finder" in
            // package "a.b" becomes "a.b.Finder".
            if (target.startsWith(".")) target = component.getPackageName() + target;
            activity = pm.getActivityInfo(new ComponentName(component.getPackageName(), target), PackageManager.GET_META_DATA);
        }
        XmlPullParser xml = activity.loadXmlMetaData(pm, "android.app.searchable");
        if (xml == null) return null;
        // getActivityMetaData is static and not public, hence setAccessible and the null receiver.
        // It is given the resolved activity's component, not the one originally asked about.
        Method read = SearchableInfo.class.getDeclaredMethod("getActivityMetaData", Context.class, XmlPullParser.class, ComponentName.class);
        read.setAccessible(true);
        return (SearchableInfo) read.invoke(null, context, xml, new ComponentName(activity.packageName, activity.name));
    }

    private static String name(Bundle metaData) {
        return metaData == null ? null : metaData.getString("android.app.default_searchable");
    }
}
