/*
 * Shows the user's active shopping lists for one product, flags the lists that already hold it,
 * and lets the user tick several lists and add the product to each at once. The product arrives in
 * the arguments built by newInstance and is read back in onCreate. After the parent class syncs
 * its lists, a second request fetches the ids of lists holding the product and marks them.
 * Confirming from the menu or the FAB sends one add request per ticked list and closes the
 * activity once every request has succeeded.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuInflater;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.shoppingList.enums.ShoppingListStatus;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Special use case of shopping list fragment
 * Display lists with indication if product has been already added etc
 * Allow select various lists and add products into each list
 **/

public class AddProductToListFragment extends ShoppingListListFragment implements FabMenuView.OnFabClickListener {

    Product product;
    /**
     * True while at least one entry in items is selected; onItemToggled recomputes it and
     * onCreateOptionsMenu reads it.
     */
    private boolean hasSelection;

    /**
     * Stores the status as the enum name, mode as 1 and the product as a Serializable; onCreate
     * reads the product back under the same key.
     */
    public static AddProductToListFragment newInstance(Product product){
        AddProductToListFragment f = new AddProductToListFragment();
        Bundle args = new Bundle();
        args.putString("shoppingListStatus", ShoppingListStatus.ACTIVE.name());
        args.putInt("mode", 1);
        args.putSerializable("product", product);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFabMenuEnabled(true);
        setHasOptionsMenu(true);
        // Relies on the arguments set by newInstance; if the fragment is built any other way,
        // getArguments() returns null here.
        product = (Product) getArguments().getSerializable("product");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void configureFabMenu(FabMenuView fabMenuView, FabMenuInflater fabMenuInflater) {
        super.configureFabMenu(fabMenuView, fabMenuInflater);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // onItemToggled calls invalidateOptionsMenu, which runs this again, so the confirm item is
        // added or dropped to match the current selection.
        if(hasSelection)
            inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.confirm:
                confirmSelection(getView());
                break;
        }
        // The confirm case still reaches the parent, and the caller gets the parent's return
        // value.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void syncList(List<ShoppingList> shoppingLists) {
        super.syncList(shoppingLists);
        // Runs after the parent's sync so the product flags are set on the entries as they stand
        // after that sync.
        loadShoppingLists();
    }

    private void loadShoppingLists() {
        api.getShoppingListIds(session.getUserId(), product.getId()).enqueue(new ApiResponseCallback<BaseServerResponse.IntListBaseServerResponse>((ResponseHost)getActivity()) {
            @Override
            public void onSuccess(BaseServerResponse.IntListBaseServerResponse response, Response<BaseServerResponse.IntListBaseServerResponse> rawResponse, Call<BaseServerResponse.IntListBaseServerResponse> call) {
                if(response.getValue()!=null){
                    // Each returned id is matched by id against items, and the first match is
                    // flagged; ids with no match are skipped. For example, ids [3, 7] against
                    // lists 1, 3 and 5 flag only list 3. A null value changes no flag and leaves
                    // the adapter alone.
                    for (int listId : response.getValue()) {
                        for(ShoppingList  list : items){
                            if(list.getId()==listId){
                                list.setProductInList(true);
                                break;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClicked(ShoppingList shoppingList) {
        super.onItemClicked(shoppingList);
    }

    @Override
    public void onItemToggled(ShoppingList shoppingList) {
        // Rescans every entry instead of tracking the toggled one, so the flag is right whether
        // the toggle ticked or unticked.
        hasSelection = false;
        // Iterate through list to find selected ones
        for (ShoppingList item : items){
            if(item.isSelected()){
                hasSelection = true;
                break;
            }
        }
        // Refresh options menu to make sure that appropriate menu items (e.g. confirm) are added
        getActivity().invalidateOptionsMenu();
        if(hasSelection){
        }
    }

    @Override
    public void onFabClick(FloatingActionButton fab) {
        super.onFabClick(fab);
        switch (fab.getId()){
            case R.id.confirm:
                // Passes the FAB so that an empty-selection Snackbar is anchored to it; the menu
                // path passes the fragment's root view instead.
                confirmSelection(fab);
                break;
        }

    }

    private void confirmSelection(View v) {
        List<ShoppingList> selected = new ArrayList<>();
        for (ShoppingList l : items)
            if(l.isSelected())
                selected.add(l);

        // With nothing selected, no request is sent, and a long Snackbar asks the user to choose
        // at least one list.
        if(selected.size()>0){
            addProductToSelectedLists(selected);
        }else{
            String message = "Wybierz przynajmniej jedną listę zakupową";
            Snackbar.make(v, message, Snackbar.LENGTH_LONG).show();
        }
    }

    private void addProductToSelectedLists(final List<ShoppingList> selected) {
        // Reset before any request is queued, so counts from an earlier confirmation don't carry
        // over.
        completedRequests = 0;
        for(final ShoppingList list : selected){
            api.addProductToList(session.getUserId(), list.getId(), product.getId()).enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost)getActivity()) {
                @Override
                public void onSuccess(BaseServerResponse response, Response<BaseServerResponse> rawResponse, Call<BaseServerResponse> call) {
                    completedRequests++;
                    // The count rises only in onSuccess. With three selected lists, the activity
                    // finishes on the third successful response.
                    if(completedRequests==selected.size()){
                        // all requests are completed, finish activity
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Counts successful add responses across callbacks and is compared with selected.size(); it is
     * reset at the start of each confirmation.
     */
    int completedRequests = 0;
}
