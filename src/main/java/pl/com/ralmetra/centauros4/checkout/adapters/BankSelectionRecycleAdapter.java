/*
 * Shows banks in a RecyclerView, one card per entry, and reports a tapped bank to a BankListener
 * together with the payment tile this list was built for. onBindViewHolder hands each Bank to its
 * holder. The holder loads the icon with Picasso, sets the name and keeps the bank so its click
 * handler can report it. The adapter keeps the caller's list reference rather than a copy, so
 * later changes to that list show only after a notify call on the adapter.
 */
package pl.com.ralmetra.centauros4.checkout.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.checkout.callbacks.BankListener;
import pl.com.ralmetra.centauros4.checkout.model.Bank;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;

public class BankSelectionRecycleAdapter extends RecyclerView.Adapter<BankSelectionRecycleAdapter.BankViewHolder> {

    ArrayList<Bank> banks;
    BankListener listener;
    /**
     * The same tile goes out with every selection, so all banks in one list report the same
     * target.
     */
    PaymentTile paymentTile;

    public BankSelectionRecycleAdapter(BankListener listener, ArrayList<Bank> banks, PaymentTile paymentTile) {
        this.banks = banks;
        this.listener = listener;
        this.paymentTile = paymentTile;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent's context goes to the holder so it can start Picasso loads.
        return new BankViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bank, parent, false),
                parent.getContext());
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        Bank bank = banks.get(position);
        holder.bind(bank);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bank_image)
        ImageView bankImage;
        @Bind(R.id.bank_name)
        TextView bankName;
        Bank bank;
        private final Context context;

        public BankViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        private void bind(Bank bank) {

            // An icon resource of 0 means no icon. In that case any pending Picasso load into this
            // recycled image view is cancelled and the image cleared, so the previous bank's icon
            // doesn't stay visible.
            if (bank.getIconResource() != 0) {
                Picasso.with(context)
                        .load(bank.getIconResource()).into(bankImage);
            } else {
                Picasso.with(context).cancelRequest(bankImage);
                bankImage.setImageBitmap(null);
            }

            bankName.setText(bank.getDisplaysName());

            // Kept so onClickBankTile reports the bank this recycled holder currently shows, not
            // one from an earlier bind.
            this.bank = bank;
        }

        @OnClick(R.id.bank_card)
        public void onClickBankTile() {
            listener.onBankSelected(bank, paymentTile);
        }
    }

}
