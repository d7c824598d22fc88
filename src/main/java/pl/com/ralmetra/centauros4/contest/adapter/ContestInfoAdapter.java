/*
 * RecyclerView adapter that shows one logo image per ContestInfo item. Callers fill the live list
 * returned by getItems. Each row loads its picture through Picasso from imageBaseUrl joined with
 * the item's logo path.
 */
package pl.com.ralmetra.centauros4.contest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.contest.model.ContestInfo;

public class ContestInfoAdapter extends RecyclerView.Adapter<ContestInfoAdapter.ContestInfoViewHolder> {

    LayoutInflater inflater;
    Context context;
    /**
     * Starts empty, so getItemCount is 0 until a caller adds items.
     */
    ContestInfo.List items = new ContestInfo.List();

    /**
     * Joined directly in front of each logo path with no separator added, so either the base or
     * the path must supply the slash.
     */
    private String imageBaseUrl;

    public ContestInfoAdapter(Context context, String imageBaseUrl) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * Returns the live list, not a copy. Changes made through it reach the screen only after the
     * caller notifies the adapter.
     */
    public ContestInfo.List getItems(){
        return items;
    }

    @Override
    public ContestInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent applies the root's layout_* attributes from the XML; the view is not attached.
        View itemView = inflater.inflate(R.layout.adapter_contest_info, parent, false);

        return new ContestInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContestInfoViewHolder holder, int position) {
        Picasso.with(context).load(imageBaseUrl + items.get(position).getUrlLogo()).into(holder.getImageView());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so it holds no reference to the adapter; the adapter reaches its image view through
     * getImageView.
     */
    public static class ContestInfoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.adapter_contest_image)
        ImageView imageView;

        public ContestInfoViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
