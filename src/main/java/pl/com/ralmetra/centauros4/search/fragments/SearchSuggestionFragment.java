/*
 * Shows search suggestions as the user types: each query first requests text suggestions and, in
 * that request's onComplete, requests suggested products and categories, and both results are
 * merged into one recycler list. Replies for a query that is no longer the latest are dropped by
 * comparing them with the shared query field. Tapping a text suggestion writes it into the toolbar
 * search view, while products and pages are passed to the host activity's SearchResultListener.
 * Submitting forwards the query to that listener and hides the keyboard.
 */
package pl.com.ralmetra.centauros4.search.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.basic.api.SearchService;
import pl.com.ralmetra.centauros4.basic.prefs.DeliveryHelper;
import pl.com.ralmetra.centauros4.search.SearchBarView;
import pl.com.ralmetra.centauros4.search.adapters.SearchSuggestionItemAdapter;
import pl.com.ralmetra.centauros4.search.callbacks.SearchResultListener;
import pl.com.ralmetra.centauros4.search.enums.ItemType;
import pl.com.ralmetra.centauros4.search.model.SearchItem;
import pl.com.ralmetra.centauros4.search.model.SearchSuggestedItem;

import retrofit2.Call;
import retrofit2.Response;

public class SearchSuggestionFragment extends FabMenuFragment implements SearchBarView.SearchBarListener,
        SearchSuggestionItemAdapter.SuggestionClickListener {

    /**
     * Set by the generated view binder when onCreateView calls ButterKnife.bind, and cleared again
     * by its unbind.
     */
    @Bind(R.id.search_recycle_view)
    RecyclerView recyclerView;

    @Bind(R.id.emptyText)
    TextView textView;

    /**
     * searchApi, appSettings and userSession are assigned by the members injector when onCreate
     * calls inject, which is why they are not private.
     */
    SearchService searchApi;

    ProductService appSettings;

    DeliveryHelper userSession;

    /**
     * The host activity, cast in onAttach and set to null in onDetach.
     */
    SearchResultListener listener;
    private SearchSuggestionItemAdapter adapter;
    /**
     * Null until the first suggestion reply; onViewCreated renders only once it is set, and
     * renderItems requires it to be non-null.
     */
    private List<String> suggestions;
    /**
     * Product and category matches; while null, renderItems shows only text suggestions.
     */
    private SearchSuggestedItem suggestedItem;
    /**
     * The latest query: reply callbacks compare their own query with it to discard stale results,
     * and onCreateOptionsMenu writes it back into the search view.
     */
    private String query;
    private StickyRecyclerHeadersDecoration decoration;
    private SearchView searchView;

    public static SearchSuggestionFragment newInstance() {
        SearchSuggestionFragment fragment = new SearchSuggestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
        // Makes the system call onCreateOptionsMenu, where the search view is created.
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        // Kept so that a tap on a text suggestion can write its text into this view later.
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                SearchSuggestionFragment.this.onSearchSubmitted(s);
                // Collapses an expanded search view after submitting; returning true marks the
                // event as handled.
                if (!searchView.isIconified())
                    searchView.setIconified(true);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Empty text starts no request, so the list keeps the last results.
                if (s.length() > 0) loadSuggestions(s);
                return true;
            }
        });
        // Writes the last query back without submitting it, for example when the menu is rebuilt.
        searchView.setQuery(query, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_suggestion, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets a new adapter, so items are rebuilt from the fields rather than kept
        // in the adapter.
        adapter = new SearchSuggestionItemAdapter(getActivity());

        // A decoration is built around the adapter of each new view and added to its RecyclerView.
        if (decoration == null) {
            decoration = new StickyRecyclerHeadersDecoration(adapter);
            recyclerView.addItemDecoration(decoration);
        } else {
            decoration = new StickyRecyclerHeadersDecoration(adapter);
            recyclerView.addItemDecoration(decoration);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.notifyDataSetChanged();

        // Puts the last results into the new adapter, for example when the view is recreated.
        if (suggestions != null) renderItems();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement SearchResultListener.
        listener = (SearchResultListener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        // the soft keyboard is closed before the base class continues
        hideKeyboard();
        super.onPause();
    }

    /**
     * Stores the query before the request, so replies for older queries still in flight fail the
     * equality check. After typing "ab" and then "abc", a late reply for "ab" is dropped.
     */
    public void loadSuggestions(final String query) {
        this.query = query;
        searchApi.getSearchSuggestions(query).enqueue(new ApiResponseCallback<BaseServerResponse.StringListBaseServerResponse>(
                (ResponseHost) getActivity()) {

            @Override
            public void onSuccess(BaseServerResponse.StringListBaseServerResponse body, Response<BaseServerResponse.StringListBaseServerResponse> response, Call<BaseServerResponse.StringListBaseServerResponse> call) {
                if (!query.equals(SearchSuggestionFragment.this.query)) return;
                suggestions = body.getValue();
                renderItems();
                // Hides the empty-state text after every current reply, even one with no
                // suggestions.
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                // after the text suggestions, the matching products and categories are loaded
                searchApi.getSuggestedItems(query, userSession.getShopId()).enqueue(new ApiResponseCallback<SearchSuggestedItem.ServerResponse>(
                        (ResponseHost) getActivity()) {

                    @Override
                    public void onSuccess(SearchSuggestedItem.ServerResponse body, Response<SearchSuggestedItem.ServerResponse> response, Call<SearchSuggestedItem.ServerResponse> call) {
                        if (!query.equals(SearchSuggestionFragment.this.query)) return;
                        suggestedItem = body.getValue();
                        renderItems();
                    }
                });

                // super.onComplete runs right after the second request is queued, not after that
                // request finishes.
                super.onComplete();
            }
        });
    }

    /**
     * Rebuilds the whole list: text suggestions first, each wrapped as a SearchItem of type
     * Suggestion, then products, then product categories. With 2 suggestions, 3 products and 1
     * category the adapter holds 6 items in that order.
     */
    private void renderItems() {
        adapter.getItems().clear();
        for (String p : suggestions) {
            SearchItem item = new SearchItem();
            item.setName(p);
            item.setType(ItemType.TYPE_SUGGESTION.getType());
            adapter.getItems().add(item);
        }

        if (suggestedItem != null) {
            adapter.getItems().addAll(suggestedItem.getProducts());
            adapter.getItems().addAll(suggestedItem.getProductCategories());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuggestionClicked(SearchItem item, RecyclerView.ViewHolder viewHolder) {
        // Unknown type text maps to TYPE_ALL, and any type other than the three handled here, such
        // as Shop or Article, is ignored.
        switch (ItemType.getByType(item.getType())) {
            case TYPE_PRODUCT:
                listener.onItemClicked(item, viewHolder);
                break;

            case TYPE_PAGE:
                listener.onCategorySelected(item);
                break;

            case TYPE_SUGGESTION:
                query = item.getName();
                // Passing false only sets the text; the change fires onQueryTextChange and so
                // loads suggestions for the chosen text, but nothing is submitted.
                searchView.setQuery(query, false);
                break;
        }
    }

    /**
     * SearchBarView callback: empty text clears the list locally instead of calling the server,
     * and suggestedItem is replaced with a new SearchSuggestedItem only if one already exists.
     */
    @Override
    public void onSearchTextChanged(String query) {
        this.query = query;
        if (this.query.length() == 0) {
            suggestions = new ArrayList<>();
            if (suggestedItem != null)
                suggestedItem = new SearchSuggestedItem();
            renderItems();
        } else {
            loadSuggestions(query);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Does nothing while getView() returns null.
        if (getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onSearchSubmitted(String query) {
        // The listener receives the query before the keyboard is hidden.
        listener.onQuerySubmitted(query);
        hideKeyboard();
    }
}
