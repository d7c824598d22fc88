/*
 * Shows the user's loyalty card with its barcode and discount, or a join prompt when the session
 * has neither a CRM login nor a card number. onViewCreated picks one of the two layouts. In the
 * card case it also fetches the card asynchronously; the callback saves the card number in the
 * session and hands the card to bindCard. The host activity is held as a BasicView between
 * onAttach and onDetach, and that reference decides whether a late response is applied.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.UserService;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.basic.util.BarcodeGenerator;
import pl.com.ralmetra.centauros4.profile.model.LoyaltyCard;

import retrofit2.Call;
import retrofit2.Response;

public class CardFragment extends FabMenuFragment {

    @Inject
    UserSession session;
    @Inject
    UserService loyaltyApi;

    @Bind(R.id.card_layout)
    LinearLayout cardLayout;
    @Bind(R.id.card_barcode)
    ImageView barcodeImageView;
    @Bind(R.id.card_number)
    TextView barcodeNumberTextView;
    @Bind(R.id.card_rabat_value)
    TextView rabatTextView;
    @Bind(R.id.card_percent_value)
    TextView rabatPercentTextView;
    @Bind(R.id.profile_join_rossman)
    LinearLayout joinCrmLayout;
    private LoyaltyCard card;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onViewCreated, which reads session and loyaltyApi.
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_rossne_card, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    BasicView listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BasicView, or this cast throws ClassCastException.
        listener = (BasicView) context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Both discount views are hidden for a profile not in Rossne. The next-discount line is also
     * hidden when, for example, the current and new discount are both 10, or when the days to the
     * new discount are 0. The text is still set afterwards, even on hidden views.
     */
    private void bindCard(LoyaltyCard card) {
        showBarcode(card.getNumber());
        if (!session.getLoyaltyProfile().isInRossne()) { // user is crm, but not a rossne
            ((View) rabatPercentTextView.getParent()).setVisibility(View.GONE);
            rabatTextView.setVisibility(View.GONE);
        }
        if (card.getNewDiscount() == card.getCurrentDiscount() || card.getDaysToNewDiscount() == 0) {
            rabatTextView.setVisibility(View.GONE);
        }
        rabatPercentTextView.setText(card.getCurrentDiscount() + "%");
        rabatTextView.setText(String.format(getString(R.string.card_discount_buy_info), card.getNewDiscount(), card.getVisitsToNewDiscount(), card.getDaysToNewDiscount()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The card layout is shown before the response arrives, so the barcode and discount stay
        // empty until onSuccess binds them.
        if ((session.isLoggedIn() && session.isCrm()) || session.hasCardNumber()) {
            loyaltyApi.getLoyaltyCards(session.getUserId()).enqueue(new ApiResponseCallback<LoyaltyCard.ServerResponse>((ResponseHost) getActivity()) {

                @Override
                public void onSuccess(LoyaltyCard.ServerResponse result, Response<LoyaltyCard.ServerResponse> response, Call<LoyaltyCard.ServerResponse> call) {

                    // listener is null once the fragment is detached, so a response arriving after
                    // that touches neither the session nor the views.
                    if (listener != null) {
                        card = result.getValue();
                        session.setCardNumber(result.getValue().getNumber());
                        session.saveSettings();
                        bindCard(card);
                    }
                }

                @Override
                public void onFailure(Call<LoyaltyCard.ServerResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
            cardLayout.setVisibility(View.VISIBLE);
            joinCrmLayout.setVisibility(View.GONE);
        } else {
            cardLayout.setVisibility(View.GONE);
            joinCrmLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    protected void showBarcode(String barcodeNumber) {
        // The barcode bitmap and the printed number come from the same string, so the two always
        // match.
        Bitmap mBitmap = BarcodeGenerator.generateDefaultBarcode(barcodeNumber);
        barcodeImageView.setImageBitmap(mBitmap);
        barcodeNumberTextView.setText(barcodeNumber);
    }

    @OnClick(R.id.join_ralmetra)
    void onClickJoin(){
        // The join button only forwards to the host's clearCart, and listener is set only while
        // the fragment is attached.
        listener.clearCart();
    }
}
