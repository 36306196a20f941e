/*
 * Guides the user through picking, clipping and editing one photo, then passes the final file path
 * to the callback's onPicked without uploading it. The host activity forwards its results to
 * onActivityResult, which chains the picker (188), the clip screen (2) and the editor (10026).
 * Uploading is a separate call to upload, whose result comes back as onUploaded or onError.
 */
package com.beltetix.quyouchat.media.upload;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.my.activity.QycPhotoClipActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.FileUtils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPicker {
    /**
     * The last picked item, kept so a repeated preview opens with it preselected.
     */
    private LocalMedia selectedMedia;
    private final FileUploader uploader;
    private final UploadCallbackAdapter callback;

    public PhotoPicker(UploadCallbackAdapter callback) {
        this.callback = callback;
        // A failure reports onError and also shows a toast.
        uploader = new FileUploader(new UploadCallbackAdapter() {
            @Override
            public void onFailure() {
                if (PhotoPicker.this.callback != null) {
                    PhotoPicker.this.callback.onError();
                }
                ChatUtils.showToast("上传失败: ");
            }

            @Override
            public void onUploaded(String url) {
                if (PhotoPicker.this.callback != null) {
                    PhotoPicker.this.callback.onUploaded(url);
                }
            }
        });

    }

    private List<LocalMedia> buildMediaList() {
        // Null before anything is picked, so the picker then opens with no selection.
        if (selectedMedia == null) {
            return null;
        }
        List<LocalMedia> list = new ArrayList<>();
        list.add(selectedMedia);
        return list;
    }

    private void notifyCallback(String uploadPath) {
        if (callback != null) {
            callback.onPicked(uploadPath);
        }

    }

    private void startClip(Activity activity, String path) {
        Intent intent = new Intent(activity, QycPhotoClipActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, 2);
    }

    public void onActivityResult(Activity activity, int requestCode, Intent data) {
        // 188: result of the picture selector
        if (requestCode == 188) {
            List<LocalMedia> images;
            images = PictureSelector.obtainMultipleResult(data);
            if (images.size() > 0) {
                // Only the first item is kept; an empty result leaves the previous selection in
                // place.
                selectedMedia = images.get(0);
                String path = MediaPickHelper.getMediaPath(selectedMedia);
                startClip(activity, path);
            }
        } else if (requestCode == 2) {

            if (data != null) {
                String path = data.getStringExtra("path");
                File dir = FileUtils.getEditOutputFile();
                EditImageActivity.start(activity, path, dir.getAbsolutePath(), 10026);
            }
        } else if (requestCode == 10026) {
            if (data != null) {
                String uploadPath = data.getStringExtra("extra_output");
                boolean isEdit = data.getBooleanExtra("image_is_edit", false);
                boolean isShow = data.getBooleanExtra("is_show", false);
                // The edited output path is reported, or file_path when the image was not edited.
                // is_show instead reopens the picker with the previous choice.
                if (isEdit) {
                    notifyCallback(uploadPath);
                } else {
                    if (isShow) {
                        showPreview(activity);
                    } else {
                        String path = data.getStringExtra("file_path");
                        notifyCallback(path);
                    }
                }
            }
        }
    }

    public void showPreview(Activity activity) {
        MediaPickHelper.pickSingleImage(activity, buildMediaList());
    }


    /**
     * A file that cannot be read triggers onError before this call returns; otherwise the result
     * arrives later through the wrapper callback.
     */
    public void upload(String path) {
        uploader.uploadFile(path);
    }

}
