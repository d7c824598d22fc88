/*
 * Shows the recommended inbox feed. For a CRM user, one CrmFeedAdapter is filled from three
 * independent requests: content, price offers and banners. For other users it shows a join banner
 * and, while the page is visible, adds a join button to the host's content layout. Each loader
 * caches its response in a field, so a later loadContent reuses the cached list instead of calling
 * the API again. Each result is pushed into the adapter separately as it arrives, and after every
 * push the empty-list message is set from the adapter's item count. Clicks on products and banners
 * come back through CrmClickListener.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.CRM.adapters.CrmFeedAdapter;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmProductView;
import pl.com.ralmetra.centauros4.CRM.model.Offers;
import pl.com.ralmetra.centauros4.CRM.model.ProductWithModuleId;
import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.banners.enums.BannerType;
import pl.com.ralmetra.centauros4.banners.model.MobileBanner;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.BannerApi;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.content.model.Content;
import pl.com.ralmetra.centauros4.product.adapters.ProductBannerAdapter.ProductViewHolder;

import retrofit2.Call;
import retrofit2.Response;

public class InboxReccomendedFragment extends FabMenuFragment implements
        CrmFeedAdapter.CrmClickListener{

    @Bind(R.id.inbox_recycler) RecyclerView recyclerView;
    @Bind(R.id.inbox_progress) ProgressBar progressBar;
    @Bind(R.id.inbox_no_products) TextView noProductsTextView;
    @Bind(R.id.profile_join_crm) RelativeLayout crmeJoinLinearLayout;

    @Inject LoyaltyApi loyaltyApi;
    @Inject BannerApi bannerService;
    @Inject DeliveryHelper session;
    @Inject UserSession profile;

    /**
     * Set in onAttach from the host context and cleared in onDetach; onViewCreated also passes it
     * to the adapter as the content listener.
     */
    CrmProductView listener;

    /**
     * Created in onViewCreated before loadContent runs; all three loaders and onStart call it
     * directly.
     */
    private CrmFeedAdapter adapter;
    /**
     * Cached responses, one per request. Null means not loaded yet; a non-null value makes the
     * next load skip the network call.
     */
    private MobileBanner.List banners;
    private Offers offers;
    private Content.List content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inbox_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new adapter is built each time the view is created, but the cached lists stay in the
        // fields, so loadContent refills it without new requests.
        adapter = new CrmFeedAdapter(getActivity());
        // Only CRM users get a layout manager and the adapter; for others the recycler stays empty
        // and loadContent shows the join banner instead.
        if(profile.isCrm()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setClickListener(this);
            adapter.setContentListener(listener);
        }
        loadContent();
    }

    private void showJoinBanner() {
        crmeJoinLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Used here as the page's shown or hidden signal. For non-CRM users it adds a join button to
     * the host's content layout when shown, and empties that whole layout when hidden.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Any exception raised while adding or removing the button is printed and otherwise
        // ignored.
        try {
            if(!profile.isCrm()) {
                if (menuVisible) {
                    Button newButton = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.button_join, null);
                    newButton.setText("DOŁĄCZ DO KLUBU ACME");
                    host.getContentLayout().addView(newButton);
                    newButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openJoinClub();
                        }
                    });
                } else {
                    host.getContentLayout().removeAllViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openJoinClub() {
        listener.clearCart(); // starts the join flow (CrmActivity)
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (CrmProductView) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a restart, CRM users reload only when the adapter already has items. Because the
        // lists are cached, this refills the adapter from memory, not from the network.
        if(profile.isCrm() && adapter != null) {
            adapter.notifyDataSetChanged();
            if(adapter.getItemCount() != 0) {
                loadContent();
            }
        }
    }

    /**
     * Shared entry point for onViewCreated and onStart: CRM users load the feed and everyone else
     * only sees the join banner.
     */
    protected void loadContent() {
        if(profile.isCrm()) loadAll();
        else showJoinBanner();
    }

    /**
     * Starts all three loads at once; they finish independently, so content, offers and banners
     * can reach the adapter in any order.
     */
    void loadAll() {
        loadContentList();
        loadOffers();
        loadBanners();
    }

    private void loadBanners() {
        if(banners == null) {
            // Adapter content stays hidden while banners are requested and is shown again in
            // onComplete.
            adapter.setHideContent(true);
            bannerService.getMobileBanners(BannerType.AppCrm.getPageId())
                    .enqueue(new ApiResponseCallback<MobileBanner.ListServerResponse>((ResponseHost) getActivity()) {
                        @Override
                        public void onSuccess(MobileBanner.ListServerResponse response, Response<MobileBanner.ListServerResponse> rawResponse, Call<MobileBanner.ListServerResponse> call) {
                            // The list is stored before it is shown, so later loads take the
                            // cached branch.
                            banners = response.getValue();
                            showBanners();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            adapter.setHideContent(false);
                        }
                    });
        } else {
            showBanners();
        }
    }

    private void loadOffers() {
        if(offers == null) {
            // The adapter's loading state is switched off, and the progress bar hidden, in
            // onComplete.
            adapter.setLoading(true);
            // The cached offers are not tied to a shop id; once set, they are reused whatever
            // getShopId returns later.
            loyaltyApi.getPriceOffers(session.getShopId())
                    .enqueue(new ApiResponseCallback<Offers.ServerResponse>((ResponseHost) getActivity()) {
                        @Override
                        public void onSuccess(Offers.ServerResponse response, Response<Offers.ServerResponse> rawResponse, Call<Offers.ServerResponse> call) {
                            offers = response.getValue();
                            showOffers();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The progress bar is hidden only here, so it tracks the offers
                            // request alone, not content or banners.
                            progressBar.setVisibility(View.GONE);
                            adapter.setLoading(false);
                        }

                        // reported only in debug builds
                        @Override
                        public void showWarnings(Offers.ServerResponse response, List<String> warnings) {
                            if ("release".equals("Debug")) {
                                super.showErrors(response, warnings);
                            }
                        }

                        @Override
                        public void showErrors(Offers.ServerResponse response, List<String> errors) {
                            if ("release".equals("Debug")) {
                                super.showWarnings(response, errors);
                            }
                        }
                    });
        } else {
            showOffers();
        }
    }

    private void loadContentList() {
        if(content == null) {
            // The adapter footer marks the content request as in flight and is removed in
            // onComplete.
            adapter.setShowFooter(true);
            loyaltyApi.getLoyaltyContents().enqueue(new ApiResponseCallback<Content.ListServerResponse>((ResponseHost) getActivity()) {
                @Override
                public void onSuccess(Content.ListServerResponse response, Response<Content.ListServerResponse> rawResponse, Call<Content.ListServerResponse> call) {
                    content = response.getValue();
                    showContent();
                }

                // reported only in debug builds
                @Override
                public void showWarnings(Content.ListServerResponse response, List<String> warnings) {
                    if ("release".equals("Debug")) {
                        super.showErrors(response, warnings);
                    }
                }

                @Override
                public void showErrors(Content.ListServerResponse response, List<String> errors) {
                    if ("release".equals("Debug")) {
                        super.showWarnings(response, errors);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    adapter.setShowFooter(false);
                }
            });
        } else {
            showContent();
        }
    }
    /**
     * Each show method sets one list on the adapter, then decides visibility from
     * adapter.getItemCount() rather than from that list. Example: banners arrive empty after two
     * offers were already set, and the message stays hidden as long as the count is above zero.
     */
    protected void showBanners() {
        adapter.setBanners(banners);
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() == 0) {
            noProductsTextView.setVisibility(View.VISIBLE);
        } else {
            noProductsTextView.setVisibility(View.GONE);
        }
    }

    protected void showOffers() {
        adapter.setOffers(offers);
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() == 0) {
            noProductsTextView.setVisibility(View.VISIBLE);
        } else {
            noProductsTextView.setVisibility(View.GONE);
        }
    }

    protected void showContent() {
        adapter.setContents(content);
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() == 0) {
            noProductsTextView.setVisibility(View.VISIBLE);
        } else {
            noProductsTextView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onProductClick(ProductWithModuleId productModel, ProductViewHolder productViewHolder) {
        // Passes the clicked product unchanged to the host through CrmProductView.addProduct.
        listener.addProduct(productModel);
    }

    @Override
    public void onBannerClick(MobileBanner banner, Intent intent) {
        // The adapter supplies a ready Intent for the banner; this fragment only starts it.
        startActivity(intent);
    }
}
