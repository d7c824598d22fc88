/*
 * Shows the header and HTML short description of a Content passed in through fragment arguments.
 * newInstance stores the item and onCreate reads it back. onViewCreated renders it once
 * onCreateView has bound the views.
 */
package pl.com.ralmetra.centauros4.content.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.content.model.Content;

public class ContentMainFragment extends FabMenuFragment {

    @Bind(R.id.content_description)
    WebView contentDescription;

    @Bind(R.id.content_title)
    TextView title;

    @Bind(R.id.content_container)
    LinearLayout contentContainer;

    /**
     * Null unless the fragment was created with arguments holding "content"; showContent needs it
     * set.
     */
    private Content content;

    /**
     * This key must match the one read back in onCreate().
     */
    public static ContentMainFragment newInstance(Content content) {
        ContentMainFragment fragment = new ContentMainFragment();

        Bundle args = new Bundle();
        args.putSerializable("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            content = (Content)getArguments().getSerializable("content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_main_content, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views exist. A fragment built without newInstance
        // reaches this point with content null and fails in showContent.
        showContent(content);
    }

    private void showContent(Content content) {
        title.setText(content.getHeader());
        // isBlank treats null, empty and whitespace-only text alike, so nothing is loaded into the
        // WebView for any of them.
        if (!org.apache.commons.lang3.StringUtils.isBlank(content.getShortDescription())) {
            // The description is wrapped in a font tag and loaded as UTF-8 HTML with an empty base
            // URL.
            contentDescription.loadDataWithBaseURL("", "<font size=3>" + content.getShortDescription() + "<font/>", "text/html", "UTF-8", "");
        }
    }
}
