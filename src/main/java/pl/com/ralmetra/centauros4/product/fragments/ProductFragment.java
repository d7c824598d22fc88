/*
 * Shows one product's detail screen. onCreate reads the Product from the arguments and runs
 * injection, and onCreateView inflates the layout and binds the views. onViewCreated then fills
 * the name, price, rating and badges from the Product, starts an asynchronous description request,
 * and on first creation adds the child sections. Some of those sections are added at once; the
 * others are added when their ProductService reply arrives. Every step after onCreate reads
 * product without a check, and the reply callbacks write to views or to the child fragment manager
 * at some later time.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.util.TimeLogger;
import pl.com.ralmetra.centauros4.basic.views.PriceComponentOneLine;
import pl.com.ralmetra.centauros4.product.ProductMoreInfoActivity;
import pl.com.ralmetra.centauros4.product.model.Product;
import pl.com.ralmetra.centauros4.product.model.ProductNutritional;

import retrofit2.Call;
import retrofit2.Response;

public class ProductFragment extends FabMenuFragment {

    /**
     * Set only in onCreate from the arguments; every later method dereferences it.
     */
    private Product product;

    @Bind(R.id.product_name)
    TextView productName;

    @Bind(R.id.product_opinion_number)
    TextView productOpinionNumber;

    @Bind(R.id.product_opinion_rating)
    RatingBar productOpinionRating;

    @Bind(R.id.product_new)
    TextView newProduct;

    @Bind(R.id.product_only_in_ralmetra)
    TextView onlyInRalmetra;

    @Bind(R.id.product_promo)
    TextView promo;

    @Bind(R.id.product_rossne)
    TextView rossne;

    @Bind(R.id.product_special)
    TextView specialProduct;

    @Bind(R.id.product_super_offer)
    TextView superOffer;

    /**
     * Custom price view; bindProductInfo hides it when the product is not yet available.
     */
    @Bind(R.id.product_price_2)
    PriceComponentOneLine priceComponentOneLine;

    @Bind(R.id.product_description)
    TextView productDescription;


    @Bind(R.id.promotion_time)
    TextView promotionTime;

    @Bind(R.id.product_new_soon)
    TextView newSoonTextView;

    ProductService productApi;
    /**
     * Times the synchronous part of onViewCreated; see start and lap there.
     */
    TimeLogger logger = new TimeLogger("ProductFragment");

    public ProductFragment() {
    }

    /**
     * The product is stored as a Serializable under the "product" key, which onCreate reads back.
     * If the fragment is created any other way, product stays null and the view callback fails at
     * product.getId().
     */
    public static ProductFragment newInstance(Product product) {
        Bundle args = new Bundle();

        ProductFragment fragment = new ProductFragment();
        args.putSerializable("product", product);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            product = (Product) getArguments().getSerializable("product");
        // Injection runs here, before onViewCreated makes the first productApi request.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);

        // Fills every @Bind field and the more_info click handler through the view binder; binding
        // throws if the layout lacks any of the required ids.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before any request, so the name, price and rating appear at once without waiting
        // for network replies.
        bindProductInfo();

        // start and lap bracket only the calls that enqueue requests and add fragments. The
        // replies arrive later on callbacks and are not part of the measured time.
        logger.start();
        loadDescription(product.getId());
        showBadges();
        // loadChildFragments always fills the promotion container, so a fragment found there means
        // the children were already added. After recreation the fragment manager restores them,
        // and adding them again would stack duplicates. The description is not a child fragment,
        // so it is requested each time.
        if (getChildFragmentManager()
                .findFragmentById(R.id.fragment_container_also_in_promotion) == null) {
            loadChildFragments();
        }
        logger.lap();

    }

    /**
     * Five sections depend on server requests and are added when each reply arrives, in whatever
     * order the replies come. The remaining containers are filled right away with fragments that
     * receive the product id, or the whole product in the case of comments.
     */
    private void loadChildFragments() {
        loadPreparationAndUse(product.getId());
        loadCharacteristics(product.getId());
        loadManufacturerInfo(product.getId());
        loadSafetyWarning(product.getId());
        loadNutritionalValues(product.getId());

        // Each child gets its own transaction. Plain commit is acceptable here because this runs
        // from onViewCreated, before the state is saved.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container_also_in_promotion,
                        PromotionProductsFragmentDetail.newInstance(product.getId()))
                .commit();

        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container_similar_products,
                        SimilarProductsFragment.newInstance(product.getId()))
                .commit();

        // Comments are added only when there is at least one opinion, which matches
        // bindProductInfo hiding the count and rating at zero.
        if (product.getOpinionCount() > 0) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.opinion_fragment_container, CommentFragment.newInstance(product))
                    .commit();
        }

        getChildFragmentManager().beginTransaction()
                .add(R.id.advices_fragment_container, AdvicesFragment.newInstance(product.getId()))
                .commit();

        // The special-product section and its badge in showBadges both depend on isSpecial.
        if (product.isSpecial()) {
            getChildFragmentManager().beginTransaction().add(R.id.special_product_fragment_container,
                    SpecialProductFragment.newInstance(product.getId())).commit();
        }
    }

    /**
     * Reads only fields of the local Product and makes no request; it needs the bound views.
     */
    private void bindProductInfo() {
        priceComponentOneLine.setPriceForProduct(product);

        // A newness date later than now means the product is announced but not yet sold, so the
        // label takes the place of the price. A null date, or one that has already passed, hides
        // the label.
        if (product.getNewnessFrom() != null &&
                product.getNewnessFrom().after(new Date(System.currentTimeMillis()))) {
            newSoonTextView.setVisibility(View.VISIBLE);
            priceComponentOneLine.setVisibility(View.GONE);

            // Date.getMonth is zero-based, which matches the array index: a date in March gives 2,
            // the third entry of months_plural. The array therefore needs twelve entries.
            newSoonTextView.setText("Dostępne od " + getResources()
                    .getStringArray(R.array.months_plural)[product.getNewnessFrom().getMonth()]);
        } else {
            newSoonTextView.setVisibility(View.GONE);
        }


        // Only promotions get a click handler and text here; for other products promotionTime
        // keeps whatever the layout gives it.
        if (product.isPromotion()) {
            promotionTime.setClickable(true);
            // A tap opens the store-list page in whichever app handles ACTION_VIEW for that link.
            promotionTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse
                            ("http://www.drogerix.example/drogerie"));
                    startActivity(myIntent);
                }
            });

            // The Html.fromHtml overload with flags exists from API 24 (N); older devices use the
            // single-argument form. Both branches render the same promotion text, including its
            // font color tag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                promotionTime.setText(Html.fromHtml(buildPromotionText(), Html
                        .FROM_HTML_OPTION_USE_CSS_COLORS));
            } else {
                promotionTime.setText(Html.fromHtml(buildPromotionText()));
            }
        }

        productName.setText(product.getName());

        if (product.getOpinionCount() == 0) {
            productOpinionNumber.setVisibility(View.GONE);
            productOpinionRating.setVisibility(View.GONE);
        } else {
            // For example, 12 opinions show "(12 opinii)".
            productOpinionNumber.setText("(" +
                    String.valueOf(product.getOpinionCount()) + " opinii)");
            productOpinionRating.setRating((float) product.getAverageRating());
        }
    }

    /**
     * Only turns badges on. A false flag leaves that badge as the layout defines it, and several
     * badges can show at the same time.
     */
    private void showBadges() {
        if (product.isNew()) {
            newProduct.setVisibility(View.VISIBLE);
        }
        if (product.isPromotion()) {
            promo.setVisibility(View.VISIBLE);
        }
        if (product.isRalmetra()) {
            onlyInRalmetra.setVisibility(View.VISIBLE);
        }
        if (product.isRossne()) {
            rossne.setVisibility(View.VISIBLE);
        }
        if (product.isSuperOffer()) {
            superOffer.setVisibility(View.VISIBLE);
        }
        if (product.isSpecial()) {
            specialProduct.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the id with the two boolean flags set to true and false; RichContentFragment calls the
     * same endpoint with the flags reversed. The reply text is cleaned up and shown as styled text
     * in productDescription.
     */
    private void loadDescription(int productId) {
        productApi.getProductDescription(productId, true, false)
                .enqueue(new ApiResponseCallback<BaseServerResponse<String>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<String> response,
                                          Response<BaseServerResponse<String>> retrofitResponse,
                                          Call<BaseServerResponse<String>> call) {
                        String json = response.getValue();
                        // Order matters here. Line breaks are removed first because '.' in the
                        // patterns does not match them, and entities are unescaped before the tag
                        // patterns so those patterns can match. The style pattern is greedy, so it
                        // removes everything from the first opening match to the last closing
                        // match on the flattened line; the img and h3 patterns remove each match.
                        String convertedToHtml = json
                                .replace("\n", "")
                                .replace("\r", "")
                                .replace("\t", "")
                                .replaceAll("&lt;", "<")
                                .replaceAll("&gt;", ">")
                                .replaceAll("<style.*</style>", "")
                                .replaceAll("<span", "<span style=\"font-size: 40px;\"")
                                .replaceAll("<img.*?/>", "")
                                .replaceAll("<h3.*?</h3>", "")
                                .trim();

                        // After the steps above, an input of "&lt;span&gt;Soap&lt;/span&gt;"
                        // becomes "<span style="font-size: 40px;">Soap</span>", which
                        // Html.fromHtml then turns into styled text.
                        productDescription.setText(Html.fromHtml(convertedToHtml));
                    }

                    // Server warnings are dropped without being shown.
                    @Override
                    public void showWarnings(BaseServerResponse<String> response, List<String>
                            warnings) {
                        // do nothing!!
                    }
                });
    }

    /**
     * Returns markup rather than plain text; the caller passes it through Html.fromHtml so the
     * font tag colors the site address red. Both dates go through formatDate, so the range reads
     * as two yyyy-MM-dd values.
     */
    private String buildPromotionText() {
        String promotionFrom = formatDate(product.getPromotionFrom());
        String promotionTo = formatDate(product.getPromotionTo());

        return "Promocja trwa od " + promotionFrom + " do " + promotionTo + " lub do wyczerpania "
                + "zapasów. Promocja dotyczy wybranych artykułów z linii i obowiązuje w wybranych " +
                "drogeriach Drogerix. Pełna lista sklepów dostępna na stronie <font color=red>www"
                + ".drogerix.example/drogerie</font>";
    }

    private String formatDate(Date date) {
        // A new formatter is made on each call and uses the device's default time zone and locale,
        // so no formatter state is shared between calls.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The view binder wires this to the more_info view through a debouncing listener. It passes
     * the same Product to ProductMoreInfoActivity as a Serializable extra under "product".
     */
    @OnClick(R.id.more_info)
    public void moreInfo() {
        Intent moreInfoIntent = new Intent(getActivity(), ProductMoreInfoActivity.class);
        moreInfoIntent.putExtra("product", product);
        startActivity(moreInfoIntent);
    }

    /**
     * The four text sections share one pattern: request by id, run the value through stripHtml,
     * and add the matching child fragment to its container.
     */
    private void loadPreparationAndUse(int productId) {
        productApi.getPreparationAndUse(productId).enqueue(new
                ApiResponseCallback<BaseServerResponse<String>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<String> response,
                                          Response<BaseServerResponse<String>> retrofitResponse,
                                          Call<BaseServerResponse<String>> call) {

                        // The reply can arrive after the state has been saved or after the
                        // fragment is gone. commitAllowingStateLoss avoids the saved-state
                        // exception, and the catch prints any other failure, so a late reply
                        // leaves the section empty instead of crashing.
                        try {
                            getChildFragmentManager().beginTransaction()
                                    .add(R.id.product_preparationAndUse, PreparationFragment
                                            .newInstance(stripHtml(response
                                                    .getValue())))
                                    .commitAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Warnings are ignored here and in the other loaders.
                    @Override
                    public void showWarnings(BaseServerResponse<String> response, List<String>
                            warnings) {

                    }
                });
    }

    /**
     * Same flow as loadPreparationAndUse, for the components section.
     */
    private void loadCharacteristics(int productId) {
        productApi.getCharacterComponents(productId).enqueue(new
                ApiResponseCallback<BaseServerResponse<String>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<String> response,
                                          Response<BaseServerResponse<String>> retrofitResponse,
                                          Call<BaseServerResponse<String>> call) {
                        try {
                            getChildFragmentManager().beginTransaction()
                                    .add(R.id.product_characterComponents, IngredientsFragment
                                            .newInstance(stripHtml(response.getValue())))
                                    .commitAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showWarnings(BaseServerResponse<String> response, List<String>
                            warnings) {

                    }
                });
    }

    /**
     * Same flow, for the manufacturer and distributor address section.
     */
    private void loadManufacturerInfo(int productId) {
        productApi.getAddressManufacturerAndDistributor(productId).enqueue(new
                ApiResponseCallback<BaseServerResponse<String>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<String> response,
                                          Response<BaseServerResponse<String>> retrofitResponse,
                                          Call<BaseServerResponse<String>> call) {
                        try {
                            getChildFragmentManager().beginTransaction()
                                    .add(R.id.product_addressManufacturerAndDistributor,
                                            AddressFragment
                                                    .newInstance(stripHtml(response.getValue())))
                                    .commitAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showWarnings(BaseServerResponse<String> response, List<String>
                            warnings) {

                    }
                });
    }

    /**
     * Same flow, for the safety warnings section.
     */
    private void loadSafetyWarning(int productId) {
        productApi.getSafetyWarning(productId).enqueue(new
                ApiResponseCallback<BaseServerResponse<String>>((ResponseHost) getActivity()) {
                    @Override
                    public void onSuccess(BaseServerResponse<String> response,
                                          Response<BaseServerResponse<String>> retrofitResponse,
                                          Call<BaseServerResponse<String>> call) {
                        try {
                            getChildFragmentManager().beginTransaction()
                                    .add(R.id.product_safetyWarning,
                                            SafetyWarningsFragment
                                                    .newInstance(stripHtml(response.getValue())))
                                    .commitAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showWarnings(BaseServerResponse<String> response, List<String>
                            warnings) {

                    }
                });
    }

    /**
     * Unlike the text sections, the reply's value goes to NutritionalFragment as it is, without
     * stripHtml.
     */
    private void loadNutritionalValues(int productId) {
        productApi.getNutritionalValues(productId).enqueue(new
                ApiResponseCallback<ProductNutritional.ListServerResponse>((ResponseHost) getActivity()) {


                    @Override
                    public void showWarnings(ProductNutritional.ListServerResponse response,
                                             List<String> warnings) {

                    }

                    @Override
                    public void onSuccess(ProductNutritional.ListServerResponse response,
                                          Response<ProductNutritional.ListServerResponse>
                                                  retrofitResponse,
                                          Call<ProductNutritional.ListServerResponse> call) {
                        try {
                            getChildFragmentManager().beginTransaction()
                                    .add(R.id.product_nutritionalValues, NutritionalFragment
                                            .newInstance(response.getValue()))
                                    .commitAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Produces plain text. It applies the same cleanup as loadDescription up to the style removal,
     * then Html.fromHtml parses the tags and toString keeps only the text. For example,
     * "&lt;b&gt;Apply daily&lt;/b&gt;\n" becomes "<b>Apply daily</b>" and then "Apply daily".
     */
    private String stripHtml(String string) {
        String convertedToHtml = string
                .replace("\n", "")
                .replace("\r", "")
                .replace("\t", "")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("<style.*</style>", "")
                .trim();
        return Html.fromHtml(convertedToHtml).toString();
    }
}
