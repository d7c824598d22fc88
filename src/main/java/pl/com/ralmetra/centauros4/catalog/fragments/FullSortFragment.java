/*
 * Shows the injected SortModel as a filter form and edits it: a sort-order spinner, four status
 * check boxes, a two-thumb price slider, and text for the chosen brands and category. onCreate
 * injects the model and onCreateView binds the widgets; initViews then copies the model into the
 * widgets, and applyFormToModel copies the widgets back. Save applies the form, hands the model to
 * the host's applySort and leaves the screen. The brand row applies the form before it opens brand
 * selection, so edits survive the trip, and clear resets the model and reloads the widgets.
 */
package pl.com.ralmetra.centauros4.catalog.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.catalog.callbacks.CatalogCallbacks;
import pl.com.ralmetra.centauros4.catalog.model.ProductBrand;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.search.enums.SortType;
import pl.com.ralmetra.centauros4.search.enums.StatusType;

public class FullSortFragment extends FabMenuFragment {

    /**
     * Injected in onCreate. Every setup and apply method reads or writes this object, so it must
     * be set before onViewCreated runs.
     */
    SortModel sortModel;
    CatalogCallbacks listener;
    @Bind(R.id.search_sort_spinner) Spinner sortSpinner;
    @Bind(R.id.search_sort_brand_text) TextView brandTextView;
    @Bind(R.id.search_sort_category_text) TextView categoryTextView;
    @Bind(R.id.search_sort_price) TextView priceTextView;
    @Bind(R.id.search_sort_status_promo) CheckBox promoCheckBox;
    @Bind(R.id.search_sort_status_news) CheckBox newsCheckBox;
    @Bind(R.id.search_sort_status_only_ralmetra) CheckBox rossmanCheckBox;
    @Bind(R.id.search_sort_status_rossne) CheckBox rossneCheckBox;
    @Bind(R.id.search_sort_slide_price) MultiSlider priceSlider;

    public static FullSortFragment newInstance() {
        Bundle args = new Bundle();
        FullSortFragment fragment = new FullSortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement
        // CatalogCallbacks.
        listener = ((CatalogCallbacks) context);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    public SortModel getSortModel() {
        return sortModel;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated calls initViews, because initViews
        // dereferences sortModel.
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_search_sort, container, false);
        ButterKnife.bind(this, v);
        // Without this, onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu passed in, including items the activity added
        // before this call.
        menu.clear();
    }

    /**
     * onClearClick runs this again after it resets the model.
     */
    private void initViews() {
        updateStatusCheckBoxes();
        setupBrandText();
        setupSortSpinner();
        setupPriceSlider();
        setupPlaceholder();
        showCategory();
    }

    private void showCategory() {
        // A null category leaves whatever text the view already shows.
        if (getSortModel().getCategory() != null) {
            categoryTextView.setText(getSortModel().getCategory().getName());
        }
    }

    private void setupPlaceholder() {
    }

    private void setupPriceSlider() {
        // Unparsable prices fall back to the full 0-400 range
        int priceFrom = 0;
        try {
            // parseInt also throws NumberFormatException for a null string, so a missing price
            // gets the same fallback. For example, "abc" leaves the low thumb at 0 and "150" sets
            // the high thumb to 150.
            priceFrom = Integer.parseInt(sortModel.getPriceFrom());
        } catch (final NumberFormatException e) {
            e.printStackTrace();
        }
        priceSlider.getThumb(0).setValue(priceFrom);

        int priceTo = 400;
        try {
            priceTo = Integer.parseInt(sortModel.getPriceTo());
        } catch (final NumberFormatException e) {
            e.printStackTrace();
        }
        priceSlider.getThumb(1).setValue(priceTo);

        // The label is written directly because on the first call the listener below is not yet
        // attached while the thumbs are set.
        updatePriceText(priceSlider);
        priceSlider.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(final MultiSlider multiSlider, final MultiSlider.Thumb thumb, final int thumbIndex,
                final int value) {
                updatePriceText(multiSlider);
            }
        });
    }

    private void updatePriceText(final MultiSlider multiSlider) {
        // Thumb values 20 and 150 give the text "20 zł - 150 zł".
        priceTextView.setText(
            String.format("%s zł - %s zł", multiSlider.getThumb(0).getValue(),
                multiSlider.getThumb(1).getValue()));
    }

    private void setupSortSpinner() {
        // Six options in a fixed order. ArrayAdapter displays each one through SortItem.toString,
        // which returns the resource string.
        List<SortItem> sortList = new ArrayList<>();
        sortList.add(new SortItem(getActivity().getString(R.string.sortTypeDefault), SortType.DEFAULT));
        sortList.add(new SortItem(getActivity().getString(R.string.sortTypeNewest), SortType.NEWEST));
        sortList.add(new SortItem(getActivity().getString(R.string.sortTypePriceUp), SortType.PRICE_UP));
        sortList.add(new SortItem(getActivity().getString(R.string.sortTypePriceDown), SortType.PRICE_DOWN));
        sortList.add(new SortItem(getActivity().getString(R.string.sortTypeNameUp), SortType.NAME_UP));
        sortList.add(new SortItem(getActivity().getString(R.string.sortTypeNameDown), SortType.NAME_DOWN));
        ArrayAdapter<SortItem> adapter =
            new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, sortList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(adapter);
        // SortItem equality compares only the sort type, so the label here is irrelevant
        final int current = sortList.indexOf(
            new SortItem(getActivity().getString(R.string.sortTypeDefault), sortModel.getSortType()));
        // If the model's sort type matches none of the six items, indexOf returns -1 and that
        // value is passed on as is.
        sortSpinner.setSelection(current);
    }

    private void setupBrandText() {
        // getProductBrands must not return null. An empty list shows a fixed label instead of
        // names.
        if (sortModel.getProductBrands().size() == 0) {
            brandTextView.setText("Wszystkie");
        } else {
            String text = "";
            for (final ProductBrand productBrand : sortModel.getProductBrands()) {
                // Each name is followed by a space, so brands A and B give "A B " with a trailing
                // space.
                text += productBrand.getName() + " ";
            }
            brandTextView.setText(text);
        }
    }

    @OnClick(R.id.search_sort_category_layout)
    public void onClickCategory() {
        // Opens subcategory selection with a new, empty Category. Unlike the brand and save
        // handlers, this does not copy the form into the model first.
        listener.openSubcategory(new Category());
    }

    @OnClick(R.id.search_sort_brand_layout)
    public void onClickMark() {
        // Copying the form first keeps unsaved spinner, slider and check box changes in the shared
        // model while brand selection is open.
        applyFormToModel();
        listener.openBrandSelect(sortModel, "");
    }

    @OnClick(R.id.search_sort_save)
    public void onSaveClick() {
        applyFormToModel();
        listener.applySort(sortModel);
        // The screen is left through the activity's back handling only after the listener has
        // received the updated model.
        getActivity().onBackPressed();
    }

    private void applyFormToModel() {
        sortModel.setPriceFrom(String.valueOf(priceSlider.getThumb(0).getValue()));
        sortModel.setPriceTo(String.valueOf(priceSlider.getThumb(1).getValue()));

        // The cast holds because the adapter set in setupSortSpinner contains only SortItem
        // objects.
        sortModel.setSortType(((SortItem) sortSpinner.getSelectedItem()).sortType);

        // The status list is emptied and rebuilt from the four boxes, so unchecking a box removes
        // its status. With news and promo checked, the list becomes NOWOSCI, PROMOCJE.
        sortModel.getStatusType().clear();
        if (newsCheckBox.isChecked()) {
            sortModel.getStatusType().add(StatusType.NOWOSCI);
        }
        if (promoCheckBox.isChecked()) {
            sortModel.getStatusType().add(StatusType.PROMOCJE);
        }
        if (rossmanCheckBox.isChecked()) {
            sortModel.getStatusType().add(StatusType.RALMETRA);
        }
        if (rossneCheckBox.isChecked()) {
            sortModel.getStatusType().add(StatusType.ROSSNE);
        }
    }

    @OnClick(R.id.search_sort_clear)
    public void onClearClick() {
        // The model is reset first, then initViews redraws every widget from it. Nothing reaches
        // the listener until save.
        sortModel.clear();
        initViews();
    }

    private void updateStatusCheckBoxes() {

        newsCheckBox.setChecked(sortModel.isStatus(StatusType.NOWOSCI));
        promoCheckBox.setChecked(sortModel.isStatus(StatusType.PROMOCJE));
        rossmanCheckBox.setChecked(sortModel.isStatus(StatusType.RALMETRA));
        rossneCheckBox.setChecked(sortModel.isStatus(StatusType.ROSSNE));
    }

    /**
     * A spinner entry that pairs a display label with the SortType that applyFormToModel writes
     * back to the model.
     */
    private class SortItem {
        private final String label;
        private final SortType sortType;

        public SortItem(final String label, final SortType sortType) {
            this.label = label;
            this.sortType = sortType;
        }

        @Override
        public boolean equals(final Object o) {
            return o instanceof SortItem && ((SortItem) o).sortType == sortType;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
