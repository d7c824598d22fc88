/*
 * Shows shops in a filterable list and reports a tapped shop to the hosting activity. The parent
 * passes the shops and mode flags in before the fragment is added. onViewCreated builds the
 * adapter over filteredShops, which starts with every shop and is refilled in place by each filter
 * run, so the adapter always holds the same list object. onShopSelected calls showShopDetails in
 * select mode and showShop otherwise.
 */
package pl.com.ralmetra.centauros4.delivery.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.delivery.adapters.ShopAdapter;
import pl.com.ralmetra.centauros4.delivery.model.Shop;
import pl.com.ralmetra.centauros4.delivery.views.DeliveryView;

public class ShopListFragment extends FabMenuFragment implements ShopAdapter.ShopSelectionListener {

    @Bind(R.id.shops_list) RecyclerView recyclerView;
    @Bind(R.id.shops_filter) EditText editText;

    private ShopAdapter    adapter;
    private Shop.List allShops;
    /**
     * Shared with the adapter, so it must be cleared and refilled rather than reassigned.
     */
    private Shop.List filteredShops = new Shop.List();

    private DeliveryView callback;

    private boolean selectMode;
    private boolean showDetails;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ShopAdapter(filteredShops, getActivity());
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The showDetails flag set by the parent is what makes the adapter's rows selectable.
        adapter.setSelectable(showDetails);
        super.onViewCreated(view, savedInstanceState);
    }

    public void setShops(Shop.List shops) {
        this.allShops = shops;
        // Appends, so the shown list holds every shop until the first filter run.
        filteredShops.addAll(shops);
    }

    // Filters in the background; a shop stays only if every space-separated term matches it
    @OnTextChanged(R.id.shops_filter)
    public void onChangeFilter(CharSequence s) {
        // Stops any fling before the data set changes under it.
        recyclerView.stopScroll();
        // Nothing is filtered until setShops has supplied allShops.
        if (allShops != null) {
            new AsyncTask<CharSequence, Void, Shop.List>() {
                @Override
                protected Shop.List doInBackground(CharSequence... params) {
                    Shop.List matched = new Shop.List();
                    // The query is uppercased and split on single spaces: "war main" gives WAR and
                    // MAIN, so a shop with city Warsaw and address "Main 1" is kept. A doubled
                    // space yields an empty term, which every shop contains.
                    String query = params[0].toString().toUpperCase();
                    for (Shop shop : allShops) {
                        // The contains check drops duplicates that occur within allShops, compared
                        // by equals.
                        if (matchesAllTerms(query.split(" "), shop) && ! matched.contains(shop)) {
                            matched.add(shop);
                        }
                    }
                    return matched;
                }
                @Override
                protected void onPostExecute(Shop.List result) {
                    super.onPostExecute(result);
                    // Runs on the main thread, so the list shared with the adapter is only changed
                    // there.
                    filteredShops.clear();
                    filteredShops.addAll(result);
                    adapter.notifyDataSetChanged();
                }
            }.execute(s);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement DeliveryView fails here with ClassCastException.
        callback = (DeliveryView) context;
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    /**
     * Every term is checked, with no early exit; a single miss makes the result false.
     */
    private boolean matchesAllTerms(String[] terms, Shop shop) {
        boolean result = true;
        for (String term : terms) {
            if (! matchesTerm(term, shop)) result = false;
        }
        return result;
    }
    /**
     * A term matches if the uppercased city name or the uppercased address line contains it; terms
     * arrive already uppercased.
     */
    protected boolean matchesTerm(String term, Shop item) {
        return  item.getCityName().toUpperCase().contains(term) ||
                item.getAddressLine().toUpperCase().contains(term) ;
    }

    @Override
    public void onShopSelected(Shop shop) {
        // callback is null while the fragment is detached, so this relies on the fragment being
        // attached when the adapter reports a tap.
        if (selectMode)  callback.showShopDetails(shop);
        else             callback.showShop(shop);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

}
