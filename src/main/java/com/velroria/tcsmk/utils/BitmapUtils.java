package com.velroria.tcsmk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo file in place before it is uploaded.
 */
public class BitmapUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the image at path down to at most 1280 pixels a side and saves it back as JPEG
     * (quality 80).
     */
    public static void changeImageBitmap(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size first, so the image is never decoded in full at its original size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. A 4000 px side needs a sample of 4 (1000
        // px), since the decoder uses powers of two.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // Writes over the source file, so the original is gone afterwards.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            // Frees the pixel memory right away, whether or not compress succeeded.
            bitmap.recycle();
        }
    }
}
