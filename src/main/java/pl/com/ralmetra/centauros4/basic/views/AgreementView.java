/*
 * Checkbox that shows a UserAgreement's HTML label, prefixing "*" when the agreement is required,
 * hides itself when the agreement is not visible, and writes each check change back to the
 * agreement. applyAgreement runs from every constructor, when no agreement exists yet so only the
 * layout settings apply, and again from setAgreement with real data.
 */
package pl.com.ralmetra.centauros4.basic.views;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import pl.com.ralmetra.centauros4.profile.model.UserAgreement;

public class AgreementView extends AppCompatCheckBox implements CompoundButton.OnCheckedChangeListener {
    private UserAgreement agreement;

    public AgreementView(Context context) {
        super(context);
        applyAgreement();
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAgreement();
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAgreement();
    }

    public void setAgreement(UserAgreement agreement) {
        this.agreement = agreement;
        applyAgreement();
    }

    /**
     * Layout parameters are replaced on every call, so any params set by the parent before
     * setAgreement are overwritten with full width, wrapped height and 10px vertical margins.
     */
    private void applyAgreement(){
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,10,0,10);
        setLayoutParams(lp);
        setMaxLines(3);
        setEllipsize(TextUtils.TruncateAt.END);
        if(agreement != null){
            setChecked(agreement.isChecked());
            setVisibility(agreement.isVisible() ? VISIBLE : GONE);
            if(agreement.isRequired())
                setText(Html.fromHtml("*" + agreement.getLabelHtml()));
            else
                setText(Html.fromHtml(agreement.getLabelHtml()));
            // On the first application the listener is attached after setChecked, so loading the
            // saved state is not echoed back into the agreement.
            setOnCheckedChangeListener(this);
            // Without LinkMovementMethod, links in the HTML label would render but not respond to
            // taps.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Agreement is non-null here because the listener is only registered once an agreement has
        // been applied.
        agreement.setChecked(isChecked);
    }
}
