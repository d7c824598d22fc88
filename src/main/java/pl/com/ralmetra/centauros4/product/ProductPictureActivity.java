/*
 * Full-screen picture gallery. It reads the URL list and start position from the extras
 * ProductActivity writes, and shows the pictures in a pager with a circle indicator.
 */
package pl.com.ralmetra.centauros4.product;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.product.adapters.ProductPicturePagerAdapter;

public class ProductPictureActivity extends AppCompatActivity {

    @Bind(R.id.pager)
    ViewPager pager;
    ArrayList<String> pictureUrls;
    int picturePosition;
    @Bind(R.id.product_image_pager_indicator)
    CirclePageIndicator circlePageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_picture);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        pictureUrls = getIntent().getExtras().getStringArrayList("pictures");
        // A missing "picturePosition" reads as 0, so the gallery then starts at the first picture.
        picturePosition = getIntent().getExtras().getInt("picturePosition");

        setupPager();
    }

    private void setupPager() {
        ProductPicturePagerAdapter pagerAdapter = new ProductPicturePagerAdapter(this, pictureUrls);
        pager.setAdapter(pagerAdapter);
        circlePageIndicator.setViewPager(pager);
        // Set after the adapter is attached so the position applies to the loaded pages; ViewPager
        // clamps a position past the end to the last page.
        pager.setCurrentItem(picturePosition);
    }
}
