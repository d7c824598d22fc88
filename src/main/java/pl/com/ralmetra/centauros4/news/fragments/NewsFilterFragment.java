/*
 * Lets the user pick a category and a sort order and writes them into the injected NewsSortModel.
 * onCreate injects sortModel and categoryService, which onCreateView needs: it binds the spinners,
 * starts the category request and fills the sort spinner at once. The category spinner fills only
 * when the request succeeds; until then categories is null and onClick ignores both buttons.
 * Saving copies the spinner selections into the model, sends a "deliveryChanged" broadcast and
 * goes back; clearing resets the model to BEST and a new Category and stays open.
 */
package pl.com.ralmetra.centauros4.news.fragments;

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
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.ProductService;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.news.enums.OrderType;
import pl.com.ralmetra.centauros4.news.interfaces.NewsSortCallback;
import pl.com.ralmetra.centauros4.news.model.NewsSortModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Filter panel that edits the injected NewsSortModel. Its Save and Clear buttons are added to the
 * bottom container in onStart() and removed in onStop().
 */
public class NewsFilterFragment extends FabMenuFragment implements View.OnClickListener {

    /**
     * Injected by NewsFilterFragmentInjector; read to preselect the spinners and written by
     * saveFilter and resetFilter.
     */
    NewsSortModel sortModel;
    ProductService categoryService;

    @Bind(R.id.news_category_spinner)
    Spinner categorySpinner;
    @Bind(R.id.news_sort_spinner)
    Spinner sortSpinner;
    /**
     * Null until loadCategories succeeds; onClick uses it as the sign that both spinners are
     * ready.
     */
    Category.List categories;
    /**
     * The activity cast in onAttach, used to hide and show the FAB.
     */
    NewsSortCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses categoryService and sortModel.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        host.removeTopHelpView();
        // Inflated with no parent, so layout parameters of the layout's root are not applied.
        View v = inflater.inflate(R.layout.fragment_news_sort, null);
        ButterKnife.bind(this, v);
        loadCategories();
        setupSortSpinner();
        return v;
    }

    private void loadCategories(){
        // The callback casts the activity to ResponseHost, so the activity must implement it.
        categoryService.getProductCategory(0, false).enqueue(new ApiResponseCallback<Category.ListServerResponse>((ResponseHost) getActivity()) {
            @Override
            public void onSuccess(Category.ListServerResponse result, Response<Category.ListServerResponse> response, Call<Category.ListServerResponse> call) {
                // The server list is changed in place by the insert below.
                categories = result.getValue();
                // Prepends the "Wszystkie" entry (equal to a new Category) at index 0, so the spinner always starts
                // with it.
                Category allCategory = new Category();
                allCategory.setId(0);
                allCategory.setName("Wszystkie");
                categories.add(0, allCategory);
                updateCategorySpinner();
            }
        });
    }

    @Override
    public void onStart() {
        // listener is set in onAttach. The host FAB stays hidden while the panel is shown.
        listener.setFabVisible(false);
        View panel = LayoutInflater.from(getActivity()).inflate(R.layout.layout_accept_clear, null);
        panel.findViewById(R.id.button_clear).setOnClickListener(this);
        panel.findViewById(R.id.button_save).setOnClickListener(this);
        // onStop() removes every view from this container, not just this panel.
        host.getContentLayout().addView(panel);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Undoes onStart: shows the FAB again and empties the container.
        listener.setFabVisible(true);
        host.getContentLayout().removeAllViews();
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement NewsSortCallback, or this cast throws ClassCastException.
        listener = (NewsSortCallback) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the host after onDetach().
        listener = null;
    }

    private void setupSortSpinner(){
        ArrayAdapter<OrderType> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, OrderType.values());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(adapter);
        List<OrderType> list = Arrays.asList(OrderType.values());
        // indexOf works on enum identity; after resetFilter the model holds BEST, the fifth
        // constant, so index 4 is selected.
        sortSpinner.setSelection(list.indexOf(sortModel.getSortType()));
    }

    void updateCategorySpinner(){
        // Any exception while building or selecting is printed and the spinner is left as it was.
        try {
            ArrayAdapter<Category> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, categories);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(adapter);
            // Selects the entry that compares equal to the model's category.
            categorySpinner.setSelection(categories.indexOf(sortModel.getCategory()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    void saveFilter(){
        // getSelectedItem returns null when a spinner has nothing selected, and that null is
        // stored in the model.
        try {
            sortModel.setCategory((Category) categorySpinner.getSelectedItem());
            sortModel.setSortType((OrderType) sortSpinner.getSelectedItem());
        }catch (Exception e){
            // keep the current model values
        }
        // Both spinners are rebuilt from the model before the broadcast and back press.
        setupSortSpinner();
        updateCategorySpinner();
        getActivity().sendBroadcast(new Intent("deliveryChanged"));
        // Leaves the panel as if the user had pressed Back.
        getActivity().onBackPressed();
    }

    void resetFilter(){
        sortModel.setSortType(OrderType.BEST);
        // A new Category compares equal to the "Wszystkie" entry, so updateCategorySpinner selects
        // that entry.
        sortModel.setCategory(new Category());
        updateCategorySpinner();
        setupSortSpinner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_clear:
                if (categories != null) resetFilter();
                break;
            case R.id.button_save:
                if (categories != null) saveFilter();
                break;
        }
    }
}
