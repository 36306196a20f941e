/*
 * Gives no-op bodies for every UploadCallback method plus three extra hooks, onSuccess, onError
 * and onPicked, so callers override only what their flow uses.
 */
package com.beltetix.quyouchat.media.upload;

import java.util.List;

public class UploadCallbackAdapter implements FileUploader.UploadCallback {
    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onUploaded(String url) {

    }

    @Override
    public void onAllUploaded(List<String> urls) {

    }

    @Override
    public void onFailure() {

    }

    public void onSuccess() {

    }

    public void onError() {

    }

    public void onPicked(String filePath) {

    }
}
