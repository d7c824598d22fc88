/*
 * Tag picker whose entire view is a horizontal RecyclerView of Tag rows, built in code. A tap on
 * NOWOSCI or PROMOCJE sends the host to search or orders without touching sortModel. Any other tag
 * adds its StatusType to sortModel and confirms a new Category through the listener. Unlike
 * CategorySelectFragment, this fragment injects after super.onCreate.
 */
package pl.com.ralmetra.centauros4.category.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.model.SortModel;
import pl.com.ralmetra.centauros4.category.adapter.TagCategoryAdapter;
import pl.com.ralmetra.centauros4.category.enums.Tag;
import pl.com.ralmetra.centauros4.category.listener.CategoryListener;
import pl.com.ralmetra.centauros4.category.model.Category;
import pl.com.ralmetra.centauros4.search.enums.StatusType;

public class TagCategoryFragment extends FabMenuFragment {

    SortModel sortModel;

    CategoryListener listener;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The RecyclerView is the root view, and setupTags configures it later through this field
        // in onViewCreated.
        recyclerView = new RecyclerView(getActivity());
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTags();
    }

    protected void setupTags() {
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new TagCategoryAdapter(getActivity(), new TagCategoryAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                // NOWOSCI and PROMOCJE return before the confirm below, so they neither change
                // sortModel nor open the catalog.
                switch (tag) {
                    case NOWOSCI:
                        listener.openSearch();
                        return;
                    case PROMOCJE:
                        listener.openOrders();
                        return;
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
                // Reached only from the break cases; the activity stores this new Category in
                // sortModel before opening the catalog.
                listener.confirmCategory(new Category());
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        // This cast throws ClassCastException if the host does not implement CategoryListener;
        // openSearch and openOrders come through BasicView.
        listener = (CategoryListener) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
