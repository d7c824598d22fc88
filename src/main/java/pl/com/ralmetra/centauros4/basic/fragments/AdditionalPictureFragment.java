/*
 * Shows one additional product picture on a pager page and reports taps by the page position.
 * newInstance packs the picture and its position into the fragment arguments, and onCreate reads
 * them back. onCreateView inflates the image view and normalizes the picture URL, then
 * onViewCreated loads the image and attaches the click handler. The listener is set from outside
 * through setListener and is not stored in the arguments, so a fragment the system recreates has
 * to be given it again.
 */
package pl.com.ralmetra.centauros4.basic.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.product.model.AdditionalPicture;

public class AdditionalPictureFragment extends Fragment {


    private ImageView imageView;
    private int position;
    private AdditionalPicture picture;
    private boolean pendingLoad;

    /**
     * Arguments survive fragment recreation, which is why position and picture travel in the
     * Bundle instead of being set directly on fields.
     */
    public static AdditionalPictureFragment newInstance(AdditionalPicture item, int i) {

        Bundle args = new Bundle();
        args.putInt("position", i);
        args.putSerializable("additionalPicture", item);

        AdditionalPictureFragment fragment = new AdditionalPictureFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.position = getArguments().getInt("position");
        this.picture = (AdditionalPicture) getArguments().getSerializable("additionalPicture");
    }

    PictureClickListener listener;

    public void setListener(PictureClickListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with no parent makes the layout's root ImageView the returned view, and its
        // XML layout parameters are not applied until the pager adds it.
        imageView = (ImageView) inflater.inflate(R.layout.image_pager_item, null, false);

        RequestBody.create(MediaType.parse(""), new File(""));

        String url = picture.getUrl();

        // protocol-relative urls get an explicit scheme
        if (url != null && url.startsWith("//")) {
            url = "http:" + url;
        }

        // The normalized URL is written back into the shared picture object, so loadImage and any
        // other reader of this picture see the http form.
        picture.setUrl(url);

        return imageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadImage();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Any exception from the listener, including a listener that was never set, is
                    // printed and swallowed, so a tap does not propagate an error out of the click
                    // handler.
                    try {
                        listener.onPictureClick(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    /**
     * A bitmap already held by the picture is shown directly. Otherwise Picasso loads the URL, and
     * fit() waits until the view is measured so that the image is scaled into the view's size with
     * centerInside, without a fade.
     */
    private void loadImage() {

        if (picture.getBitmap() == null) {
            Picasso.with(getActivity()).load(picture.getUrl()).fit().centerInside().noFade().into(imageView);
        } else {
            imageView.setImageBitmap(picture.getBitmap());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when pendingLoad is set and the view shows nothing, so an image already on
        // screen is not fetched again.
        if (pendingLoad && imageView.getDrawable() == null) {
            loadImage();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the bitmap drops the view's reference to the image before the view hierarchy is
        // torn down.
        if (this.imageView != null) {
            imageView.setImageBitmap(null);
        }
        super.onDestroyView();
    }


    public interface PictureClickListener {
        void onPictureClick(int position);
    }
}
