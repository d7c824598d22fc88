/*
 * Product list that switches between a one-column list and a multi-column grid. coolsMode holds
 * the choice: 1 means one span, 2 means the span count from the cools_number integer resource, and
 * any other value leaves the span count as the parent set it. The mode is saved in
 * onSaveInstanceState and restored in onViewCreated. Fab clicks on the list and tile buttons
 * change it at run time.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuInflater;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;

public class CoolsProductListFragment extends ProductListFragment3 implements ProductBannerListFragment.Callback2  {

    private int coolsMode;


    @Override
    public void configureFabMenu(FabMenuView fabMenuView, FabMenuInflater fabMenu) {
        super.configureFabMenu(fabMenuView, fabMenu);
        fabMenu.inflate(R.menu.menu_product_host, fabMenuView);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Turns the fab menu off, so FabMenuFragment.onResume will not configure or register the
        // menu for this fragment unless it is enabled again later.
        setFabMenuEnabled(false);

        // The mode is restored and the span count applied before super.onViewCreated runs, so the
        // parent sees the final span count when it sets up its view.
        if (savedInstanceState != null) {
            coolsMode = savedInstanceState.getInt("coolsMode");
        }

        switch (coolsMode) {

            case 1 : {
                setSpanCount(1);
                break;
            }

            case 2 : {
                int spanCount = getResources().getInteger(R.integer.cools_number);
                setSpanCount(spanCount);
                break;
            }

        }


        super.onViewCreated(view, savedInstanceState);
    }


    public int getColumns() {
        return coolsMode;
    }

    /**
     * Despite the name, this takes the mode and not a column count: setColumns(2) uses the
     * resource-defined count, setColumns(1) gives one column, and other values only store the
     * mode.
     */
    public void setColumns(int mode) {

        this.coolsMode = mode;

        if (mode == 2) {
            setSpanCount(getResources().getInteger(R.integer.cools_number));
        }
        if (mode == 1) {
            setSpanCount(1);
        }
    }


    @Override
    public void onFabClick(FloatingActionButton fab) {
        super.onFabClick(fab);
        // The id is checked after the parent has handled the click; the list button selects mode 1
        // and the tile button mode 2.
        switch (fab.getId()) {

            case R.id.products_host_list: {
                setColumns(1);
                break;
            }

            case R.id.products_host_tile: {
                setColumns(2);
                break;
            }

            default:
                break;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("coolsMode", this.coolsMode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
