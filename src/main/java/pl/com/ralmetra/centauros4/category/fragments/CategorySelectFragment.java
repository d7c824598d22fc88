/*
 * Shows one level of the category tree: the children of parentCategory fetched from
 * ProductService, a header for choosing the parent itself and, when requested, a row of tags.
 * Opening a child pushes a new level through openSubcategory. Picking a row, a header label, a
 * tag, clear or save ends in confirmCategory on the host, with tags also adding a status filter to
 * the shared sortModel. While started, the fragment adds its own clear/save panel to the host's
 * content layout.
 */
package pl.com.ralmetra.centauros4.category.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.category.adapter.CategoryAdapter;
import pl.com.ralmetra.centauros4.category.adapter.TagCategoryAdapter;
import pl.com.ralmetra.centauros4.category.enums.Tag;
import pl.com.ralmetra.centauros4.category.listener.CategoryListener;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.search.enums.StatusType;

import retrofit2.Call;
import retrofit2.Response;

public class CategorySelectFragment extends FabMenuFragment implements View.OnClickListener, CategoryAdapter.OnCategoryClickListener {

    /**
     * Dagger sets both in onCreate, before any view or click code reads them.
     */
    ProductService api;
    SortModel sortModel;

    @Bind(R.id.category_select_recycler_view) RecyclerView recyclerView;
    @Bind(R.id.category_select_tags) RecyclerView tagRecyclerView;
    @Bind(R.id.category_select_all_products) TextView allProductTextView;
    @Bind(R.id.category_select_parent) TextView parentCategoryNameTextView;
    @Bind(R.id.category_select_show_product) TextView parentSelectAllNameTextView;
    @Bind(R.id.category_progress) ProgressBar progressBar;

    CategoryAdapter adapter;
    CategoryListener listener;

    /**
     * Read from the arguments in onCreate; updateHeader treats an id of 0 as the top level.
     */
    Category parentCategory;
    private boolean showTags;
    private View buttonPanel;

    public static CategorySelectFragment createSubcategoryFragment(Category parent) {
        return newInstance(parent, false);
    }

    /**
     * The parent is stored as a Serializable in the arguments, so it can be restored when the
     * fragment is recreated.
     */
    public static CategorySelectFragment newInstance(Category parent, boolean withTags) {
        Bundle args = new Bundle();
        args.putSerializable("parentCategory", parent);
        args.putBoolean("showTags", withTags);
        CategorySelectFragment categorySelectFragment = new CategorySelectFragment();
        categorySelectFragment.setArguments(args);
        return categorySelectFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getActivity() is already available here because onAttach runs before onCreate.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        parentCategory = (Category) getArguments().getSerializable("parentCategory");
        showTags = getArguments().getBoolean("showTags");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_select, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setHasOptionsMenu(false);
        updateHeader();
        if(showTags) {
            setupTags();
        }
        return view;
    }

    /**
     * At id 0, only the all-products label is visible. Deeper levels show the parent name and the
     * show-products label instead. The name text is set in both cases.
     */
    protected void updateHeader() {
        parentCategoryNameTextView.setText(parentCategory.getName());
        if (parentCategory.getId() == 0) {
            allProductTextView.setVisibility(View.VISIBLE);
            parentSelectAllNameTextView.setVisibility(View.GONE);
            parentCategoryNameTextView.setVisibility(View.GONE);
        } else {
            allProductTextView.setVisibility(View.GONE);
            parentSelectAllNameTextView.setVisibility(View.VISIBLE);
            parentCategoryNameTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared first, so any items already in it are replaced by the confirm menu
        // alone.
        menu.clear();
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            confirmSelection();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment object outlives its view while it sits on the back stack. The existing
        // adapter and its loaded list are therefore reused, and loadCategories skips the request.
        if (adapter == null) {
            adapter = new CategoryAdapter(getActivity(), new Category.List());
        }
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        loadCategories();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CategoryListener; any other context throws ClassCastException
        // here.
        listener = (CategoryListener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    private void loadCategories() {
        // A request is made only while the adapter is empty, so each fragment instance fetches
        // once unless the response comes back empty.
        if (adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);

            // The host activity must implement ResponseHost, or this cast throws.
            api.getProductCategory(parentCategory.getId(), true).enqueue(new ApiResponseCallback<Category.ListServerResponse>(((ResponseHost) getActivity())){
                @Override
                public void onSuccess(Category.ListServerResponse result, Response<Category.ListServerResponse> response, Call<Category.ListServerResponse> call) {
                    // Results are appended to the list the adapter holds, and notifyDataSetChanged
                    // redraws every row.
                    adapter.getCategories().addAll(result.getValue());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onComplete() {
                    // The spinner is hidden here rather than in onSuccess, after the base class's
                    // own onComplete.
                    super.onComplete();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The clear and save buttons sit in the host's bottom container while this level is shown.
        buttonPanel = LayoutInflater.from(getActivity()).inflate(R.layout.layout_accept_clear, null);
        buttonPanel.findViewById(R.id.button_clear).setOnClickListener(this);
        buttonPanel.findViewById(R.id.button_save).setOnClickListener(this);
        // Each onStart inflates a new panel, and onStop removes that same instance, so repeated
        // start/stop cycles do not stack panels.
        host.getContentLayout().addView(buttonPanel);
    }

    protected void setupTags() {
        tagRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        tagRecyclerView.setLayoutManager(layoutManager);
        tagRecyclerView.setAdapter(new TagCategoryAdapter(getActivity(), new TagCategoryAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                // Each tag adds its StatusType to sortModel. TYLKO_W_ROSSMAN maps to RALMETRA and
                // SUPERPRODUKT to SUPEROFERTA.
                switch (tag) {
                    case NOWOSCI:
                        sortModel.getStatusType().add(StatusType.NOWOSCI);
                        break;
                    case PROMOCJE:
                        sortModel.getStatusType().add(StatusType.PROMOCJE);
                        break;
                    case ROSSNE:
                        sortModel.getStatusType().add(StatusType.ROSSNE);
                        break;
                    case TYLKO_W_ROSSMAN:
                        sortModel.getStatusType().add(StatusType.RALMETRA);
                        break;
                    case SUPERPRODUKT:
                        sortModel.getStatusType().add(StatusType.SUPEROFERTA);
                        break;
                }
                // This confirms the current level's parent; the activity's confirmCategory then
                // stores it in sortModel and opens the catalog.
                listener.confirmCategory(parentCategory);
            }
        }));
    }

    @Override
    public void onStop() {
        // Only this fragment's panel is removed: the next level may already have added its own.
        host.getContentLayout().removeView(buttonPanel);
        super.onStop();
    }

    @Override
    public void selectCategory(Category category) {
        sortModel.setCategory(category);
        listener.confirmCategory(category);
    }

    @Override
    public void openCategory(Category category) {
        // The row image leads here, and the activity pushes a new fragment level for the child.
        listener.openSubcategory(category);
    }

    /**
     * Every header label that updateHeader leaves visible selects the current parent.
     */
    @OnClick({R.id.category_select_all_products, R.id.category_select_parent, R.id.category_select_show_product})
    public void onClickParentSelectAll() {
        selectCategory(parentCategory);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_clear:
                // Clear confirms a fresh Category, which the activity stores before opening the
                // catalog.
                Category cleared = new Category();
                sortModel.setCategory(cleared);
                listener.confirmCategory(cleared);
                break;
            case R.id.button_save:
                confirmSelection();
                break;
        }
    }

    /**
     * Save and the confirm menu item both confirm the level's own parent rather than a child row.
     */
    private void confirmSelection() {
        sortModel.setCategory(parentCategory);
        listener.confirmCategory(parentCategory);
    }
}
