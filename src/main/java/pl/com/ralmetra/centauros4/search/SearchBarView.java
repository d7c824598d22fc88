/*
 * A horizontal search bar that reports to a single SearchBarListener. After each edit, the full
 * text is forwarded through afterTextChanged. A query is submitted either by the start-search
 * button or by the keyboard's search action. Both paths do nothing while no listener is set.
 */
package pl.com.ralmetra.centauros4.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;

public class SearchBarView extends LinearLayout implements TextWatcher, TextView.OnEditorActionListener {
    SearchBarListener listener;
    @Bind(R.id.search_bar_text)
    EditText searchBarEditText;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is passed, not just the changed range.
        if (listener != null) listener.onSearchTextChanged(s.toString());
    }

    @OnClick(R.id.search_bar_start_search)
    public void onClickSearchButton() {
        if (listener != null) listener.onSearchSubmitted(searchBarEditText.getText().toString());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed and returns true; any other action returns false
        // and is left to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (listener != null) listener.onSearchSubmitted(v.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * searchBarEditText must already be bound, or this throws.
     */
    public void setSearchBarText(String query) {
        searchBarEditText.setText(query);
    }

    /**
     * Replaces any earlier listener; passing null silences both callbacks.
     */
    public void setOnSearchBarClickListener(SearchBarListener listener) {
        this.listener = listener;
    }

    protected SearchBarView() {
        super(null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Receives live text changes and submitted queries. The submitted query is the text field's
     * content when the button or search key is used.
     */
    public interface SearchBarListener {
        void onSearchTextChanged(String text);

        void onSearchSubmitted(String query);
    }
}
