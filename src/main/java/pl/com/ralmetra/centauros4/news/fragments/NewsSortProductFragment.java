/*
 * Shows one news page for a NewsType passed in through the arguments bundle. onCreate reads the
 * type back, and createContentFragment hands it to the NewsListFragment it builds. showFilter
 * forwards to the host activity's refresh, held from onAttach to onDetach. After the view is
 * created, the grid and list icons are hidden.
 */
package pl.com.ralmetra.centauros4.news.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.fragments.SortProductFragment;
import pl.com.ralmetra.centauros4.basic.host.PositionListener;
import pl.com.ralmetra.centauros4.news.enums.NewsType;
import pl.com.ralmetra.centauros4.news.interfaces.NewsSortCallback;

public class NewsSortProductFragment extends SortProductFragment implements PositionListener {

    NewsType sortType;
    NewsSortCallback listener;

    @Bind(R.id.catalog_filter)
    TextView sortTextView;
    @Bind(R.id.catalog_list)
    ImageView listImageView;
    @Bind(R.id.catalog_grid)
    ImageView gridImageView;
    @Bind(R.id.catalog_product_number)
    TextView productNumberTextView;

    /**
     * Stores the type's enum name under "type", and onCreate reads it back with NewsType.valueOf.
     */
    public static NewsSortProductFragment newInstance(NewsType type){
        NewsSortProductFragment f = new NewsSortProductFragment();
        Bundle b = new Bundle();
        b.putString("type", type.name());
        f.setArguments(b);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //setup view toggler
        updateViewToggle(1);
        //hide redundant views
        gridImageView.setVisibility(View.GONE);
        listImageView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws if the stored name matches no NewsType, so the fragment must be created
        // through newInstance.
        sortType = NewsType.valueOf(getArguments().getString("type"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement NewsSortCallback, or this cast throws ClassCastException.
        listener = (NewsSortCallback) context;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the fragment does not keep the activity.
        listener = null;
        super.onDetach();
    }

    @Override
    public ProductListView createContentFragment() {
        // Relies on sortType set in onCreate, so it must be called after onCreate.
        return NewsListFragment.newInstance(sortType);
    }

    @Override
    public void showFilter() {
        // Asks the host activity to refresh; listener is null outside onAttach to onDetach.
        listener.refresh();
    }
}
