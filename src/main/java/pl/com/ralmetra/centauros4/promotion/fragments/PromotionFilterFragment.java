/*
 * Promotion filter screen. It fills a category spinner from a server call, adding a leading
 * "Wszystkie" entry with id 0, and a sort spinner from MagazineSort, then preselects both from the
 * injected sortModel. onStart adds Save and Clear buttons to the activity's bottom content layout,
 * and onStop removes them. Save writes the spinner choices into sortModel, broadcasts
 * "deliveryChanged" and goes back. Clear resets sortModel to NONE and a new Category. Both buttons
 * do nothing until categories have loaded. The host activity must be a BasicView, a
 * ScrollBaseActivity and a ResponseHost.
 */
package pl.com.ralmetra.centauros4.promotion.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;

import javax.inject.Inject;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.ScrollBaseActivity;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.promotion.enums.MagazineSort;
import pl.com.ralmetra.centauros4.promotion.model.PromotionSortModel;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionFilterFragment extends FabMenuFragment implements View.OnClickListener {
    BasicView host;
    ScrollBaseActivity scrollActivity;
    @Bind(R.id.news_category_spinner)
    Spinner categorySpinner;

    @Bind(R.id.news_sort_spinner)
    Spinner sortSpinner;

    /**
     * Stays null until the category request succeeds. onClick checks it, so apply and reset never
     * run before the category spinner has an adapter.
     */
    Category.List categories;

    @Inject
    ProductService categoryService;

    @Inject
    PromotionSortModel sortModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView uses categoryService and sortModel.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // scrollActivity is set in onAttach, which runs before onCreateView, so it is non-null
        // here.
        scrollActivity.resetScroll();
        View view = inflater.inflate(R.layout.fragment_news_sort, null);
        ButterKnife.bind(this, view);

        loadCategories();
        setupSortSpinner();

        return view;
    }

    private void loadCategories() {
        categoryService.getProductCategory(0, false).enqueue(new ApiResponseCallback<Category.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Category.ListServerResponse data, Response<Category.ListServerResponse> response, Call<Category.ListServerResponse> call) {
                // The reply can arrive after the fragment has detached. With no activity there is
                // nothing to fill, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                categories = data.getValue();
                Category allCategory = new Category();
                allCategory.setId(0);
                allCategory.setName("Wszystkie");
                // The "all" entry is inserted at position 0 of the list from the response, so it
                // becomes the first spinner row.
                categories.add(0, allCategory);
                setupCategorySpinner();
            }
        });
    }

    @Override
    public void onStart() {
        // The FAB is hidden while the filter is open and shown again in onStop.
        host.setFabVisible(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_accept_clear, null);
        view.findViewById(R.id.button_clear).setOnClickListener(this);
        view.findViewById(R.id.button_save).setOnClickListener(this);
        // The bar is added on every start, and onStop clears the container. This pairing keeps a
        // single button bar across repeated start and stop cycles.
        scrollActivity.getContentLayout().addView(view);
        super.onStart();
    }

    @Override
    public void onStop() {
        host.setFabVisible(true);
        // This removes every view in the bottom container, not only the buttons added in onStart.
        scrollActivity.getContentLayout().removeAllViews();
        super.onStop();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException if the activity does not implement these types.
        host = (BasicView) getActivity();
        scrollActivity = (ScrollBaseActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        scrollActivity = null;
    }

    private void setupSortSpinner() {
        ArrayAdapter<MagazineSort> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, MagazineSort.values());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(adapter);
        // values() returns the same order as the adapter, so the index lands on the matching row.
        // indexOf gives -1 if the stored sort type is not found.
        int index = Arrays.asList(MagazineSort.values()).indexOf(sortModel.getSortType());
        sortSpinner.setSelection(index);
    }

    void setupCategorySpinner() {
        ArrayAdapter<Category> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        // The selection depends on Category.equals finding sortModel's category in the list. A
        // category that is not in the list gives index -1.
        categorySpinner.setSelection(categories.indexOf(sortModel.getCategory()));
    }

    void applyFilter() {
        // The model is written first so that the spinner rebuilds below preselect the values just
        // saved.
        sortModel.setCategory((Category)categorySpinner.getSelectedItem());
        sortModel.setSortType((MagazineSort)sortSpinner.getSelectedItem());
        setupSortSpinner();
        setupCategorySpinner();
        // The broadcast lets receivers registered for "deliveryChanged" react, and the back action
        // then leaves this screen.
        getActivity().sendBroadcast(new Intent("deliveryChanged"));
        getActivity().onBackPressed();
    }

    void resetFilter() {
        // Reset changes only the model and the spinners. Unlike applyFilter, it sends no broadcast
        // and stays on this screen.
        sortModel.setSortType(MagazineSort.NONE);
        sortModel.setCategory(new Category());
        setupCategorySpinner();
        setupSortSpinner();
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons added in onStart use this listener. Any other id is ignored.
        switch (v.getId()) {
            case R.id.button_save:
                if (categories != null) {
                    applyFilter();
                }
                break;
            case R.id.button_clear:
                if (categories != null) {
                    resetFilter();
                }
                break;
        }
    }
}
