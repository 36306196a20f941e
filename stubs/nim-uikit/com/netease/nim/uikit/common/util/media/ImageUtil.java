// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageUtil {
    private static final int MAX_EDGE = 1280;
    private static final int THUMB_EDGE = 350;

    private ImageUtil() {
    }

    public static Bitmap getBitmapFromDrawableRes(int res) {
        Context context = NimUIKitImpl.getContext();
        if (context == null) {
            return null;
        }
        Drawable d;
        try {
            d = context.getResources().getDrawable(res, context.getTheme());
        } catch (RuntimeException e) {
            return null;
        }
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = Math.max(d.getIntrinsicWidth(), 1);
        int h = Math.max(d.getIntrinsicHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, w, h);
        d.draw(c);
        return b;
    }

    /** Turns the bitmap upright according to the EXIF orientation of the file it came from. */
    public static Bitmap rotateBitmapInNeeded(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return bitmap;
        }
        int degree = 0;
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (o == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (o == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (o == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException | RuntimeException ignored) {
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * A copy scaled to at most 1280 px on its longer edge, written as the given type and named by
     * its MD5; null if the file is no image.
     */
    public static File getScaledImageFileWithMD5(File imageFile, String mimeType) {
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }
        Bitmap bitmap = decodeScaled(imageFile.getPath(), MAX_EDGE);
        if (bitmap == null) {
            return null;
        }
        bitmap = rotateBitmapInNeeded(imageFile.getPath(), bitmap);
        boolean png = mimeType != null && mimeType.contains("png");
        String tmp = StorageUtil.getWritePath("scaled_" + System.nanoTime() + (png ? ".png" : ".jpg"), StorageType.TYPE_TEMP);
        if (tmp == null) {
            return null;
        }
        File out = new File(tmp);
        if (!write(bitmap, out, png)) {
            return null;
        }
        String md5 = md5(out);
        if (md5 == null) {
            return out;
        }
        File named = new File(StorageUtil.getWritePath(md5 + (png ? ".png" : ".jpg"), StorageType.TYPE_IMAGE));
        if (named.exists() || out.renameTo(named)) {
            out.delete();
            return named;
        }
        return out;
    }

    /** Writes the thumbnail of an image next to the images of its kind; null if it can't. */
    public static File makeThumbnail(Context context, File imageFile) {
        if (imageFile == null) {
            return null;
        }
        Bitmap bitmap = decodeScaled(imageFile.getPath(), THUMB_EDGE);
        if (bitmap == null) {
            return null;
        }
        String p = StorageUtil.getWritePath(imageFile.getName(), StorageType.TYPE_THUMB_IMAGE);
        if (p == null) {
            return null;
        }
        File thumb = new File(p);
        return write(bitmap, thumb, false) ? thumb : null;
    }

    private static Bitmap decodeScaled(String path, int maxEdge) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > maxEdge * 2 || bounds.outHeight / sample > maxEdge * 2) {
            sample *= 2;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap b = BitmapFactory.decodeFile(path, o);
        if (b == null) {
            return null;
        }
        int longer = Math.max(b.getWidth(), b.getHeight());
        if (longer > maxEdge) {
            float scale = maxEdge / (float) longer;
            b = Bitmap.createScaledBitmap(b, Math.max(1, (int) (b.getWidth() * scale)), Math.max(1, (int) (b.getHeight() * scale)), true);
        }
        return b;
    }

    private static boolean write(Bitmap bitmap, File file, boolean png) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
