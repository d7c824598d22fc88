package pl.com.ralmetra.centauros4.CRM.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import pl.com.ralmetra.centauros4.R;

public class QuoteView extends LinearLayout {

    @Bind(R.id.quote)
    TextView quote;

    protected QuoteView(Context context) {
        super(context);
    }

    /**
     * quote is null until QuoteView$$ViewBinder binds it, so an earlier call throws
     * NullPointerException.
     */
    public void setQuote(String s) { quote.setText(s); }

}
