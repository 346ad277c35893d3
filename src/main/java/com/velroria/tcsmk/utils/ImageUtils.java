/*
 * Loads, shrinks, recompresses and saves bitmaps, and converts files and bitmaps to bytes or
 * Base64. The shrink methods read only the image bounds first, then decode with an integer
 * inSampleSize. The compress methods re-encode JPEG into a ByteArrayOutputStream at falling
 * quality until the size in KB, found by integer division, is small enough, then write the bytes
 * to a file. The path-based overloads decode the file, call their Bitmap counterpart, and can then
 * delete the source. Some methods are instance methods and need an ImageUtils object.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 根据图片路径，通过BitmapFactory获得图片对象
     */

    public static Bitmap getBitmap(String bitmapPath) {
        // Decodes at full size as RGB_565, so alpha is lost and each pixel takes 2 bytes. The
        // purgeable and shareable flags are ignored on Lollipop and later. Returns null if the
        // file can't be decoded.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inSampleSize = 1;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(bitmapPath, opts);
    }

    /**
     * 保存图片到自定地址
     *
     * @param image
     * @param filePath
     * @throws IOException
     */
    public void storeImage(Bitmap image, String filePath)
            throws IOException {
        FileOutputStream fileOutputStream;
        fileOutputStream = new FileOutputStream(filePath);
        // JPEG at quality 100 drops any transparency. The file is overwritten if it already
        // exists.
        image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
    }

    /**
     * 按比例缩小图片
     *
     * @param bitmapPath
     * @param maxImgWidth
     * @param maxImgHeight
     */
    public Bitmap ratio(String bitmapPath, float maxImgWidth, float maxImgHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 不真正解析图片，只获取图片的大小信息
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        // This pass only fills outWidth and outHeight. For an unreadable file both are -1, so
        // every ratio stays 1 and the second decode returns null.
        BitmapFactory.decodeFile(bitmapPath, opts);
        opts.inJustDecodeBounds = false;
        int wRatio = 1, hRatio = 1, be = 1;
        // Only the longer side is checked, against its own limit. For example, 4000x3000 with a
        // 1000 width limit gives wRatio 4 and a 1000x750 result. Ratios are truncated, so 1500
        // against 1000 gives 1 and no shrinking. The decoder rounds inSampleSize down to a power
        // of two, so 3 acts as 2.
        if (opts.outWidth >= opts.outHeight && opts.outWidth > maxImgWidth) {
            wRatio = (int) (opts.outWidth / maxImgWidth);
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > maxImgHeight) {
            hRatio = (int) (opts.outHeight / maxImgHeight);
        }
        be = wRatio > hRatio ? wRatio : hRatio;
        // 小于1时取1
        be = be > 0 ? be : 1;
        opts.inSampleSize = be;

        return BitmapFactory.decodeFile(bitmapPath, opts);
    }

    /**
     * 按比例缩小图片,(压缩一次质量,再缩小尺寸)
     *
     * @param bitmap
     * @param maxImgWidth
     * @param maxImgHeight
     * @return
     */
    public Bitmap ratio(Bitmap bitmap, float maxImgWidth, float maxImgHeight) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // If the JPEG at quality 100 is over 1024 KB, it is re-encoded at 50. Sampling then works
        // on those encoded bytes, not on the original bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        if (os.toByteArray().length / 1024 > 1024) {
            os.reset();// 清空os
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);// 这里压缩%50，把压缩后的数据存放到os中
        }
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 不真正解析图片，只获取图片的大小信息
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(is, null, opts);
        opts.inJustDecodeBounds = false;
        int wRatio = 1, hRatio = 1, be = 1;
        if (opts.outWidth >= opts.outHeight && opts.outWidth > maxImgWidth) {
            wRatio = (int) (opts.outWidth / maxImgWidth);
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > maxImgHeight) {
            hRatio = (int) (opts.outHeight / maxImgHeight);
        }
        be = wRatio > hRatio ? wRatio : hRatio;
        // 小于1时取1
        be = be > 0 ? be : 1;
        opts.inSampleSize = be;
        is = new ByteArrayInputStream(os.toByteArray());
        return BitmapFactory.decodeStream(is, null, opts);
    }

    /**
     * Lowers quality by 10 until the output is at or under maxKB, or quality 0 is reached. Integer
     * division means 1023 bytes counts as 0 KB.
     */
    public void compressAndGenImage(Bitmap bitmap, String toFile, int maxKB)
            throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int option = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, option, os);
        while (os.toByteArray().length / 1024 > maxKB && option > 0) {
            os.reset();// 清空os
            option -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, option, os);// 把压缩后的数据存放到os中
        }
        // The bytes are written even when quality 0 still exceeds maxKB, so the file can be larger
        // than requested.
        FileOutputStream fos = new FileOutputStream(toFile);
        fos.write(os.toByteArray());
        fos.flush();
        fos.close();
    }

    /**
     * 压缩并重新生成图片
     *
     * @param ori
     * @param to
     * @param tarKbSize
     * @param needDelete
     * @throws IOException
     */
    public void compressAndGenImage(String ori, String to, int tarKbSize,
                                    boolean needDelete) throws IOException {
        // The source is deleted only after the new file is written. If compression or writing
        // throws, the source is kept.
        Bitmap bitmap = getBitmap(ori);
        compressAndGenImage(bitmap, to, tarKbSize);
        if (needDelete) {
            File ofile = new File(ori);
            if (ofile.exists()) {
                ofile.delete();
            }
        }
    }

    /**
     * 缩小图片并将指定尺寸的图片写入文件
     *
     * @param image
     * @param loc
     * @param maxImgWidth
     * @param maxImgHeight
     * @throws IOException
     */
    public void ratioAndGenThumb(Bitmap image, String loc, float maxImgWidth,
                                 float maxImgHeight) throws IOException {
        // The bitmap is downsampled through ratio(Bitmap), possibly after a quality-50 pass, then
        // saved as JPEG at quality 100.
        Bitmap bitmap = ratio(image, maxImgWidth, maxImgHeight);
        storeImage(bitmap, loc);
    }

    /**
     * 缩小图片
     *
     * @param src
     * @param loc
     * @param maxImgWidth
     * @param maxImgHeight
     * @param needDelete
     * @throws IOException
     */
    public void ratioAndGenThumb(String src, String loc, float maxImgWidth,
                                 float maxImgHeight, boolean needDelete) throws IOException {
        // As in the other overload, the source is deleted only after storeImage succeeds.
        Bitmap bitmap = ratio(src, maxImgWidth, maxImgHeight);
        storeImage(bitmap, loc);
        if (needDelete) {
            File ofile = new File(src);
            if (ofile.exists()) {
                ofile.delete();
            }
        }
    }

    /**
     * 根据bitmap生成一个固定大小的尺寸文件
     *
     * @param bm
     * @param destFile
     * @param targetSize
     * @return
     * @throws Exception
     */
    public static Bitmap compressToFile(Bitmap bm, String destFile, int targetSize) throws Exception {
        // The destination is opened first, so it is created or truncated even when this method
        // later returns null.
        FileOutputStream fos = new FileOutputStream(destFile);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        Log.e("LogUtil", "当前图片原大小为：" + baos.toByteArray().length / 1024 + "kb");

        int option = 100;
        // Tries qualities 100, 95, 90 and so on down to 0, in steps of 5. If quality 0 is still
        // over targetSize, the half-written file is closed and deleted and null is returned.
        while (baos.toByteArray().length / 1024 > targetSize) { // 循环判断如果压缩后图片是否大于指定大小（单位：kb）

            if (option >= 0) {
                baos.reset(); // 重置baos即清空baos
                bm.compress(Bitmap.CompressFormat.JPEG, option, baos);// 这里压缩options%，把压缩后的数据存放到baos中
                option -= 5;
            } else {
                fos.close();
                new File(destFile).delete();
                return null;
            }
        }
        // 将压缩后的数据直接写入目标文件
        Log.e("LogUtil", "当前图片压缩为：" + baos.toByteArray().length / 1024 + "kb");
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();

        // The returned bitmap is decoded from the compressed bytes, so it shows the same JPEG loss
        // as the file.
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);

    }


    /**
     * 根据图片文件生成一个固定大小的尺寸文件,小图片
     *
     * @param srcfile
     * @param destFile
     * @param targetSize
     * @return
     * @throws Exception
     */
    public static Bitmap compressToFile(String srcfile, String destFile, int targetSize) throws Exception {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // If the source can't be decoded, null is returned and no destination file is created.
        Bitmap bm = BitmapFactory.decodeFile(srcfile, opts);
        if (bm != null) {
            ByteArrayOutputStream baos;

            /* 如果有文件则删除 */
            File f = new File(destFile);
            if (f.exists()) {
                f.delete();
            }
            // 用于生成按照指定尺寸生成的图片
            FileOutputStream fos = new FileOutputStream(destFile);
            baos = new ByteArrayOutputStream();

            // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            int options = 50;
            // 循环判断如果压缩后图片是否大于指定大小（单位：kb）
            while (baos.toByteArray().length / 1024 > targetSize) {
                baos.reset(); // 重置baos即清空baos

                if (options < 5) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 5, baos);// 以最低质量5压缩后结束
                    break;
                }
                if (options < 0) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 5, baos);// 以最低质量5压缩后结束
                    break;
                }

                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
                options /= 2;
            }
            System.out.println("options的值" + options);
            // 将压缩后的数据直接写入目标文件
            Log.e("LogUtil", "压缩后的图片大小为：" + baos.toByteArray().length / 1024 + "kb");
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        }
        System.out.println("获得bitmap的对象是空");
        return null;
    }


    /**
     * 动态设置TextView左侧的图片
     *
     * @param context
     * @param tv
     * @param pos
     */
    @SuppressWarnings("deprecation")
    public static void setDrawablePos(Context context, TextView tv, int pos) {
        // pos is a drawable resource id.
        Drawable drawable = context.getResources().getDrawable(pos);
        if (drawable == null)
            return;
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // setCompoundDrawables draws with the drawable's own bounds, which start out empty; that
        // is why they must be set above.
        tv.setCompoundDrawables(drawable, null, null, null);
        // The padding value is in pixels, not dp.
        tv.setCompoundDrawablePadding(10);
    }


    /**
     * 获取经过处理比例后的图片位图
     *
     * @param filepath
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static Bitmap getBitmap(String filepath, int targetWidth, int targetHeight) {

        // The output is always exactly targetWidth x targetHeight, so the aspect ratio can change.
        // For example, 4000x3000 into 800x600 gives x = y = 5. The decoder rounds 5 down to 4,
        // giving 1000x750, which is then scaled to 800x600. An image already within the target
        // gets inSampleSize 0, treated as 1, and is scaled up.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        BitmapFactory.decodeFile(filepath, options);

        int srcWidth = options.outWidth;
        int srcHeigth = options.outHeight;
        float x = 0.0F;
        float y;
        if (srcWidth <= targetWidth && srcHeigth <= targetHeight) {
            y = 0.0F;
        } else {
            x = (float) srcWidth / targetWidth;
            y = (float) srcHeigth / targetHeight;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = (int) Math.max(x, y);

        Bitmap previewBitmap = BitmapFactory.decodeFile(filepath, options);
        // A file that fails to decode gives null, as getBitmap(String) does.
        return previewBitmap == null ? null : Bitmap.createScaledBitmap(previewBitmap, targetWidth, targetHeight, true);
    }


    /**
     * 将文件转换成byte数组
     *
     * @param filePath 文件路径
     * @return
     */
    public static byte[] file2byte(String filePath) {
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // Copies the file in 1 KB chunks. If the file is missing or a read fails, the stack
            // trace is printed and null is returned.
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 将bitmap转换为base64格式的字符串
     *
     * @param image 需要转换的bitmap
     * @return base64字符串
     */
    @SuppressWarnings("deprecation")
    public static String getBitmapStrBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so alpha is kept.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64Util.encode(baos.toByteArray());
    }
}
