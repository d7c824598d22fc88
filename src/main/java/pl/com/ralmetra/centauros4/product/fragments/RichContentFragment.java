/*
 * Shows a product's rich content as HTML in a WebView. onCreate runs injection and reads the
 * product, onCreateView binds the views and sets up the WebView to open zoomed out with pinch
 * zoom, and onViewCreated requests the rich content by product id. If that request fails at the
 * transport level, or returns errors or warnings, the product description is requested instead.
 * Either reply is wrapped in a font tag and loaded into the WebView.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment showing rich content
 */

public class RichContentFragment extends FabMenuFragment {
    @Bind(R.id.rich_content)
    WebView richContent;

    @Bind(R.id.description)
    TextView description;

    ProductService productApi;

    private Product product;

    /**
     * The product is stored under the "product" key, and onCreate reads it back without a null
     * check, so this fragment must be created through this method.
     */
    public static RichContentFragment newInstance(Product product) {
        Bundle args = new Bundle();
        RichContentFragment fragment = new RichContentFragment();

        args.putSerializable("product", product);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before onViewCreated, where productApi makes its first request.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        product = (Product) getArguments().getSerializable("product");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rich_content, container, false);
        ButterKnife.bind(this, view);

        // A scale of 1 combined with overview mode and a wide viewport makes the page open at its
        // most zoomed-out level, fitted to its width; the built-in zoom controls below then let
        // the user zoom in.
        richContent.setInitialScale(1);
        richContent.getSettings().setJavaScriptEnabled(true);
        richContent.getSettings().setLoadWithOverviewMode(true);
        richContent.getSettings().setUseWideViewPort(true);

        richContent.getSettings().setBuiltInZoomControls(true);

        // Scrollbars are drawn over the content at its edge and stay visible instead of fading.
        richContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        richContent.setScrollbarFadingEnabled(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadContent();
    }

    /**
     * Fallback request: asks for the product description with the flags reversed compared with
     * ProductFragment, and shows the reply in the same WebView.
     */
    private void loadRichContent() {
        productApi.getProductDescription(product.getId(), false, true).enqueue(
                new ApiResponseCallback<BaseServerResponse<String>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<String> response,
                                          Response<BaseServerResponse<String>> retrofitResponse,
                                          Call<BaseServerResponse<String>> call) {
                        showContent(response.getValue());
                    }
                });
    }

    /**
     * Primary request. Any outcome other than success, whether a transport failure, a server error
     * or a warning, triggers one fallback through loadRichContent. The fallback does not override
     * these handlers, so it does not chain again.
     */
    private void loadContent() {
        productApi.getRichContent(product.getId()).enqueue(
                new ApiResponseCallback<BaseServerResponse<String>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<String> response,
                                          Response<BaseServerResponse<String>> retrofitResponse,
                                          Call<BaseServerResponse<String>> call) {
                        showContent(response.getValue());
                    }

                    @Override
                    public void onFailure(Call<BaseServerResponse<String>> call, Throwable t) {
                        loadRichContent();
                    }

                    @Override
                    public void showErrors(BaseServerResponse<String> response,
                                           List<String> warnings) {
                        loadRichContent();
                    }

                    @Override
                    public void showWarnings(BaseServerResponse<String> response,
                                             List<String> warnings) {
                        // Warnings count as a miss here as well, so a reply that carries warnings
                        // is replaced by the fallback.
                        loadRichContent();
                    }
                }
        );
    }

    /**
     * With a null base URL, relative links and images resolve against about:blank. The MIME type
     * and the encoding both declare UTF-8, so non-ASCII text renders correctly.
     */
    private void showContent(String html) {
        richContent.loadDataWithBaseURL(null, "<font size=\"20px\">" + html
                + "</font>", "text/html; charset=utf-8", "UTF-8", null);
    }
}
