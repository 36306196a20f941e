/*
 * Wraps photo capture through PickImageActivity and gallery picking through PictureSelector, and
 * starts each only after AndPermissionCheck grants the needed permissions. A denied permission
 * opens the library's settings dialog instead. The public pick methods differ only in the media
 * type, selection mode and maximum count they pass to openPictureSelector, and gallery results
 * come back under request code 188. Two helpers choose which file path to use from a returned
 * LocalMedia.
 */
package com.beltetix.quyouchat.media;

import android.app.Activity;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.net.api.CacheDirs;
import com.beltetix.quyouchat.util2.image.ImageEngineFactory;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class MediaPickHelper {
    /**
     * The compressed path wins, then the cropped path, then the real path. Each is used only when
     * its flag is set and the path is non-empty, e.g. a compressed item with an empty compress
     * path and a real path uses the real path.
     */
    public static String getMediaPath(LocalMedia media) {
        String mediaPath;
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            mediaPath = media.getCompressPath();
        } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            mediaPath = media.getCutPath();
        } else {
            mediaPath = media.getRealPath();
        }
        // If even the real path is empty, the plain path is returned.
        return TextUtils.isEmpty(mediaPath) ? media.getPath() : mediaPath;
    }
    public static String getRealPathOrPath(LocalMedia localMedia) {
        return !TextUtils.isEmpty(localMedia.getRealPath()) ? localMedia.getRealPath() : localMedia.getPath();
    }
    public static void takePhoto(final Activity activity) {
        // Camera and write-storage permissions are both required before the capture screen opens.
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, List<String> list) {
                AndPermission.defaultSettingDialog(activity, requestCode).show();
            }

            @Override
            public void onSucceed(int requestCode, List<String> list) {
                // A fresh temporary JPEG path is passed on each call, so each capture gets its own
                // file.
                PickImageActivity.start(activity, 2001, 2, MediaPickHelper.createTempImagePath(), false, 1, false, false, 720, 720);
            }
        }).checkPermission(activity, 100, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
    private static void openPictureSelector(final Activity activity, final int mediaType, final int selectionMode, final int maxSelectNum, final List<LocalMedia> selectedList) {
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, List<String> list) {
                AndPermission.defaultSettingDialog(activity, requestCode).show();
            }

            @Override
            public void onSucceed(int requestCode, List<String> list) {
                // Compression is on and saves to CacheDirs.getPicDir. Cropping, the in-gallery
                // camera and GIFs are off, at least one item must be chosen, selectedList is shown
                // as already selected and videos shorter than 5 seconds are rejected.
                PictureSelector.create(activity).openGallery(mediaType).imageEngine(ImageEngineFactory.create()).theme(StyleRes.picture_default_style).maxSelectNum(maxSelectNum).minSelectNum(1).imageSpanCount(4).selectionMode(selectionMode).previewImage(true).previewVideo(true).enablePreviewAudio(false).isCamera(false).isZoomAnim(true).enableCrop(false).compress(true).synOrAsy(true).compressSavePath(CacheDirs.getPicDir()).withAspectRatio(0, 0).hideBottomControls(false).isGif(false).freeStyleCropEnabled(true).circleDimmedLayer(false).showCropFrame(false).showCropGrid(false).openClickSound(false).selectionData(selectedList).videoMinSecond(5).minimumCompressSize(2048).forResult(188);
            }
        }).checkPermission(activity, 100, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
    public static void pickMixedMedia(final Activity activity, final int maxSelectNum, final List<LocalMedia> selectedList) {
        // Mode 2 is passed with the caller's maximum, while the single-item variants pass mode 1
        // with a maximum of one.
        openPictureSelector(activity, PictureMimeType.ofAll(), 2, maxSelectNum, selectedList);
    }
    public static void pickAllMediaSingle(final Activity activity, final List<LocalMedia> selectedList) {
        openPictureSelector(activity, PictureMimeType.ofAll(), 1, 1, selectedList);
    }
    public static void pickImages(final Activity activity, final int maxSelectNum, final List<LocalMedia> selectedList) {
        openPictureSelector(activity, PictureMimeType.ofImage(), 2, maxSelectNum, selectedList);
    }
    public static void pickSingleImage(final Activity activity, final List<LocalMedia> selectedList) {
        openPictureSelector(activity, PictureMimeType.ofImage(), 1, 1, selectedList);
    }
    public static void pickSingleVideo(final Activity activity, final List<LocalMedia> selectedList) {
        openPictureSelector(activity, PictureMimeType.ofVideo(), 1, 1, selectedList);
    }
    private static String createTempImagePath() {
        // The name is a 32-character UUID, so temporary files do not clash between captures.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }
}
