/*
 * Shows a list of Advice items as cards in a RecyclerView. Each card is inflated from
 * advice_card_view, and ButterKnife binds its views in the holder constructor. bindAdvice fills
 * the title, the HTML-rendered short description and the Picasso-loaded picture. A tap on the card
 * opens the advice's document URL with ACTION_VIEW.
 */
package pl.com.ralmetra.centauros4.product.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.product.model.Advice;

public class AdviceRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Advice> advices;


    /**
     * The list is kept by reference, so getItemCount and bindAdvice read whatever the caller's
     * list holds at the time of each call.
     */
    public AdviceRecyclerAdapter(Context context, List<Advice> advices) {
        this.context = context;
        this.advices = advices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates an AdviceViewHolder.
        AdviceViewHolder adviceHolder = (AdviceViewHolder) holder;
        bindAdvice(adviceHolder, position);
    }

    /**
     * viewType is ignored, because every row uses the same card layout.
     */
    public AdviceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.advice_card_view, parent, false);

        AdviceViewHolder adviceHolder = new AdviceViewHolder(v);
        return adviceHolder;
    }

    public void bindAdvice(AdviceViewHolder holder, int position) {
        final Advice advice = advices.get(position);
        holder.adviceTitle.setText(advice.getTitle());
        // The short description is parsed as HTML, so its markup shows as styled text and not as
        // raw tags.
        holder.adviceContent.setText(Html.fromHtml(advice.getShortDescription()));

        // Picasso loads the image into the ImageView, so a recycled card gets the image for its
        // new position.
        Picasso.with(context)
                .load(advice.getImageUri())
                .into(holder.advicePic);

        // The listener is set again on every bind, so a recycled card opens the document of the
        // advice it now shows, not the one it first held.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(advice.getDocumentUrl()));
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return advices.size();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class AdviceViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.advice_pic)
        ImageView advicePic;
        @Bind(R.id.advice_title)
        TextView adviceTitle;
        @Bind(R.id.advice_content)
        TextView adviceContent;

        @Bind(R.id.card_advice)
        CardView card;

        public AdviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
