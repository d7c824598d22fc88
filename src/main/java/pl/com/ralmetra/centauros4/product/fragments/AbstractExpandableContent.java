/*
 * Base fragment for a titled, collapsible content panel. onCreate injects dependencies and reads
 * productId, and onCreateView inflates the shared layout and binds views. onViewCreated then calls
 * setupViews and setupData in that order. Taps toggle the ExpandableLayout, whose expand callback
 * flips the arrow icon through the expanded flag.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.silencedut.expandablelayout.ExpandableLayout;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ProductService;

public abstract class AbstractExpandableContent extends FabMenuFragment {

    @Bind(R.id.title_text)
    protected TextView title;

    @Bind(R.id.expand_button)
    protected ImageView expand;

    @Bind(R.id.content_text)
    protected TextView contentText;

    @Bind(R.id.expandable_layout)
    protected ExpandableLayout expandableLayout;

    @Bind(R.id.content_table_layout)
    protected TableLayout contentTableLayout;

    ProductService component;

    protected View rootView;

    protected int productId;

    /**
     * Starts true and is inverted on every expand callback rather than read from isExpanded, so it
     * must start in step with the layout's initial state.
     */
    private boolean expanded = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
        // getInt returns 0 when the arguments lack "productId".
        productId = getArguments().getInt("productId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.expandable_content_component, container, false);
        ButterKnife.bind(this, rootView);

        expandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpanded) {
                // Flip the arrow icon to match the new state
                expanded = !expanded;
                // For example, one toggle from the start makes expanded false and shows
                // collapse_arrow.
                if (expanded)
                    expand.setImageResource(R.drawable.expend_arrow);
                else
                    expand.setImageResource(R.drawable.collapse_arrow);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupData();
    }

    /**
     * Runs from onViewCreated after binding, so implementations may use the bound fields;
     * setupData runs second.
     */
    abstract void setupViews();

    abstract void setupData();

    /**
     * toggle starts the animation, and the OnExpandListener set in onCreateView then updates the
     * arrow.
     */
    @OnClick({R.id.expand_button, R.id.expandable_layout})
    public void changeToogleImageView() {
        expandableLayout.toggle();
    }
}
