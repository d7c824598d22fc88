/*
 * Shows content as an endlessly scrolling list. The first page is requested when the view is
 * created; after that, a scroll listener requests the next page whenever the last row comes into
 * view. Two flags keep this orderly. requesting blocks a second network call while one is in
 * flight. loading blocks new scroll-triggered requests until the item count grows past
 * previousTotal or the request completes without adding items. page advances only after a
 * successful response, so a failed page is asked for again.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.LoyaltyApi;
import pl.com.ralmetra.centauros4.content.adapter.ContentListAdapter;
import pl.com.ralmetra.centauros4.content.listener.ContentListener;
import pl.com.ralmetra.centauros4.content.model.Content;

import retrofit2.Call;
import retrofit2.Response;

public class ContentListBaseFragment extends FabMenuFragment {

    @Bind(R.id.article_list_recycler_view)
    RecyclerView contentsRecycler;

    @Bind(R.id.loading_content_progress_bar)
    ProgressBar loadingContent;

    private ContentListAdapter adapter;

    /**
     * Scroll metrics, refreshed on every scroll event and compared to decide when the end of the
     * list is reached.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;

    private boolean loading;
    private boolean requesting;
    /**
     * Item count after the last page that arrived; it starts at 0, so the first growth of the list
     * clears loading.
     */
    private int previousTotal;
    private LinearLayoutManager layoutManager;
    private int page = 1;

    /**
     * Number of rows before the end at which a load is triggered; 0 means a load starts only when
     * the last row is visible.
     */
    private int visibleThreshold = 0;

    @Inject
    LoyaltyApi contentService;

    public static ContentListBaseFragment newInstance() {
        ContentListBaseFragment fragment = new ContentListBaseFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list_base, container, false);
        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getContext());

        // The hosting activity must implement ContentListener, or this cast throws
        // ClassCastException.
        adapter = new ContentListAdapter(getContext(), (ContentListener)getActivity());
        contentsRecycler.setAdapter(adapter);
        contentsRecycler.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboard();
        // The first page is requested before the scroll listener is added, and without setting
        // loading.
        loadContents();

        contentsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = contentsRecycler.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // loading clears when new items appear. If a load adds nothing, onComplete clears
                // it so the next scroll can request the page again.
                if (loading && (totalItemCount > previousTotal)) {
                    loading = false;
                    previousTotal = totalItemCount;
                }

                // With 20 items, 5 children on screen and the first visible row at position 15, 20
                // - 5 = 15 is <= 15 + 0, so the next page is requested.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    // End has been reached
                    loading = true;

                    loadContents();
                }
            }
        });
    }

    public void loadContents() {
        // The progress bar is shown even when a request is already running; that request's
        // onComplete hides it.
        loadingContent.setVisibility(View.VISIBLE);
        if (!requesting) {
            requesting = true;
            contentService.getContentPage(page).enqueue(new ApiResponseCallback<Content.ListServerResponse>((ResponseHost) getContext()) {
                @Override
                public void onSuccess(Content.ListServerResponse dataResponse, Response<Content.ListServerResponse> response, Call<Content.ListServerResponse> call) {
                    adapter.addContents(dataResponse.getValue());
                    // page is incremented only here, so an unsuccessful response leaves it
                    // unchanged and the same page is fetched on the next attempt.
                    page += 1;
                }

                // Warnings and errors are overridden with empty bodies and no super call, so the
                // base callback's handling of them does not run for this request.
                @Override
                public void showWarnings(Content.ListServerResponse content, List<String> warnings) {

                }

                @Override
                public void showErrors(Content.ListServerResponse content, List<String> errors) {

                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    loadingContent.setVisibility(View.GONE);
                    requesting = false;
                    if (layoutManager.getItemCount() <= previousTotal) {
                        loading = false;
                    }
                }
            });
        }
    }

    /**
     * Hides the soft keyboard using the window token of the activity's content view; the fragment
     * must be attached, since getActivity() is dereferenced.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(getActivity().findViewById(android.R.id.content)
                .getWindowToken(), 0);
    }
}
