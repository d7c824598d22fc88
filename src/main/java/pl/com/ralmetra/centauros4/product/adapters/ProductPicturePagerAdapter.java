/*
 * Pages through a list of image URLs in a ViewPager. instantiateItem inflates one page per URL,
 * loads the image into its TouchImageView with Picasso and adds the page to the container. The
 * page view itself is the key object that destroyItem later removes.
 */
package pl.com.ralmetra.centauros4.product.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.product.TouchImageView;

public class ProductPicturePagerAdapter extends PagerAdapter {
    private ArrayList<String> urls;
    private LayoutInflater inflater;
    private Context context;

    public ProductPicturePagerAdapter(Context context, ArrayList<String> urls) {
        this.urls = urls;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly below.
        View itemView = inflater.inflate(R.layout.product_picture_pager_item, container, false);
        TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.product_picture);
        Picasso.with(context)
                .load(urls.get(position))
                .into(imageView);

        // A PagerAdapter must add the page to the container itself before returning it.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds only while the root of product_picture_pager_item is a LinearLayout; any
        // other root type makes this cast throw.
        container.removeView(((LinearLayout) object));
    }
}
