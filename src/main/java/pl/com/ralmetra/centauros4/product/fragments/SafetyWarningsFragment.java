/*
 * Shows the text passed under the "text" argument key in the inherited expandable layout, under a
 * fixed safety-warnings title; newInstance sets that argument.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.os.Bundle;

public class SafetyWarningsFragment extends AbstractExpandableContent {

    public static SafetyWarningsFragment newInstance(String text) {
        Bundle arguments = new Bundle();
        SafetyWarningsFragment fragment = new SafetyWarningsFragment();
        arguments.putString("text", text);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    void setupViews() {
        contentText.setText(getArguments().getString("text"));
    }

    @Override
    void setupData() {
        title.setText("Ostrze\u017cenia dotycz\u0105ce bezpiecze\u0144stwa");
    }
}
