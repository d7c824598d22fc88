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

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.CartApi;
import pl.com.ralmetra.centauros4.basic.api.DeliveryApi;
import pl.com.ralmetra.centauros4.basic.prefs.AppBroadcaster;
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.OrderHelper;
import pl.com.ralmetra.centauros4.basic.util.PreferenceStore;
import pl.com.ralmetra.centauros4.delivery.adapters.DeliveryAdapter;
import pl.com.ralmetra.centauros4.delivery.dialogs.DeliveryDetailsDialog;
import pl.com.ralmetra.centauros4.delivery.enums.DeliveryType;
import pl.com.ralmetra.centauros4.delivery.model.AvailableDelivery;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTileDetails;
import pl.com.ralmetra.centauros4.delivery.views.DeliveryView;
import pl.com.ralmetra.centauros4.delivery.viewHolders.DeliveryViewHolder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the deliveries the server offers, with the current selection expanded. It reports choices
 * to the hosting DeliveryView and opens a details dialog on request.
 */
public class DeliveryListFragment extends Fragment
        implements DeliveryViewHolder.AvailableDeliveryListener {

    private RecyclerView recyclerView;

    @Inject DeliveryApi deliveryApi;
    @Inject DeliveryHelper selectionStore;
    @Inject AppBroadcaster deliveryStore;
    @Inject CartApi orderApi;
    @Inject PreferenceStore config;
    @Inject CartHelper shopStore;
    @Inject OrderHelper addressStore;

    private boolean showConfirm;
    private DeliveryAdapter adapter;
    public  DeliveryView callback;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The view is a bare RecyclerView built in code. It has no adapter until loadDeliveries
        // succeeds.
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts once the view exists, because onSuccess sets the adapter on recyclerView.
        loadDeliveries();
    }

    private void loadDeliveries() {
        deliveryApi.getAvailableDeliveries(1).enqueue(new ApiResponseCallback<AvailableDelivery.ListServerResponse>
                ((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(AvailableDelivery.ListServerResponse result, Response<AvailableDelivery.ListServerResponse> response, Call<AvailableDelivery.ListServerResponse> call) {
                // Expand the delivery that is currently selected
                for (AvailableDelivery item : result.getValue()) {
                    // The selected delivery is matched by id against the one held in
                    // selectionStore.
                    if (item.getId() == selectionStore.getDeliveryId()) item.setExpand(true);
                }
                adapter = new DeliveryAdapter(result.getValue(), getActivity());
                // The listener is set again on every load so that taps reach this instance.
                adapter.setListener(DeliveryListFragment.this);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (showConfirm) {
            inflater.inflate(R.menu.menu_confirm, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host context must implement DeliveryView, or this cast throws ClassCastException.
        callback = (DeliveryView) activity;
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @Override
    public void onSelect(AvailableDelivery delivery) {
        // The name is stored before the type lookup, so it is saved even when the id maps to no
        // DeliveryType. A null type triggers no callback.
        selectionStore.setDeliveryName(delivery.getName());
        DeliveryType type = DeliveryType.getById(delivery.getId());
        if (type != null) {
            switch (type) {
                case InShop:         callback.showError();    break;
                case XpressCourier:  callback.hideProgress(); break;
                case Orlen:          callback.showProgress(); break;
                case DPDOrFedEx:   callback.showDeliveryType(type); break;
            }
        }
    }

    @Override
    public void onDetail(AvailableDelivery delivery) {
        deliveryApi.getDeliveryDetails(delivery.getId(), 0, 1)
            .enqueue(new ApiResponseCallback<DeliveryTileDetails.ServerResponse>
                    ((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(DeliveryTileDetails.ServerResponse result, Response<DeliveryTileDetails.ServerResponse> response, Call<DeliveryTileDetails.ServerResponse> call) {
                // Left before the answer: no screen to show it on.
                if (!isAdded()) return;
                DeliveryDetailsDialog dialog = new DeliveryDetailsDialog();
                dialog.setDetails(result.getValue());
                // The dialog is added with the tag "DIALOG"; after the state is saved it shows
                // when the screen starts again.
                getFragmentManager().beginTransaction().add(dialog, "DIALOG").commitAllowingStateLoss();
            }
        });
    }

}
