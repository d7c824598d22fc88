/*
 * Serves search suggestions as a read-only content provider. Each query injects its dependencies,
 * makes two blocking server calls keyed by the URI's last path segment, and merges text
 * suggestions, products and product categories into one MatrixCursor. Each row carries an index
 * ID, display text, the item as JSON for the launched intent, an icon URL and the item type.
 * Insert, update and delete change nothing.
 */
package pl.com.ralmetra.centauros4.basic;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.api.SearchService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.search.enums.ItemType;
import pl.com.ralmetra.centauros4.search.model.SearchItem;
import pl.com.ralmetra.centauros4.search.model.SearchSuggestedItem;

public class SearchSuggestionContentProvider extends ContentProvider {
    public final static Uri CONTENT_URI = Uri.parse("content://pl.com.ralmetra.centauros4.SearchSuggestionContentProvider/");

    SearchService suggestionApi;

    DeliveryHelper searchParams;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] s, String s1, String[] strings, String s2) {
        // Content providers are created before Application.onCreate runs, so the component is not
        // yet built in onCreate. Injection is therefore done here, on every query.
        CentaurosApp.get(getContext()).getAppComponent().inject(this);

        List<String> names = new ArrayList<>();
        SearchSuggestedItem products = null;
        // Any failure is caught, including a null body that breaks the cast chain. If the first
        // call fails, names stay empty and products stay null; if only the second call fails, only
        // the names are kept.
        try {
            names = ((BaseServerResponse.StringListBaseServerResponse) suggestionApi.getSearchSuggestions(uri.getLastPathSegment()).execute().body()).getValue();
            products = ((SearchSuggestedItem.ServerResponse) suggestionApi.getSuggestedItems(uri.getLastPathSegment(), searchParams.getShopId()).execute().body()).getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Search UIs built on CursorAdapter require the _id column.
        String[] columnNames = new String[]{"_id", SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA, "iconUrl", "itemType"};
        MatrixCursor matrixCursor = new MatrixCursor(columnNames);
        List<SearchItem> testRetrofitObjList;
        testRetrofitObjList = new ArrayList<>();
        for (String name : names) {
            SearchItem item = new SearchItem();
            item.setName(name);
            item.setType(ItemType.TYPE_SUGGESTION.getType());
            testRetrofitObjList.add(item);
        }
        if (products != null) {
            testRetrofitObjList.addAll(products.getProducts());
            testRetrofitObjList.addAll(products.getProductCategories());
        }

        // IDs are list positions. With 2 names, 1 product and 1 category, the names get rows 0 and
        // 1, the product gets 2 and the category gets 3.
        for (int i = 0; i < testRetrofitObjList.size() ; i++) {
            SearchItem item = testRetrofitObjList.get(i);
            matrixCursor.addRow(new Object[]{i, item.getName(), new Gson().toJson(item), item.getSmallPictureUrl(), item.getType()});
        }

        return matrixCursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
