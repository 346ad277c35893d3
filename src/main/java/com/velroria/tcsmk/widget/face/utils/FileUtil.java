package com.velroria.tcsmk.widget.face.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import com.sensetime.ssidmobile.sdk.model.STImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files for the liveness engine: models and licence copied out of the assets, and the result
 * image written as a JPEG.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /** STImage formats written by saveSTImage2File (the SDK's pixel format codes). */
    private static final int FORMAT_NV21 = 3;
    private static final int FORMAT_BGRA8888 = 4;
    private static final int FORMAT_BGR888 = 5;

    /**
     * Copies an asset into targetDir and returns the copy's path, or null when the asset can't be
     * read or written; the engine then reports the missing file itself.
     */
    public static String copyAssetsToFile(Context context, String assetName, String targetDir) {
        File target = new File(targetDir, assetName);
        // Creates targetDir and any folders inside assetName. A failed mkdirs surfaces below as
        // FileOutputStream throwing, which is caught.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "copy " + assetName + " failed", e);
            // Both streams are already closed here, so the partial copy can be removed and no
            // half-written file is left behind.
            target.delete();
            return null;
        }
    }

    /** Returns the licence asset's text, or null when there is none. */
    public static String getLicenseContent(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The asset's bytes are read as UTF-8 text.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "read " + assetName + " failed", e);
            return null;
        }
    }

    /** Writes the image as a JPEG at path; returns false when it can't. */
    public static boolean saveSTImage2File(STImage image, String path) {
        if (image == null || image.data == null) {
            return false;
        }
        File file = new File(path);
        // A bare file name has no parent folder to create.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (image.format == FORMAT_NV21) {
                YuvImage yuv = new YuvImage(image.data, ImageFormat.NV21, image.width, image.height, null);
                // Quality is 90 on the 0–100 scale, and the whole frame is kept.
                return yuv.compressToJpeg(new Rect(0, 0, image.width, image.height), 90, out);
            }
            // Bytes per pixel: 3 for BGR888, 4 for BGRA8888.
            int step;
            if (image.format == FORMAT_BGR888) {
                step = 3;
            } else if (image.format == FORMAT_BGRA8888) {
                step = 4;
            } else {
                Log.e(TAG, "unsupported image format " + image.format);
                return false;
            }
            // data must hold at least width * height * step bytes. For example, 640x480 BGR888
            // needs 921600.
            int[] pixels = new int[image.width * image.height];
            for (int i = 0; i < pixels.length; i++) {
                // Bytes come in B, G, R order. In BGRA the fourth byte is skipped, and every pixel
                // is made opaque.
                int b = image.data[i * step] & 0xff;
                int g = image.data[i * step + 1] & 0xff;
                int r = image.data[i * step + 2] & 0xff;
                // Packs as ARGB: b=0x10, g=0x20, r=0x30 gives 0xff302010.
                pixels[i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "save " + path + " failed", e);
            return false;
        }
    }

    /**
     * Copies to the end of the stream and closes neither stream; the callers' try blocks do that.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
