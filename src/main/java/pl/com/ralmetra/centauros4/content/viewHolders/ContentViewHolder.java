/*
 * RecyclerView row for a Content item: it shows the header image, the title and the short
 * description. The header and description are rendered as HTML. The holder also remembers which
 * item it shows, so that a tap on the card passes that item to the click listener.
 */
package pl.com.ralmetra.centauros4.content.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.content.listener.ContentListener;
import pl.com.ralmetra.centauros4.content.model.Content;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.content_image)
    ImageView contentPicture;
    @Bind(R.id.content_title)
    TextView title;
    @Bind(R.id.content_description)
    TextView description;

    private final Context context;
    private Content content;
    /**
     * Must be set before the card can be clicked, because onClickContentCard calls it without a
     * null check.
     */
    private ContentListener clickListener;

    public void setClickListener(ContentListener clickListener) {
        this.clickListener = clickListener;
    }

    public ContentViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Fills the annotated view fields through the matching view binder; this must happen
        // before bindContent runs, because bindContent uses those fields.
        ButterKnife.bind(this, itemView);
    }

    public void bindContent(Content content) {
        // Each call to getHeaderImageUrl rebuilds the address from scratch, so this branch
        // computes it twice.
        if (content.getHeaderImageUrl() != null) {
            Picasso.with(context).load(content.getHeaderImageUrl()).fit().centerCrop().into(contentPicture);
        } else {
            // A recycled holder may still have a load pending from an earlier item. Cancelling it
            // and clearing the bitmap stops an old image from showing or arriving late on a row
            // that has no image.
            Picasso.with(context).cancelRequest(contentPicture);
            contentPicture.setImageBitmap(null);
        }

        if (content.getHeader() != null) {
            title.setText(Html.fromHtml(content.getHeader()));
        } else {
            // Null clears any text left behind by the item this recycled holder showed before.
            title.setText(null);
        }

        if (content.getShortDescription() != null) {
            description.setText(Html.fromHtml(content.getShortDescription()));
        } else {
            description.setText(null);
        }

        // Stored last, so a click reports the item whose views were just filled.
        this.content = content;
    }

    @OnClick(R.id.content_card)
    public void onClickContentCard() {
        clickListener.showContent(content);
    }
}
