// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapDecoder {
    private static final int MAX_TEXTURE = 4096;

    private BitmapDecoder() {
    }

    public static Bitmap decodeSampledForDisplay(String path) {
        return decodeSampledForDisplay(path, true);
    }

    /** Decodes the image no larger than the screen (and the GL texture limit, if asked). */
    public static Bitmap decodeSampledForDisplay(String path, boolean withTextureLimit) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return BitmapFactory.decodeFile(path);
        }
        int maxW = Math.max(ScreenUtil.screenWidth, 1) * 2;
        int maxH = Math.max(ScreenUtil.screenHeight, 1) * 2;
        if (withTextureLimit) {
            maxW = Math.min(maxW, MAX_TEXTURE);
            maxH = Math.min(maxH, MAX_TEXTURE);
        }
        int sample = 1;
        while (bounds.outWidth / sample > maxW || bounds.outHeight / sample > maxH) {
            sample *= 2;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    /** Writes a JPEG frame of the video to thumbPath; false if none could be taken. */
    public static boolean extractThumbnail(String videoPath, String thumbPath) {
        if (videoPath == null || thumbPath == null) {
            return false;
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(thumbPath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }
}
