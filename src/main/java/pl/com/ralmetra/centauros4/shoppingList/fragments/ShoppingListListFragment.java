/*
 * Shows the shopping lists of one status in a RecyclerView and turns row and FAB actions into
 * server calls. newInstance stores the status and mode as arguments, onCreate injects the services
 * and reads them back, and onCreateView binds the views, builds the adapter over the shared items
 * list, and either loads from the server or reuses retained data. Each load goes through syncList,
 * which edits items in place and notifies the adapter row by row. Status changes and new lists are
 * sent to the server and, on success, signalled through refresher, while changeReceiver reloads
 * whenever a shoppingListChanged broadcast arrives.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ShoppingListService;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuInflater;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;
import pl.com.ralmetra.centauros4.shoppingList.adapters.ShoppinListAdaper;
import pl.com.ralmetra.centauros4.shoppingList.dialogs.CreateListDialog;
import pl.com.ralmetra.centauros4.shoppingList.enums.ShoppingListStatus;
import pl.com.ralmetra.centauros4.shoppingList.listeners.ShoppingListCallback;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingList;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingListServerResult;

import retrofit2.Call;
import retrofit2.Response;

public class ShoppingListListFragment extends FabMenuFragment implements ShoppinListAdaper.ShoppingListListener {

    ShoppingListCallback listener;
    ShoppingListStatus status;

    /**
     * Read from the arguments and passed unchanged to the adapter; this class does not otherwise
     * interpret it.
     */
    int mode;

    protected ShoppinListAdaper adapter;

    @Bind(R.id.shopping_list_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.shopping_list_progress)
    ProgressBar progressBar;
    @Inject
    ShoppingListService api;
    @Inject
    UserSession session;
    @Inject
    AppBroadcaster refresher;

    /**
     * The adapter holds this same list by reference, so every change to it must be followed by the
     * matching notify call on adapter.
     */
    protected ArrayList<ShoppingList> items = new ArrayList<>();
    /**
     * Last server payload; a non-null value shows that a load has succeeded, which onCreateView
     * uses to skip reloading when the retained instance gets a new view.
     */
    private ShoppingListServerResult result;


    /**
     * status must not be null because its name() is stored, and onCreate turns that string back
     * into the constant with valueOf.
     */
    public static ShoppingListListFragment newInstance(ShoppingListStatus status, int mode){
        ShoppingListListFragment fragment = new ShoppingListListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shoppingListStatus", status.name());
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add-list action lives in the FAB menu, which FabMenuFragment shows only when enabled.
        setFabMenuEnabled(true);
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
        // valueOf throws if the argument is missing or is not a constant name, so the fragment
        // must be created through newInstance.
        status = ShoppingListStatus.valueOf(getArguments().getString("shoppingListStatus"));
        mode = getArguments().getInt("mode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shopping_list_list, null);
        ButterKnife.bind(this, root);
        // Retaining the instance keeps items, result and the injected services across
        // configuration changes, so only the views and the adapter are rebuilt here.
        setRetainInstance(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ShoppinListAdaper(items, getContext(), status, mode);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        if(result == null){
            loadShoppingLists();
        } else {
            // Comparing items with itself finds nothing to add or remove, so this only shows the
            // retained rows through the new adapter.
            syncList(items);
        }
        return root;
    }

    private void loadShoppingLists() {
        // The callback's onComplete hides the bar again, so the progress bar is bound before the
        // request starts.
        progressBar.setVisibility(View.VISIBLE);
        api.getShoppingListResults(session.getUserId(), status.getStatus(), 10000, 0)
                .enqueue(new ApiResponseCallback<ShoppingListServerResult.ServerResponse>((ResponseHost) getActivity()){

                    @Override
                    public void onSuccess(ShoppingListServerResult.ServerResponse body, Response<ShoppingListServerResult.ServerResponse> response, Call<ShoppingListServerResult.ServerResponse> call) {
                        // Keeping the body marks the data as loaded, so a later view recreation
                        // does not request it again.
                        result = body.getValue();
                        syncList(result.getShoppingList());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    // Inserts lists that are new on the server and removes local ones the server no longer returns.
    protected void syncList(List<ShoppingList> remoteItems) {
        for(ShoppingList result : remoteItems){
            if(!items.contains(result)){
                // Each new list is inserted at its server position; for example, with items [A, C]
                // and remote [A, B, C], B goes in at index 1 and insertion is notified at 1, while
                // contains and indexOf rely on ShoppingList.equals.
                items.add(remoteItems.indexOf(result), result);
                adapter.notifyItemInserted(items.indexOf(result));
                recyclerView.scrollToPosition(0);
            }
        }
        // Iterating over a copy lets items shrink inside the loop without a
        // ConcurrentModificationException.
        ArrayList<ShoppingList> localListCopy = new ArrayList<>(items);
        for(ShoppingList item : localListCopy){
            if(!remoteItems.contains(item)){
                // The index is read before removal so the adapter is told which row disappeared;
                // with items [A, B, C] and remote [A, C], B is removed at index 1.
                int currentIndex = items.indexOf(item);
                items.remove(currentIndex);
                adapter.notifyItemRemoved(currentIndex);
            }
        }
    }

    /**
     * The local list is not edited here, so the row changes only when a later load runs syncList.
     */
    public void changeStatus(ShoppingList item, ShoppingListStatus newStatus) {
        api.changeListStatus(session.getUserId(), item.getId(), newStatus.getStatus())
                .enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse body, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                        refresher.sendShoppingListChanged();
                    }
                });
    }

    @Override
    public void onItemClicked(ShoppingList item) {
        // listener is set in onAttach and cleared in onDetach(), so a click outside that window throws
        // NullPointerException.
        listener.openList(item);
    }

    @Override
    public void onRemoveClicked(ShoppingList item) {
        changeStatus(item, ShoppingListStatus.DELETED);
    }

    @Override
    public void onArchiveClicked(ShoppingList item) {
        changeStatus(item, ShoppingListStatus.ARCHIVED);
    }

    /**
     * Toggling a list has no effect in this fragment.
     */
    @Override
    public void onItemToggled(ShoppingList item) {

    }

    /**
     * This flag gates the add action in onFabClick and is updated through setMenuVisibility(boolean).
     */
    private boolean enabled = true;

    /**
     * Copies the visibility value into enabled before the base class handles it, so the add action
     * runs only while the menu is marked visible.
     */
    @Override
    public void setMenuVisibility(boolean enabled) {
        this.enabled = enabled;
        super.setMenuVisibility(enabled);
    }

    @Override
    public void configureFabMenu(FabMenuView fabMenuView, FabMenuInflater menuInflater) {
        super.configureFabMenu(fabMenuView, menuInflater);
        menuInflater.inflate(R.menu.shopping_list_help, fabMenuView);
    }

    @Override
    public void onFabClick(FloatingActionButton view) {
        super.onFabClick(view);
        // Both the id and enabled must match, and any other FAB item is left to the base class,
        // which has already received the click.
        if (view.getId() == R.id.shopping_list_add && enabled) {
            CreateListDialog fragment = new CreateListDialog();
            fragment.setNameListener(new CreateListDialog.NameListener() {
                @Override
                public void onNameEntered(String value) {
                    // Empty names are dropped without a server call, but a name made only of
                    // spaces still passes.
                    if (value.length() > 0) {
                        addShoppingList(value);
                    }
                }
            });
            fragment.show(getChildFragmentManager(), "DialogFragment");
        }
    }

    /**
     * Like changeStatus, this leaves items unchanged, so the new list appears only through a later
     * load.
     */
    private void addShoppingList(String value) {
        api.addShoppingList(session.getUserId(), value)
                .enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse body, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                        refresher.sendShoppingListChanged();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ShoppingListCallback.
        listener = (ShoppingListCallback)context;
        // Registration on getActivity() here must stay paired with unregistration in onDestroy().
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        getActivity().registerReceiver(changeReceiver, new IntentFilter("shoppingListChanged"));
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(changeReceiver);
        super.onDestroy();
    }

    /**
     * Every matching broadcast triggers a full reload from the server, which syncList merges into
     * items.
     */
    BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadShoppingLists();
        }
    };
}
