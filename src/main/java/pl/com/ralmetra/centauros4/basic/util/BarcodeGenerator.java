/*
 * Renders a string as a Code 128 barcode into an ARGB bitmap of the requested size, one pixel per
 * cell of the encoded matrix.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.Hashtable;

public class BarcodeGenerator {

    /**
     * The parameters are height before width. If encoding fails, the exception is printed and a
     * blank bitmap of the requested size is returned instead of null.
     */
    public static Bitmap generateBarcode(int height, int width, String contents) {

        int h = height;
        int w = width;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>(2);
            // Asks the encoder to treat the contents as UTF-8.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");


            Writer codeWriter;
            codeWriter = new Code128Writer();


            BitMatrix encode = codeWriter.encode(contents, BarcodeFormat.CODE_128, w, h, hints);

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            int widthBits = encode.getWidth();
            int heightBits = encode.getHeight();

            // write all bits into the bitmap
            for (int x = 0; x < widthBits; x++) {
                for (int y = 0; y < heightBits; y++) {

                    bitmap.setPixel(x, y, encode.get(x, y) ? Color.BLACK : Color.WHITE);

                }
            }



        } catch (Exception e) {
            e.printStackTrace();

        }

        return bitmap;
    }

    /**
     * Produces a barcode 400 pixels wide and 200 high.
     */
    public static Bitmap generateDefaultBarcode(String inCode) {
        return generateBarcode(200, 400, inCode);
    }
}
