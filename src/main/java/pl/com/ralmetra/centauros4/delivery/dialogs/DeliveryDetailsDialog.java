/*
 * Builds a details alert for a delivery tile that lists the packaging container, the delivery cost
 * lines, the total weight and the regulations comment, with the cost block in red. The details
 * come from setDetails and the tile from the static setTile, and both must be set before the
 * dialog is created. onSaveInstanceState writes both as JSON, and onCreateDialog reads them back
 * when the dialog is recreated.
 */
package pl.com.ralmetra.centauros4.delivery.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.util.PriceFormatter;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTile;
import pl.com.ralmetra.centauros4.delivery.model.DeliveryTileDetails;
import pl.com.ralmetra.centauros4.delivery.model.Payment;

public class DeliveryDetailsDialog extends DialogFragment {

    DeliveryTileDetails details;
    /**
     * Static, so every instance shares it and the last setTile call applies to whichever instance
     * builds its message next.
     */
    private static DeliveryTile tile;

    static public void setTile(DeliveryTile _tile){
        tile=_tile;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(),R.style.AppCompatAlertDialogStyle);

        // A recreated fragment loses the details set through setDetails, so both values are read
        // back from the JSON stored under the same keys in onSaveInstanceState.
        if (savedInstanceState != null) {
            Gson gson = new Gson();
            details = gson.fromJson(savedInstanceState.getString("availableDelivery"), DeliveryTileDetails.class);
            tile = gson.fromJson(savedInstanceState.getString("deliveryTile"), DeliveryTile.class);
        }
        builder.setMessage(buildMessage());
        builder.setTitle("Szczegóły");
        builder.setNegativeButton("Zamknij", null);
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        outState.putString("availableDelivery", gson.toJson(details));
        outState.putString("deliveryTile", gson.toJson(tile));
    }

    /**
     * Joins up to four parts in a fixed order. The container and weight sentences appear only when
     * tile is set, the cost block only when details has payments, and the regulations comment
     * always appears, so details must not be null.
     */
    protected Spannable buildMessage() {
        String message="";

        if(tile!=null){
            message+=String.format("Wybrane produkty zostaną spakowane w %s.\n\n",tile.getContainerType().getType());
        }

        String toPay="";
        if(details.getPayments()!=null){
            toPay="Całkowity koszt dostawy to:\n";
            for (Payment payment:details.getPayments()) {
                // Each payment adds one line: the price formatted by PriceFormatter, a space, then
                // its display name.
                toPay+=String.format("%s %s\n", PriceFormatter.format(payment.getPrice()), payment.getDisplaysName());
            }
            toPay+="\n";
        }
        message+=toPay;

        if(tile!=null){
            message+=String.format("Całkowita waga zamówienia to %s kg + waga opakowania.\n\n",tile.getWeight());
        }

        message+=details.getCommentRegulations();

        Spannable spanText = new SpannableStringBuilder(message);
        // The red span is found by searching the whole message for the cost block's text. The
        // block ends with an empty line, so the span stops before the weight sentence.
        spanText.setSpan(new ForegroundColorSpan(Color.RED), message.indexOf(toPay), message.indexOf(toPay) + toPay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    public void setDetails(DeliveryTileDetails details) {
        this.details = details;
    }
}
