/*
 * Pages a product's opinions from OpinionApi into a recycler list and records thumbs-up votes.
 * onCreate reads the product and scroll target from the arguments, injects service and session,
 * and builds the layout manager and adapter. onViewCreated wires these to the list, requests the
 * first page and installs a scroll listener. That listener and the request callbacks share
 * loading, previousTotal, offset and pageSize, and the loading flag blocks a new request until a
 * page grows the list or adds nothing. The host activity must implement ResponseHost, since both
 * callbacks cast getActivity to it.
 */
package pl.com.ralmetra.centauros4.opinions.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.OpinionApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.opinions.adapters.OpinionsRecyclerAdapter;
import pl.com.ralmetra.centauros4.product.model.Opinion;
import pl.com.ralmetra.centauros4.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

public class OpinionsFragment extends FabMenuFragment {

    @Inject
    OpinionApi service;
    @Inject
    UserSession session;

    @Bind(R.id.opinions_recycler_view)
    RecyclerView opinionsRecyclerView;
    @Bind(R.id.load_more_progress_bar)
    ProgressBar loadMore;

    private OpinionsRecyclerAdapter adapter;

    /**
     * Start index of the next page sent to getOpinions.
     */
    private int offset = 0;
    /**
     * Page length sent to getOpinions alongside offset.
     */
    private int pageSize = 10;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Item count recorded when loading was last re-armed; a count above it means a page has
     * arrived.
     */
    private int previousTotal = 0;
    /**
     * Starts true because onViewCreated requests the first page itself, so the scroll listener
     * stays idle until that page lands.
     */
    private boolean loading = true;
    /**
     * Rows from the end at which the next page is requested; 0 means only once the last item is in
     * view.
     */
    private int visibleThreshold = 0;
    private LinearLayoutManager layoutManager;
    private Product product;
    /**
     * -1 means no pending scroll; a value of 0 or more is applied once, after the first successful
     * page.
     */
    private int scrollTo = -1;

    public OpinionsFragment() {
    }

    /**
     * Passes the product and scroll target through the arguments bundle, which the fragment
     * manager keeps when it recreates the fragment.
     */
    public static OpinionsFragment newInstance(Product product, int scrollTo) {
        OpinionsFragment fragment = new OpinionsFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putInt("scrollTo", scrollTo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = (Product) getArguments().getSerializable("product");
        scrollTo = getArguments().getInt("scrollTo");
        // Fills service and session, which loadOpinions and incrementHandsUp need, so this must
        // run before any request.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        layoutManager = new LinearLayoutManager(getContext());
        // The adapter keeps this fragment so its rows can route votes back through
        // incrementHandsUp.
        adapter = new OpinionsRecyclerAdapter(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_opinions, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        opinionsRecyclerView.setLayoutManager(layoutManager);
        opinionsRecyclerView.setAdapter(adapter);
        // The first request goes out before the listener exists, and loading is already true, so a
        // scroll cannot send a duplicate.
        loadOpinions();

        opinionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = opinionsRecyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Re-arms loading once the item count grows past the last recorded one, then
                // records that count.
                if (loading && totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
                // Example with threshold 0: 10 items, 4 children on screen, first visible 6. Since
                // 10 - 4 = 6 <= 6, a request is made.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    loading = true;
                    loadOpinions();
                }
            }
        });
    }

    /**
     * Sends one page request and updates the list and loading state from its callbacks; if the
     * guard skips the request, nothing clears loading, so scrolling sends no further requests.
     */
    private void loadOpinions() {
        // Requests only while offset does not exceed the opinion count. With 25 opinions, offsets
        // 0, 10 and 20 are requested; 30 is not.
        if (product.getOpinionCount() >= offset) {
            // Shown for the life of the request and hidden in onComplete.
            loadMore.setVisibility(View.VISIBLE);
            // Sends the product id with the session's user id; the two false flags are the same
            // for every page.
            service.getOpinions(product.getId(), session.getUserId(), offset, pageSize,
                    false, false)
                    .enqueue(new ApiResponseCallback<Opinion.ListServerResponse>((ResponseHost) getActivity()) {
                        @Override
                        public void onSuccess(Opinion.ListServerResponse response, Response<Opinion.ListServerResponse> httpResponse, Call<Opinion.ListServerResponse> call) {
                            adapter.addOpinions(response.getValue());
                            // After the first page, offset is 10 and pageSize is 20. After the
                            // second, they are 20 and 30.
                            offset += 10;
                            pageSize += 10;
                            // Jumps to the requested row once the first page is in the adapter;
                            // resetting to -1 stops later pages from jumping back. Example:
                            // scrollTo 3 scrolls to row 3 after the first page and never again.
                            if (scrollTo > -1) {
                                layoutManager.scrollToPosition(scrollTo);
                                scrollTo = -1;
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            loadMore.setVisibility(View.GONE);
                            // A page that added nothing re-arms loading, so the next scroll asks
                            // for it again.
                            if (layoutManager.getItemCount() <= previousTotal) {
                                loading = false;
                            }
                        }

                        // Warnings in the response are ignored.
                        @Override
                        public void showWarnings(Opinion.ListServerResponse response, List<String> warnings) {
                        }

                    });
        }
    }

    /**
     * Sends an up-vote for one opinion and on success shows handsUp + 1 in the given view, so a
     * call with 4 makes it read 5; this code leaves the text unchanged if the vote does not
     * succeed.
     */
    public void incrementHandsUp(int opinionId, final TextView plusCount, final int handsUp) {

        service.voteUp(opinionId).enqueue(new ApiResponseCallback<BaseServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(BaseServerResponse response, Response<BaseServerResponse> httpResponse, Call<BaseServerResponse> call) {
                plusCount.setText(String.valueOf(handsUp + 1));
            }
        });
    }

}
