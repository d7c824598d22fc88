/*
 * Shows one product. The thumbnail passed in the intent appears at once, then the full product is
 * fetched from ProductService. On success a detail fragment, the cart panel and a pager of medium
 * pictures are set up, and tapping a picture opens ProductPictureActivity with the large picture
 * URLs. The pending fetch is kept in productCall: onStop cancels it while loading is true and
 * onStart sends it again if it was cancelled. An "updateCart" broadcast refreshes whether the cart
 * view or the add button is shown.
 */
package pl.com.ralmetra.centauros4.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.cart.ProductCartPresenter;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.views.CartView;
import pl.com.ralmetra.centauros4.product.adapters.ProductPictureFragmentAdapter;
import pl.com.ralmetra.centauros4.product.enums.Size;
import pl.com.ralmetra.centauros4.product.fragments.ProductFragment;
import pl.com.ralmetra.centauros4.product.model.AdditionalPicture;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class ProductActivity extends RalmetraBaseActivity {

    private ProductFragment productFragment;
    private Product product;
    @Bind(R.id.product_image_pager)
    ViewPager viewPager;
    @Bind(R.id.product_image)
    ImageView imageView;

    @Bind(R.id.product_detail_cartView)
    CartView cartView;
    private ProductCartPresenter cartAdapter;

    @Bind(R.id.product_detail_add_to_cart)
    Button basketButton;
    @Bind(R.id.product_image_pager_indicator)
    CirclePageIndicator circlePageIndicator;

    @Bind(R.id.fragment_progress)
    ProgressBar progressBar;
    /**
     * True from the start of a fetch until onComplete; while set, the add button does nothing and
     * onStop cancels the call.
     */
    boolean loading;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_product_navigation_drawer;
    }

    /**
     * The bitmap and its URL are added only together, so loadProduct can read the URL whenever it
     * finds the bitmap.
     */
    public static Intent createIntent(Context context, Product product, Bitmap bitmap, String pictureUrl) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("product", product);
        if (bitmap != null) {
            // Large bitmaps are halved so they fit into the intent extras
            if (bitmap.getWidth() * bitmap.getHeight() > 118800) {
                // For example a 400×300 bitmap (120,000 pixels) becomes 200×150, while one of
                // exactly 118,800 pixels is kept because the test is strictly greater.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            }
            intent.putExtra("firstPicture", bitmap);
            intent.putExtra("firstPictureUrl", pictureUrl);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
        // The product must be present as a Serializable under "product", since loadProduct reads
        // its id for the request.
        product = (Product) getIntent().getExtras().getSerializable("product");

        if (productFragment == null) {
            loadProduct();
        }
    }

    @Inject
    ProductService apiService;

    @Inject
    DeliveryHelper session;

    private void loadProduct() {
        final AdditionalPicture.List mediumPictures = new AdditionalPicture.List();
        final ArrayList<String> largePictures = new ArrayList<>();
        AdditionalPicture mainPicture = new AdditionalPicture();

        // With no bitmap extra, the image view is given a null bitmap and shows nothing until the
        // pager is filled.
        Bitmap mainPictureBitmap = getIntent().getParcelableExtra("firstPicture");
        if (mainPictureBitmap != null) {
            mainPicture.setUrl(getIntent().getExtras().getString("firstPictureUrl"));
            mainPicture.setSize(Size.Medium);
            mainPicture.setProductId(product.getId());
            mainPicture.setBitmap(mainPictureBitmap);
        }
        imageView.setImageBitmap(mainPictureBitmap);

        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        // Kept in a field so onStop can cancel it and onStart can detect the cancellation and
        // fetch again.
        productCall = apiService.getProduct(session.getShopId(), product.getId());
        productCall.enqueue(new ApiResponseCallback<Product.ServerResponse>(this) {

            @Override
            public void onSuccess(final Product.ServerResponse serverResponse, Response<Product.ServerResponse> response, Call<Product.ServerResponse> call) {
                // The server copy replaces the intent copy, so the cart presenter and
                // updateBasketButtons (isShowCart) use fresh data.
                product = serverResponse.getValue();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // commitAllowingStateLoss avoids an exception if the state was already
                            // saved during the 500 ms delay; any other failure is printed, and the
                            // progress bar then stays visible.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ProductFragment.newInstance(serverResponse.getValue())).commitAllowingStateLoss();
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
                initCart();
                // Medium pictures are deduplicated with List.contains on the picture objects,
                // large ones by URL string; e.g. two Large entries with the same URL give one list
                // entry, and entries of other sizes are ignored.
                for (AdditionalPicture pictureUrl : serverResponse.getValue().getAdditionalPictures()) {
                    if (pictureUrl.getSize() == Size.Medium && !mediumPictures.contains(pictureUrl)) {
                        mediumPictures.add(pictureUrl);
                    }
                    if (pictureUrl.getSize() == Size.Large && !largePictures.contains(pictureUrl.getUrl())) {
                        largePictures.add(pictureUrl.getUrl());
                    }
                }
                ProductPictureFragmentAdapter pictureFragmentAdapter = new ProductPictureFragmentAdapter(getSupportFragmentManager());
                // The if governs only the Picasso prefetch; with no medium pictures the thumbnail
                // stays in place and the pager is still given an empty adapter.
                if (!mediumPictures.isEmpty())
                Picasso.with(ProductActivity.this.getContext()).load(mediumPictures.get(0).getUrl()).fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        // Once the first picture is cached, hand the shared transition over to the pager
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 400 ms after the first medium picture is cached. On a
                                // failed prefetch onError does nothing, so the thumbnail and its
                                // transition name stay.
                                imageView.setImageBitmap(null);
                                ViewCompat.setTransitionName(imageView, "null");
                                ViewCompat.setTransitionName(viewPager, "productImage");
                            }
                        }, 400);
                    }

                    @Override
                    public void onError() {

                    }
                });
                pictureFragmentAdapter.setListener(new ProductPictureFragmentAdapter.OnPictureSelectedListener() {
                    @Override
                    public void onPictureSelected(int position) {
                        Bundle bundle = new Bundle();
                        // The tapped pager position is passed together with the whole list of
                        // large URLs.
                        bundle.putInt("picturePosition", position);
                        bundle.putStringArrayList("pictures", largePictures);
                        Intent intent = new Intent(getActivity(), ProductPictureActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                pictureFragmentAdapter.setPictures(ProductActivity.this, mediumPictures);
                viewPager.setAdapter(pictureFragmentAdapter);
                // The indicator is attached after the adapter so it can read the page count.
                circlePageIndicator.setViewPager(viewPager);
            }

            @Override
            public void onFailure(Call<Product.ServerResponse> call, Throwable t) {
                // A call cancelled in onStop is sent again from onStart.
                if (call.isCanceled())
                    return;
                super.onFailure(call, t);
                // The progress bar is hidden only for real failures, because a cancelled call
                // returns early above.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                loading = false;
                super.onComplete();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the receiver is active only while the
        // activity is visible.
        registerReceiver(cartReceiver, new IntentFilter("updateCart"));
        // cartAdapter is null until initCart runs after the first successful fetch.
        if (cartAdapter != null) {
            updateBasketButtons();
        }
        // Only a call cancelled in onStop is sent again; a finished call is left alone.
        if (productCall != null && productCall.isCanceled()) {
            loadProduct();
        }
    }

    @Override
    protected void onStop() {
        unregisterReceiver(cartReceiver);
        // Cancelling only while loading means a completed call is never marked cancelled, so
        // onStart does not fetch it again.
        if (productCall != null && loading){
            productCall.cancel();
        }
        super.onStop();
    }

    private Call<Product.ServerResponse> productCall;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBasketButtons();
        }
    };

    /**
     * Builds the cart presenter from the server product and attaches it to the cart view, then
     * sets the buttons to match its count.
     */
    public void initCart() {
        cartView.reloadView();
        cartAdapter = new ProductCartPresenter(this, product);
        cartView.setCartViewAdapter(cartAdapter);
        cartView.reloadView();
        updateBasketButtons();
    }

    /**
     * A count above zero shows the cart view and makes the button invisible while keeping its
     * space; a count of zero removes the cart view and shows the button. Whether the button is
     * enabled follows product.isShowCart even before the adapter exists.
     */
    private void updateBasketButtons() {
        if (cartAdapter != null) {
            if (cartAdapter.getCount() > 0) {
                cartView.setVisibility(View.VISIBLE);
                basketButton.setVisibility(View.INVISIBLE);
            } else {
                cartView.setVisibility(View.GONE);
                basketButton.setVisibility(View.VISIBLE);
            }
        }
        if (!product.isShowCart()) {
            basketButton.setEnabled(false);
        } else {
            basketButton.setEnabled(true);
        }
    }


    @OnClick(R.id.product_detail_add_to_cart)
    public void onClickAddToBasket() {
        // Taps during a fetch are ignored because the cart presenter and server product are not
        // ready yet.
        if (!loading) {
            cartView.setVisibility(View.VISIBLE);
            cartView.onAddButtonClick();
        }
    }

}
