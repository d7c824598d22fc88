/*
 * Shows the products of one shopping list and sends quantity and removal changes to the server.
 * newInstance stores the list as a Serializable argument, onCreate injects the services and reads
 * it back, and onCreateView builds the adapter over the products list, wires the row callbacks and
 * starts loadProducts each time a view is created. A quantity change is sent first and corrected
 * in the adapter only if the server reports failure, while a removal updates the local list before
 * its request. The FAB add-to-basket action copies every product with its quantity into the cart
 * and asks the host to open it.
 */
package pl.com.ralmetra.centauros4.shoppingList.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import pl.com.ralmetra.centauros4.basic.prefs.CartHelper;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuInflater;
import pl.com.ralmetra.centauros4.basic.views.fabMenu.FabMenuView;
import pl.com.ralmetra.centauros4.shoppingList.adapters.ShoppingListProductAdapter;
import pl.com.ralmetra.centauros4.shoppingList.dialogs.AddToCartDialog;
import pl.com.ralmetra.centauros4.shoppingList.listeners.ShoppingListCallback;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingList;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingListProduct;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingListProductResult;

import retrofit2.Call;
import retrofit2.Response;

public class ShoppingListProductFragment extends FabMenuFragment {
    @Inject
    ShoppingListService api;
    @Bind(R.id.products_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.products_loader)
    ProgressBar loadStandardProgressBar;
    @Bind(R.id.products_loader_more)
    ProgressBar loadMoreProgressBar;
    @Bind(R.id.products_empty)
    TextView epmtyTextView;
    @Bind(R.id.shopping_list_name)
    TextView nameTextView;
    @Inject
    UserSession session;
    /**
     * Restored from the arguments in onCreate; its id scopes every server call and its name fills
     * nameTextView.
     */
    ShoppingList shoppingList;
    private ShoppingListCallback listener;
    @Inject
    DeliveryHelper delivery;
    @Inject
    CartHelper cartHelper;
    @Inject
    AppBroadcaster refresher;

    ShoppingListProductAdapter adapter;

    /**
     * The adapter holds this same list by reference, and because it is retained with the instance,
     * loadProducts refills it in place.
     */
    private List<ShoppingListProduct> products = new ArrayList<>();

    public static ShoppingListProductFragment newInstance(ShoppingList shoppingList) {
        ShoppingListProductFragment fragment = new ShoppingListProductFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shoppingList", shoppingList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and argument reading come before super.onCreate, so these fields are set
        // before the base class runs.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        shoppingList = (ShoppingList)getArguments().getSerializable("shoppingList");
        // Retaining keeps products and shoppingList across configuration changes, though
        // onCreateView still reloads from the server each time.
        setRetainInstance(true);
        // The add-to-basket action lives in the FAB menu, which is shown only when enabled.
        setFabMenuEnabled(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_shopping_list_product_list, null);
        ButterKnife.bind(this, root);

        adapter = new ShoppingListProductAdapter(products,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        nameTextView.setText(shoppingList.getName());

        adapter.setListener(new ShoppingListProductAdapter.ProductListener() {
            @Override
            public void onQuantityIncreased(ShoppingListProduct product) {
                // The second argument is a step, not an absolute quantity, so increasing sends +1.
                changeQuantity(product, 1);
            }

            @Override
            public void onQuantityDecreased(ShoppingListProduct product) {
                // A product already at zero is removed instead of being sent -1; for example,
                // quantity 2 sends -1, and quantity 0 removes the row.
                if(product.getQuantity() == 0) {
                    removeProduct(product);
                } else {
                    changeQuantity(product, -1);
                }
            }

            @Override
            public void onProductRemoved(ShoppingListProduct product) {
                removeProduct(product);
            }

            @Override
            public void onProductClicked(ShoppingListProduct item, RecyclerView.ViewHolder holder) {
                // showProductInHolder comes from BasicView because ShoppingListCallback declares
                // only openList, and it needs the fragment to be attached.
                listener.showProductInHolder(item.getProduct(), holder, item.getProduct().getMediumPictureUrl());
            }
        });

        // Runs for every new view, so a recreated view fetches again even though products was
        // retained.
        loadProducts();
        return root;
    }

    @Override
    public void configureFabMenu(FabMenuView fabMenuView, FabMenuInflater menuInflater) {
        super.configureFabMenu(fabMenuView, menuInflater);
        menuInflater.inflate(R.menu.shopping_list_add_to_basket, fabMenuView);
    }

    @Override
    public void onFabClick(FloatingActionButton view) {
        super.onFabClick(view);
        if(view.getId() == R.id.add_to_basket) {

            AddToCartDialog dialog = new AddToCartDialog();
            // Products are copied only after the user confirms the dialog.
            dialog.setOnConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    addAllToBasket();
                }
            });
            dialog.show(getChildFragmentManager(), "DIALOG");
        }
    }

    private void addAllToBasket() {
        // Uses each product's current local quantity.
        for(ShoppingListProduct product : products) {
            cartHelper.addProduct(product.getProduct(), product.getQuantity());
        }
        // openCart is inherited from BasicView, and listener is null if the fragment has been
        // detached by the time the dialog is confirmed.
        listener.openCart();
    }

    private void removeProduct(final ShoppingListProduct product){
        // The index is taken while the product is still in products, so the adapter gets its row
        // position, and the local removal is not undone if the request fails.
        adapter.notifyItemRemoved(products.indexOf(product));
        products.remove(product);
        api.removeProductFromList(session.getUserId(), shoppingList.getId(), product.getProductId())
                .enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse body, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                        // Success only broadcasts the change, because the local list was already
                        // updated above.
                        refresher.sendShoppingListChanged();
                    }
                });
    }

    /**
     * newQuantity is the step sent to the server, +1 or -1 from the listener above.
     */
    private void changeQuantity(final ShoppingListProduct product, final int newQuantity){
        api.setProductQuantity(session.getUserId(), shoppingList.getId(), product.getProductId(), newQuantity)
                .enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse body, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                        // On a failed result, the adapter's matching product is set to product's
                        // quantity minus the step; for example, quantity 4 with step +1 becomes 3,
                        // and the lookup relies on ShoppingListProduct.equals.
                        if(!body.isSuccess()) {
                            List<ShoppingListProduct> adapterProducts = adapter.getProducts();
                            ShoppingListProduct adapterProduct = adapterProducts.get(adapterProducts.indexOf(product));
                            adapterProduct.setQuantity(product.getQuantity() - newQuantity);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void loadProducts(){
        // Products are requested for the shop current at load time, so a later change
        // only takes effect after another load.
        api.getShoppingListProducts(session.getUserId(), 200, 0, shoppingList.getId(), delivery.getShopId())
                .enqueue(new ApiResponseCallback<BaseServerResponse<ShoppingListProductResult>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<ShoppingListProductResult> body, Response<BaseServerResponse<ShoppingListProductResult>> response, Call<BaseServerResponse<ShoppingListProductResult>> call) {
                        // Clearing first means a response without a value leaves the list empty
                        // rather than showing old rows.
                        products.clear();
                        if(body.getValue() != null) {
                            products.addAll(body.getValue().getShoppingListProduct());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void showErrors(BaseServerResponse<ShoppingListProductResult> body, List<String> messages) {
                        super.showErrors(body, messages);
                        // Errors show the empty-state text, and a successful load does not hide it
                        // again in this class.
                        epmtyTextView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This throws ClassCastException if the host context does not implement
        // ShoppingListCallback. The field is cleared again in onDetach().
        listener = (ShoppingListCallback)context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
