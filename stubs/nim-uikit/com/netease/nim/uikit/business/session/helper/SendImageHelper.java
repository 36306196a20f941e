// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.util.media.ImageUtil;

import java.io.File;
import java.util.List;

/** Turns the answer of the picker or of the preview into the image file to send. */
public class SendImageHelper {
    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    private SendImageHelper() {
    }

    /** After the preview: the scaled picture, or the original when "is_original" was chosen. */
    public static void sendImageAfterPreviewPhotoActivityResult(Intent data, Callback callback) {
        if (data == null || callback == null) {
            return;
        }
        String imagePath = data.getStringExtra("ImageFilePath");
        String origPath = data.getStringExtra("OrigImageFilePath");
        boolean isOrig = data.getBooleanExtra("is_original", false);
        String path = isOrig && !TextUtils.isEmpty(origPath) ? origPath : imagePath;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            callback.sendImage(file, isOrig);
        }
    }

    /**
     * After the picker: each picture PictureSelector answered (its compressed copy, else its real
     * path), or the one "file_path" of the UIKit picker, scaled down and handed to the callback.
     */
    public static void sendImageAfterSelfImagePicker(Context context, Intent data, final Callback callback) {
        if (data == null || callback == null) {
            return;
        }
        final boolean isOrig = data.getBooleanExtra("is_original", false);
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia m : media) {
            String path = m.isCompressed() && !TextUtils.isEmpty(m.getCompressPath()) ? m.getCompressPath()
                    : TextUtils.isEmpty(m.getRealPath()) ? m.getPath() : m.getRealPath();
            sendPicked(context, path, isOrig, callback);
        }
        if (media.isEmpty()) {
            sendPicked(context, data.getStringExtra("file_path"), isOrig, callback);
        }
    }

    private static void sendPicked(Context context, String path, boolean isOrig, Callback callback) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final File picked = new File(path);
        if (isOrig) {
            callback.sendImage(picked, true);
            return;
        }
        File scaled = ImageUtil.getScaledImageFileWithMD5(picked, "image/jpeg");
        if (scaled != null) {
            ImageUtil.makeThumbnail(context, scaled);
            callback.sendImage(scaled, false);
        }
    }
}
