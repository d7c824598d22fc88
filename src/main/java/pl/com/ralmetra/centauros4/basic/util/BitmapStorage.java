/*
 * Saves bitmaps as PNG files in the app's private file storage and reads them back. A name becomes
 * a file name by replacing slashes, so saveBitmap and loadBitmap must be given the same name to
 * reach the same file.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapStorage {


    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        String fileName = toFileName(name);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The whole image is compressed
        // into memory before any file is opened.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        final byte[] byteArray = bytes.toByteArray();


            FileOutputStream outputStream = null;
            try {
                // MODE_PRIVATE replaces any existing file of the same name.
                outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                outputStream.write(byteArray);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
    }

    /**
     * Returns null when the file is missing or cannot be decoded; errors are printed, not thrown.
     */
    public static Bitmap loadBitmap(String name, Context context) {
        String fileName = toFileName(name);
        Bitmap bitmap = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            try {
                bitmap = BitmapFactory.decodeStream(fis);
            } finally {
                fis.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * openFileOutput and openFileInput reject names containing path separators, hence the
     * replacement. For example, "a/b.png" becomes "a_b.png", which also means "a/b" and "a_b"
     * share one file.
     */
    public static String toFileName(String name) {
        String s = name.replaceAll("/", "_");
        return s;
    }
}
