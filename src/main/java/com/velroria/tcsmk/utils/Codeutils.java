/*
 * Builds a QR code bitmap with ZXing, optionally with a logo in the centre. getScaleLogo shrinks
 * the logo to at most a fifth of the image on each side. createImage2 encodes the content into a
 * bit matrix of the requested size. It then fills an ARGB pixel array row by row, using logo
 * pixels inside the centred box and black or white modules everywhere else. The result is null for
 * empty content or when encoding fails.
 */
package com.velroria.tcsmk.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class Codeutils {


    /**
     * 获取二维码
     */
    public static Bitmap createImage2(String content, int width,
                                      int height, Bitmap logo) {
        if (!TextUtils.isEmpty(content)) {
            try {
                Bitmap scaleLogo = getScaleLogo(logo, width, height);

                // With no logo the box sizes stay 0, so no pixel falls inside it and all pixels
                // come from the matrix. For example, width 500 with a logo scaled to 100 wide
                // gives offsetX 200.
                int offsetX = width / 2;
                int offsetY = height / 2;
                int scaleWidth = 0;
                int scaleHeight = 0;
                if (scaleLogo != null) {
                    scaleWidth = scaleLogo.getWidth();
                    scaleHeight = scaleLogo.getHeight();
                    offsetX = (width - scaleWidth) / 2;
                    offsetY = (height - scaleHeight) / 2;
                }

                Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
                // Error correction level H recovers the most damage, so the code still scans under
                // the centred logo.
                hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hst.put(EncodeHintType.QC_MODE_BYTE, 0);
                BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (x >= offsetX && x < offsetX + scaleWidth
                                && y >= offsetY && y < offsetY + scaleHeight) {
                            int pixel = scaleLogo.getPixel(x - offsetX, y
                                    - offsetY);
                            // A fully transparent logo pixel (value 0) shows the QR module
                            // underneath instead, so only the visible parts of the logo cover the
                            // code.
                            if (pixel == 0) {
                                if (encode.get(x, y)) {
                                    pixel = Color.BLACK;
                                } else {
                                    pixel = Color.WHITE;
                                }
                            }
                            // The array is row-major: for width 500, pixel (3, 2) is at index
                            // 1003.
                            pixels[y * width + x] = pixel;
                        } else {
                            if (encode.get(x, y)) {
                                pixels[y * width + x] = Color.BLACK;
                            } else {
                                pixels[y * width + x] = Color.WHITE;
                            }
                        }

                    }
                }
                Bitmap createBitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                createBitmap
                        .setPixels(pixels, 0, width, 0, 0, width, height);
                return createBitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static Bitmap getScaleLogo(Bitmap logo, int width, int height) {
        if (logo == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The scale keeps the aspect ratio and fits both sides within a fifth of the image. For
        // example, a 500x500 code with a 200x100 logo gives sx 0.5 and sy 1, so scale 0.5 and a
        // 100x50 logo.
        float sx = ((float) width / 5) / logo.getWidth();
        float sy = ((float) height / 5) / logo.getHeight();
        float scale = Math.min(sx, sy);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(logo, 0, 0, logo.getWidth(),
                logo.getHeight(), matrix, true);
    }

}
