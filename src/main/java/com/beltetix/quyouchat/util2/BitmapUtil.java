/*
 * Decodes, rotates, joins and encodes Android bitmaps, and writes them to files or to the shared
 * image collection. The static helpers work on their own. The instance methods chain:
 * decodeSampledBitmap downsamples a file and turns it upright through getExifRotation and
 * rotateBitmap, and saveBitmap runs compressToJpegBytes and then writeBytesToFile. Most failures
 * are printed and become null, false or a skipped write rather than being thrown.
 */
package com.beltetix.quyouchat.util2;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.async.ThreadUtils;

import com.beltetix.quyouchat.app.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * The context argument is not kept; an instance is only needed to reach the non-static
     * methods.
     */
    public BitmapUtil(Context context) {
    }

    /**
     * 连接两张bitmap，上下排布
     *
     * @param wMax true 取最大宽度, false 取最小宽度
     */
    public static Bitmap concatBitmaps(Bitmap bitmap1, Bitmap b, boolean wMax) {
        // A null or recycled input gives null, and nothing is drawn.
        if (bitmap1 == null || bitmap1.isRecycled() || b == null || b.isRecycled()) {
            return null;
        }
        final int width;
        if (wMax) {
            width = Math.max(bitmap1.getWidth(), b.getWidth());
        } else {
            width = Math.min(bitmap1.getWidth(), b.getWidth());
        }
        // Width always equals one of the two widths, so at most one bitmap differs from it, and
        // only that one is scaled, keeping its aspect ratio. For example, 1080x500 over 720x400
        // with wMax true scales the second bitmap to 1080x600, which gives a 1080x1100 result.
        if (bitmap1.getWidth() != width) {
            int height = (int) ((float) width * ((float) bitmap1.getHeight() / bitmap1.getWidth()));
            bitmap1 = Bitmap.createScaledBitmap(bitmap1, width, height, false);
        } else if (b.getWidth() != width) {
            int height = (int) ((float) width * ((float) b.getHeight() / b.getWidth()));
            b = Bitmap.createScaledBitmap(b, width, height, false);
        }
        final int height = b.getHeight() + bitmap1.getHeight();
        // RGB_565 has no alpha, so any transparent parts of the inputs end up drawn over black.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas comboImage = new Canvas(bitmap);
        final Rect src = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        final Rect src2 = new Rect(0, 0, b.getWidth(), b.getHeight());
        // The second bitmap starts right below the first and fills the rest of the height.
        final Rect dest = new Rect(0, 0 + bitmap1.getHeight(), width, height);
        // The first bitmap is drawn at the origin at its own size.
        comboImage.drawBitmap(bitmap1, src, src, null);
        comboImage.drawBitmap(b, src2, dest, null);
        return bitmap;
    }


    public static int getExifRotation(String imgPath) {
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Orientation values other than the three pure rotations, including the mirrored ones
            // and a missing tag (read as normal), give 0; an unreadable file also gives 0 after
            // the stack trace.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }


    /**
     * 旋转图片 degree 图片旋转角度, bitmap 要旋转的图片源
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix m = new Matrix();
        m.postRotate(degree);
        // Filtering smooths the rotated pixels, and the result is sized to the rotated bounds, so
        // 90 or 270 degrees swaps width and height.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true); // 旋转图片
        return bitmap;
    }

    public static boolean saveBitmapAsPng(Bitmap bmp, String strFileName) {
        File file = new File(strFileName);
        // Any existing file is removed first; a failed delete is ignored, and the output stream
        // overwrites the file anyway.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);

            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 将图片保存到相册
     *
     * @param fileName 文件名称
     * @param bitmap   位图
     */
    public static void saveImageToGallery(final String fileName, Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // From Android 10 the row is placed by a relative path under DCIM; older versions take
            // an absolute file path under the public Pictures folder, stored in the DATA column.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
            } else {
                String path =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                .getPath() + File.separator + fileName;
                values.put(MediaStore.MediaColumns.DATA, path);
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
            // insert returns null when the row can't be created; then nothing is written, but the
            // toast is still posted.
            Uri insert = AppContext.getContext().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insert != null) {
                OutputStream outputStream =
                        AppContext.getContext().getContentResolver().openOutputStream(insert);
                if (outputStream != null) {
                    // A quality-90 JPEG is written straight into the stream of the new media row.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            }
            // Success and failure both post their toast to the main thread, so this method can be
            // called off the UI thread.
            ThreadUtils.runOnMainThread(() -> ToastUtil.showToast(""));
        } catch (Exception e) {
            ThreadUtils.runOnMainThread(() -> ToastUtil.showToast(""));
        }
    }

    /**
     * 压缩大小
     */
    public byte[] compressToJpegBytes(Bitmap bitmap) {
        // Quality starts at 90.
        int options = 90;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Because of integer division, the loop stops once the output is under 103424 bytes. Each
        // pass re-encodes at the current quality and then lowers it by 10, so the qualities run
        // 90, 90, 80 … 10, 0. After the pass at 0 the bytes are returned whatever their size.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            if (options == 0) {
                return baos.toByteArray();
            }
            options -= 10;
        }
        return baos.toByteArray();
    }

    public Bitmap decodeSampledBitmap(String path) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the dimensions, not the pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;

        // maxSize is the shorter side capped at 1080; a zero side returns null.
        final int maxSize = Math.min(1080, Math.min(width, height));
        if (maxSize == 0)
            return null;

        // The sample size is the smaller of the two side-to-maxSize ratios. For example, 4000x3000
        // gives maxSize 1080 and min(3, 2) = 2, so a 2000x1500 bitmap is decoded; 800x600 gives
        // maxSize 600 and a sample size of 1.
        int inSampleSize = Math.min((int) (width / maxSize), (int) (height / maxSize));
        inSampleSize = inSampleSize > height / maxSize ? height / maxSize : inSampleSize;

        opts.inSampleSize = inSampleSize;

        // RGB_565 uses half the memory per pixel of ARGB_8888; inPurgeable and inInputShareable
        // are ignored from Android 5.0 on.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inJustDecodeBounds = false;
        Bitmap bmp = null;
        try {
            // Running out of memory while decoding returns null.
            bmp = BitmapFactory.decodeFile(path, opts);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        try {
            // If rotating runs out of memory, the unrotated bitmap is returned.
            int degree = getExifRotation(path);
            if (degree != 0) {
                // 旋转图片 角度
                bmp = rotateBitmap(degree, bmp);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bmp;
    }

    public void saveBitmap(String filePath, Bitmap bitmap) {
        // Nothing is written unless external storage is mounted, whatever filePath points to.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        byte[] bytes = compressToJpegBytes(bitmap);
        writeBytesToFile(filePath, bytes);
    }

    public void writeBytesToFile(String local_photo_str, byte[] bytes) {
        try {
            // Errors are only printed, so the caller can't tell whether the write succeeded.
            FileOutputStream out = new FileOutputStream(local_photo_str);
            out.write(bytes);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
