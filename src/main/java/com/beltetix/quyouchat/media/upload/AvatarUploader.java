/*
 * Drives the avatar change: a picked image goes to a clip screen, then to the image editor, and
 * the resulting file is uploaded through a FileUploader. The URL that upload returns is then
 * posted to the avatar endpoint. The progress dialog shown before the upload is dismissed when the
 * file upload fails or when the avatar request ends either way. The host activity must forward its
 * results to onActivityResult, which chains the steps by request codes 188, then 2, then 10026.
 */
package com.beltetix.quyouchat.media.upload;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.my.UserPhotoResponse;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.my.activity.QycPhotoClipActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.FileUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class AvatarUploader {
    private FileUploader uploader;
    private UploadCallbackAdapter listener;
    private BaseActivity activity;

    /**
     * The inner callback reports the raw uploaded URL to the listener before the avatar request is
     * made, so listeners see onUploaded even when that later request fails. A file upload failure
     * only dismisses the dialog and tells the listener nothing.
     */
    public AvatarUploader(BaseActivity activity, UploadCallbackAdapter listener) {
        this.activity = activity;
        this.listener = listener;
        uploader = new FileUploader(new UploadCallbackAdapter() {
            @Override
            public void onFailure() {
                activity.dismissProgressDialog();
            }

            @Override
            public void onUploaded(String url) {
                if (AvatarUploader.this.listener != null) {
                    AvatarUploader.this.listener.onUploaded(url);
                }
                uploadAvatar(url);
            }
        });
    }

    private void uploadImage(String path) {
        // The dialog is shown first, so an unreadable file's synchronous onFailure dismisses it.
        activity.loading();
        //上传文件
        uploader.uploadFile(path);
    }

    private void startClip(String path) {
        Intent intent = new Intent(activity, QycPhotoClipActivity.class);
        intent.putExtra("path", path);
        // Request code 2 brings the clipped result back through onActivityResult.
        activity.startActivityForResult(intent, 2);
    }

    private void uploadAvatar(String url) {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        // The uploaded file URL goes under "key" next to the auth parameters.
        map.put("key", url);
        SignedApi.post(ServerUrls.getApiUrl("/photo/uploadAppface"), map, new JsonHttpResponseHandler(UserPhotoResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                activity.dismissProgressDialog();
                ChatUtils.showToast(activity.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse result) {
                activity.dismissProgressDialog();
                // Only a result of 1 counts as success and reaches listener.onSuccess; any other
                // value shows the server message instead.
                if (result.getResult() == 1) {
                    ChatUtils.showToast("头像更换成功");
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    ChatUtils.showToast(result.getMsg());
                }
            }
        });
    }

    public void onActivityResult(int requestCode, Intent data) {
        // 188: result of the picture selector
        if (requestCode == 188) {
            List<LocalMedia> images;
            images = PictureSelector.obtainMultipleResult(data);
            // An empty selection does nothing, and only the first item is used.
            if (images.size() > 0) {

                String path = MediaPickHelper.getMediaPath(images.get(0));
                startClip(path);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                String path = data.getStringExtra("path");
                File dir = FileUtils.getEditOutputFile();
                // The editor writes into the edit output directory and returns with request code
                // 10026.
                EditImageActivity.start(activity, path, dir.getAbsolutePath(), 10026);
            }
        } else if (requestCode == 10026) {
            if (data != null) {
                String uploadPath = data.getStringExtra("extra_output");
                boolean isEdit = data.getBooleanExtra("image_is_edit", false);
                boolean isShow = data.getBooleanExtra("is_show", false);
                // An edited image is uploaded from the editor's output path. An unedited one is
                // uploaded from file_path, unless is_show asks to open the picker again.
                if (isEdit) {
                    uploadImage(uploadPath);
                } else {
                    if (isShow) {
                        showImage();
                    } else {
                        uploadImage(data.getStringExtra("file_path"));
                    }
                }
            }
        }
    }

    public void showImage() {
        // Passes no preselected media, so the picker opens with nothing chosen.
        MediaPickHelper.pickSingleImage(activity, null);
    }
}
