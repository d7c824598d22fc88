/*
 * Shows one product: its name, price, badges, cart control and a swipeable picture gallery.
 * onCreate reads the Product from the fragment arguments and runs dependency injection,
 * onCreateView inflates the layout and binds views through the generated binder, and onViewCreated
 * fills those views from the passed product. It also asks the product service for full details,
 * whose large pictures are fed into the gallery adapter when the response arrives. The host
 * activity must implement BasicView, used for the shopping-list action, and ResponseHost, used by
 * the request callback; the BasicView reference is kept only between onAttach and onDetach.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.cart.ProductCartPresenter;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.TransitionFactory;
import pl.com.ralmetra.centauros4.basic.views.CartView;
import pl.com.ralmetra.centauros4.basic.views.PriceComponentOneLine;
import pl.com.ralmetra.centauros4.product.adapters.ProductPictureFragmentAdapter;
import pl.com.ralmetra.centauros4.product.enums.Size;
import pl.com.ralmetra.centauros4.product.model.AdditionalPicture;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

/**
 * {@link Fragment} that shows product details.
 */
public class ProductDetailFragment extends Fragment {
    @Bind(R.id.product_image_pager)
    ViewPager galleryViewPager;
    @Bind(R.id.product_image_pager_indicator)
    CirclePageIndicator circlePageIndicator;

    @Bind(R.id.product_promo)
    TextView promoTextView;
    @Bind(R.id.product_rossne)
    TextView rossneTextView;
    @Bind(R.id.product_new)
    TextView newsTextView;
    @Bind(R.id.product_onlyInRalmetra)
    TextView onlyInrossmannTextView;

    @Bind(R.id.product_name)
    TextView nameTextView;
    @Bind(R.id.product_cart)
    CartView cartView;
    @Bind(R.id.product_price)
    PriceComponentOneLine priceComponentOneLine;
    @Bind(R.id.product_price_per_unit)
    TextView procePerUnitTextView;
    @Bind(R.id.product_addToShoppingList)
    Button shoppingListButton;

    @Bind(R.id.product_opinion_list)
    LinearLayout opinionLinearLayout;
    @Bind(R.id.product_description)
    TextView descriptionTextView;
    @Bind(R.id.product_characterComponents)
    TextView componentsTextView;
    @Bind(R.id.product_preparationAndUse)
    TextView prepareAndUseTextView;
    @Bind(R.id.product_safetyWarning)
    TextView savetyWarningTextView;
    @Bind(R.id.product_health_value)
    LinearLayout healthyValueTextView;
    @Bind(R.id.product_addressManufacturerAndDistributor)
    TextView addressManufacturerTextView;

    /**
     * Set once in onCreate from the arguments; both onViewCreated and the click handler read it,
     * so it must be non-null before the view is created.
     */
    Product product;
    /**
     * The host activity cast to BasicView; it is non-null only between onAttach and onDetach,
     * which is the window in which the button can be clicked.
     */
    BasicView shoppingListListener;
    ProductService productService;
    UserSession session;
    DeliveryHelper settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Shared-element transitions exist only from Lollipop on, so older devices skip the setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupTransitions();
        }

        // Injection happens here, before onViewCreated reads productService and settings and
        // before the click handler reads session.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);

        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle holding a serialized Product under
        // the key "product"; without a Bundle this line throws a NullPointerException.
        product = (Product) arguments.getSerializable("product");

        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupTransitions() {
        // The same transition set serves both entering and returning, so the shared element
        // animates identically in both directions.
        TransitionSet transitionSet = TransitionFactory.createChangeTransition();
        setSharedElementEnterTransition(transitionSet);
        setSharedElementReturnTransition(transitionSet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Fills every @Bind field from the inflated view and wires the button click; it throws if
        // the layout lacks any bound id.
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are filled and the request is sent each time the view is created, including
        // on a restore.
        initEmpty();

        nameTextView.setText(product.getName());
        priceComponentOneLine.setPriceForProduct(product);

        // The child fragment manager is used because each gallery page is a fragment nested inside
        // this one.
        final ProductPictureFragmentAdapter adapter = new ProductPictureFragmentAdapter(getChildFragmentManager());
        galleryViewPager.setAdapter(adapter);

        productService
                .getProduct(settings.getShopId(), product.getId())
                .enqueue(new ApiResponseCallback<Product.ServerResponse>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(Product.ServerResponse body, Response<Product.ServerResponse>
                            response, Call<Product.ServerResponse> call) {
                        // keep only the large pictures for the gallery
                        AdditionalPicture.List additionalPictures = body.getValue().getAdditionalPictures();
                        // The list is filtered in place, and after a removal the index steps back
                        // so the element that slides into the freed slot is checked too. For
                        // example [Large, Small, Large]: at i=1 Small is removed, i drops to 0 and
                        // rises to 1, and the Large that moved to index 1 is kept.
                        for (int i = 0; i < additionalPictures.size(); i++) {
                            AdditionalPicture additionalPicture = additionalPictures.get(i);
                            if (additionalPicture.getSize() != Size.Large) {
                                additionalPictures.remove(additionalPicture);
                                i--;
                            }
                        }
                        adapter.setPictures(ProductDetailFragment.this.getActivity(), additionalPictures);
                        adapter.notifyDataSetChanged();
                    }
                });

        // GONE removes each badge from the layout, so the badges that remain close up with no
        // gaps.
        promoTextView.setVisibility(product.isPromotion() ? View.VISIBLE : View.GONE);
        newsTextView.setVisibility(product.isNew() ? View.VISIBLE : View.GONE);
        rossneTextView.setVisibility(product.isRossne() ? View.VISIBLE : View.GONE);
        onlyInrossmannTextView.setVisibility(product.isRalmetra() ? View.VISIBLE : View.GONE);

        cartView.setCartViewAdapter(new ProductCartPresenter(getActivity(), product));

        // INVISIBLE hides price, cart and shopping-list button while keeping their space, so a
        // not-yet-available product still shows the same layout.
        if (product.isNewSoon()) {
            priceComponentOneLine.setVisibility(View.INVISIBLE);
            cartView.setVisibility(View.INVISIBLE);
            shoppingListButton.setVisibility(View.INVISIBLE);
        }
    }

    private void initEmpty() {
    }

    @OnClick(R.id.product_addToShoppingList)
    public void onClickAddToShoppingList() {
        // Logged-in users are passed to the host's showProduct; anyone else only gets a long toast
        // and nothing is added.
        if (session.isLoggedIn()) shoppingListListener.showProduct(product);
        else
            Toast.makeText(getActivity(), "musisz byc zalogowany", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails at attach time if the host does not implement BasicView, so a wrong host
        // is caught before any click can happen.
        shoppingListListener = (BasicView) context;
    }

    @Override
    public void onDetach() {
        // Dropping the reference keeps the fragment from holding on to an activity it is no longer
        // attached to.
        shoppingListListener = null;
        super.onDetach();
    }
}
