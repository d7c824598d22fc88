/*
 * Serializable description of one extra product picture: owning product id, source URL, side and
 * size both as ids and enum values, pixel dimensions, and an in-memory bitmap. Equality and
 * hashing use only the product id, the raw URL and the size enum.
 */
package pl.com.ralmetra.centauros4.product.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.product.enums.Side;
import pl.com.ralmetra.centauros4.product.enums.Size;

public class AdditionalPicture implements Serializable {

    public static class List extends ArrayList<AdditionalPicture> {
    }

    int productId;
    String url;
    int sideId;
    Side side;
    int sizeId;
    Size size;
    int actualWidth;
    int actualHeight;
    /**
     * Transient, so Java serialization skips it and a deserialized picture has a null bitmap until
     * setBitmap is called.
     */
    transient Bitmap bitmap;


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getProductId() {
        return productId;
    }

    public int getActualHeight() {
        return actualHeight;
    }

    public int getActualWidth() {
        return actualWidth;
    }

    public String getUrl() {
        // A protocol-relative URL starting with // gets http: prepended; other values, including
        // null, come back unchanged.
        if (url != null && url.startsWith("//"))
            return "http:" + url;
        return url;
    }


    public int getSideId() {
        return sideId;
    }

    public Side getSide() {
        return side;
    }

    public int getSizeId() {
        return sizeId;
    }

    public Size getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdditionalPicture that = (AdditionalPicture) o;

        // Compares the stored url field, not getUrl, so a protocol-relative URL and its http: form
        // count as different pictures.
        if (productId != that.productId) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return size == that.size;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal pictures hash equally; productId 5 with
        // null url and size gives 31*(31*5+0)+0 = 4805.
        int result = productId;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        return result;
    }
}
