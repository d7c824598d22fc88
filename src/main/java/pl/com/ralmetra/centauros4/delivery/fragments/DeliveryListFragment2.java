package pl.com.ralmetra.centauros4.delivery.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.checkout.model.OrderCartItem;
import pl.com.ralmetra.centauros4.delivery.adapters.DeliveryTileAdapter;
import pl.com.ralmetra.centauros4.delivery.dialogs.DeliveryDetailsDialog;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTileDetails;
import pl.com.ralmetra.centauros4.delivery.viewHolders.DeliveryViewHolder;
import pl.com.ralmetra.centauros4.delivery.views.DeliveryView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Contains available delivery types
 */
public class DeliveryListFragment2 extends Fragment implements DeliveryViewHolder.DeliveryTileListener {

    DeliveryApi deliveryApi;
    DeliveryHelper component;
    AppBroadcaster appSettings;

    public DeliveryView listener;

    private RecyclerView recyclerView;

    private ArrayList<OrderCartItem> cartItems;

    /**
     * Factory. The cart list is stored as a Serializable under "orderCartItemList", the key
     * onCreate reads back. If the fragment is created without arguments, getArguments() is null
     * and onCreate throws.
     */
    public static DeliveryListFragment2 newInstance(ArrayList<OrderCartItem> orderCartItems) {
        Bundle args = new Bundle();
        args.putSerializable("orderCartItemList", orderCartItems);
        DeliveryListFragment2 fragment = new DeliveryListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run here. loadDeliveryTiles uses deliveryApi and component, and it only
        // runs later, from onViewCreated.
        CentaurosApp.get(getContext())
                .getAppComponent()
                .inject(this);

        cartItems = (ArrayList<OrderCartItem>) getArguments().getSerializable("orderCartItemList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The RecyclerView is the fragment's whole view; no layout resource is inflated.
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tiles are requested only after the view exists, because the success callback sets the
        // adapter on recyclerView.
        loadDeliveryTiles();
    }

    private void loadDeliveryTiles() {
        deliveryApi.getDeliveryTiles(cartItems, component.getShopId(), 0, 1, component.getDeliveryId(), 0)
                .enqueue(new ApiResponseCallback<DeliveryTile.ListServerResponse>((ResponseHost) getContext()) {
                    @Override
                    public void onSuccess(DeliveryTile.ListServerResponse serverResponse, Response<DeliveryTile.ListServerResponse> response, Call<DeliveryTile.ListServerResponse> call) {
                        DeliveryTileAdapter adapter = new DeliveryTileAdapter(serverResponse.getValue(), getContext());
                        adapter.setListener(DeliveryListFragment2.this);
                        recyclerView.setAdapter(adapter);
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Options menu is enabled in onCreateView, but this only delegates and adds no items.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement DeliveryView; the cast throws ClassCastException
        // otherwise.
        listener = (DeliveryView)context;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach. Tile callbacks after this point must not reach listener.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onSelect(DeliveryTile tile) {
        // If getById yields null, the tap does nothing. Enum values with no case below are ignored
        // the same way.
        DeliveryType deliveryType = DeliveryType.getById(tile.getTypeId());
        if(deliveryType != null){
            switch (deliveryType){
                case InShop:
                    listener.showError();
                    break;
                case XpressCourier:
                    listener.hideProgress();
                    break;
                case Orlen:
                    listener.showProgress();
                    break;
                case DPDOrFedEx:
                    listener.showDeliveryType(deliveryType);
                    break;
            }
        }
    }

    @Override
    public void onDetail(final DeliveryTile tile) {

        // Details are fetched on every tap, and each success shows a new dialog tagged "DIALOG".
        deliveryApi
                .getDeliveryDetails(tile.getTypeId(),0, 1)
                .enqueue(new ApiResponseCallback<DeliveryTileDetails.ServerResponse>((ResponseHost) getContext()) {
                    @Override
                    public void onSuccess(DeliveryTileDetails.ServerResponse response, Response<DeliveryTileDetails.ServerResponse> serverResponse, Call<DeliveryTileDetails.ServerResponse> call) {
                        // Left before the answer: no screen to show it on.
                        if (!isAdded()) return;
                        DeliveryDetailsDialog dialog = new DeliveryDetailsDialog();
                        // setTile is called through the class, so the tile goes into static state
                        // of DeliveryDetailsDialog rather than into the dialog instance created
                        // above.
                        DeliveryDetailsDialog.setTile(tile);
                        dialog.setDetails(response.getValue());
                        // After the state is saved the dialog shows when the screen starts again.
                        getFragmentManager().beginTransaction().add(dialog, "DIALOG").commitAllowingStateLoss();
                    }
                });

    }
}
