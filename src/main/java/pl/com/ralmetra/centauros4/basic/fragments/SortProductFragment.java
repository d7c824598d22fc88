/*
 * A fragment with a sort/filter bar, a list/grid toggle and a product count above a child list
 * fragment that subclasses supply. onCreateView binds the bar, creates the content fragment only
 * when none exists, adds it to child_fragment_container only when it is not already added, and
 * then shows its total. Toggle clicks set the column count on the content fragment and switch
 * which icon is visible. The count text is built with Polish plural forms.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.host.PositionListener;
import pl.com.ralmetra.centauros4.news.fragments.ProductListView;

public abstract class SortProductFragment extends FabMenuFragment implements PositionListener {
    @Bind(R.id.catalog_filter)
    TextView sortTextView;

    @Bind(R.id.catalog_list)
    ImageView listImageView;

    @Bind(R.id.catalog_grid)
    ImageView gridImageView;

    @Bind(R.id.catalog_product_number)
    TextView productNumberTextView;

    /**
     * Held across view recreation, so the same child fragment and its state survive a rebuilt
     * view.
     */
    protected ProductListView contentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        ButterKnife.bind(this, view);
        // The child must be created before addContentFragment() and getTotal() use it.
        if (contentFragment == null) {
            contentFragment = createContentFragment();
        }
        // The fragment is added once, into child_fragment_container; a recreated view gets it back
        // from the child fragment manager.
        if (!((Fragment) contentFragment).isAdded()) addContentFragment();
        // show the initial product count
        onPositionSelected(contentFragment.getTotal());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Subclasses decide what the filter action opens.
     */
    public abstract void showFilter();

    /**
     * The result must also be a Fragment, because it is cast to one when it is added and checked.
     */
    public abstract ProductListView createContentFragment();

    private void addContentFragment() {
        getChildFragmentManager().beginTransaction().add(R.id.child_fragment_container, (Fragment) contentFragment).commit();
    }

    /**
     * In grid mode (2) only the list icon shows, so the user can switch back, and in list mode (1)
     * only the grid icon shows. Any other value leaves both icons as they are.
     */
    protected void updateViewToggle(int position) {
        if (position == 2) {
            listImageView.setVisibility(View.VISIBLE);
            gridImageView.setVisibility(View.GONE);
        } else if (position == 1) {
            listImageView.setVisibility(View.GONE);
            gridImageView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.catalog_list, R.id.catalog_grid})
    void onGridListClick(View view) {
        switch (view.getId()) {
            case R.id.catalog_list:
                contentFragment.setColumns(1);
                break;
            case R.id.catalog_grid:
                contentFragment.setColumns(2);
                break;
        }
        // The toggle follows what contentFragment.getColumns() returns, not the column count just
        // set.
        updateViewToggle(contentFragment.getColumns());
    }

    @OnClick(R.id.catalog_filter)
    void onClickFilter() {
        showFilter();
    }

    @Override
    public void onPositionSelected(int position) {
        String text;
        // Polish plural forms: 1 gives "1 produkt", a last digit of 2 to 4 (except 12 to 14) gives
        // e.g. "3 produkty", all else, including 0, gives e.g. "5 produktów".
        switch (position == 1 ? 1 : (position % 10 >= 2 && position % 10 <= 4 && (position % 100 < 12 || position % 100 > 14)) ? 2 : 0) {
            case 1:
                text = "%s produkt";
                break;
            case 2:
            case 3:
            case 4:
                text = "%s produkty";
                break;
            default:
                text = "%s produktów";
                break;
        }
        // %s formats the int as its decimal string.
        productNumberTextView.setText(String.format(text, position));
    }
}
