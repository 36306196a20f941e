/*
 * Uploads image or video bytes to the upload index URL, either as one file or as a list of files
 * in sequence, and reports through an UploadCallback. Each start reads the bytes into fileBytes
 * and posts message 1 to a Handler, which builds the auth and type parameters and gives the bytes
 * to the shared UploadManager. The result comes back as message 2 and is parsed by handleResponse.
 * In list mode a success advances fileIndex and uploads the next path, so files go one at a time
 * and their URLs collect in order. The Handler binds to the looper of the thread that creates the
 * object.
 */
package com.beltetix.quyouchat.media.upload;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.bean.http.UploadFileResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.FileUtils;
import com.beltetix.quyouchat.util2.UploadManager;
import com.beltetix.quyouchat.crash.CrashLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileUploader {
    private FileUploader.UploadCallback listener;
    private byte[] fileBytes;
    private List<String> filePaths;
    /**
     * 1 means a single file or bitmap, and 2 means a sequential list; the value decides how
     * results and progress are handled.
     */
    private int uploadType = 1;
    private int fileIndex;
    private int uploadedSize;
    private int currentFileSize;
    private int totalSize;
    private String fileType = "pic";

    private List<String> uploadedUrls = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    buildParams();
                    break;
                case 2:
                    String result = "响应码：" + msg.arg1 +
                            "\n响应信息：" +
                            msg.obj +
                            "\n耗时：" +
                            UploadManager.getInstance().getElapsedTime() + "毫秒";
                    String resultStr = (String) msg.obj;
                    Logger.getInstance().log(resultStr);
                    handleResponse(resultStr);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public FileUploader(FileUploader.UploadCallback listener) {
        this.listener = listener;
    }

    /**
     * Only a result of 1 with non-null data is success. Anything else, including JSON that Gson
     * cannot parse, ends in onFailure, and in list mode that stops the sequence without reporting
     * the URLs gathered so far.
     */
    private void handleResponse(String json) {
        if (handler != null) {
            handler.removeMessages(4);
        }
        try {
            Gson gson = new Gson();
            UploadFileResponse response = gson.fromJson(json, UploadFileResponse.class);
            if (response != null && response.getResult() == 1 && response.getData() != null) {
                if (uploadType == 1) {
                    if (listener != null) {
                        listener.onUploaded(response.getData());
                    }
                } else if (uploadType == 2) {
                    uploadedSize += currentFileSize;
                    uploadedUrls.add(response.getData());
                    fileIndex++;
                    if (fileIndex < filePaths.size()) {
                        uploadNext();
                    } else {
                        // Each success adds one URL and advances the index once, so the sizes
                        // match when the last file completes.
                        if (uploadedUrls != null && uploadedUrls.size() == filePaths.size() && listener != null) {
                            listener.onAllUploaded(uploadedUrls);
                        }
                    }
                }
            } else {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        } catch (Exception e) {
            CrashLogger.logError(FileUploader.class.toString(), e, json);
            Logger.getInstance().logError(json + "\n" + e);
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    private void buildParams() {
        HashMap<String, String> param = ChatUtils.getAuthParams();
        param.put("deviceSystemName", "android");
        param.put("version_code", "" + LoginManager.getInstance().getVersionCode());
        param.put("type", fileType);
        doUpload(param);
    }

    private void uploadNext() {
        try {
            String path = filePaths.get(fileIndex);
            fileBytes = FileUtils.readBytes(path);
            // An empty list makes get throw here; that is caught and reported as onFailure.
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            Logger.getInstance().logException(e);
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    private void doUpload(HashMap<String, String> params) {
        if (uploadType == 2) {
            currentFileSize = fileBytes.length;
            Logger.getInstance().log("fileBytes:" + fileBytes.length);
        }
        UploadManager instance = UploadManager.getInstance();
        // The callback is set on the shared UploadManager before every upload. onResult goes
        // through the handler so handleResponse runs on the handler's thread.
        instance.setCallback(new UploadManager.NetCallback() {
            @Override
            public void onStart(int maxLength) {
                if (FileUploader.this.uploadType == 2) {

                } else {
                    Message message = Message.obtain();
                    message.what = 3;
                    message.arg1 = maxLength;
                    FileUploader.this.handler.sendMessage(message);
                }

            }

            @Override
            public void onResult(int serverCode, String result) {
                Message message = Message.obtain();
                message.what = 2;
                message.arg1 = serverCode;
                message.obj = result;
                FileUploader.this.handler.sendMessage(message);
            }

            @Override
            public void onProgress(int speed) {
                if (FileUploader.this.uploadType == 2) {
                    // speed is added to the bytes of finished files: uploadedSize 300, speed 200
                    // and totalSize 1000 give 500 * 100 / 1000 = 50. A totalSize of 0 gives an
                    // infinite or NaN quotient, which the int cast turns into Integer.MAX_VALUE or
                    // 0.
                    int progress = (int) ((float) (FileUploader.this.uploadedSize + speed) * 100.0F / (float) FileUploader.this.totalSize);
                    if (FileUploader.this.listener != null) {
                        FileUploader.this.listener.onProgress(progress);
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 4;
                    message.arg1 = speed;
                    FileUploader.this.handler.sendMessage(message);
                }

            }
        });
        // The file name is the millisecond time followed by the gender value, so 12345 and 2 give
        // "123452".
        instance.uploadWithTimeout(fileBytes, System.currentTimeMillis() + String.valueOf(AppConfig.getInstance().getGender()), "file",
                ServerUrls.getUploadIndexUrl(), params, "image/jpeg", 60000);
    }

    /**
     * With the listener cleared, later results and failures are dropped.
     */
    public void reset() {
        fileBytes = null;
        listener = null;
    }

    public String getFileType() {
        return fileType;
    }

    public void setPicType() {
        fileType = "pic";
    }

    public void setVideoType() {
        this.fileType = "video";
    }

    /**
     * maxLength is the combined size of all files and becomes the progress denominator. paths is
     * kept by reference and read again at each step.
     */
    public void uploadFiles(List<String> paths, int maxLength) {
        uploadType = 2;
        totalSize = maxLength;
        fileIndex = 0;
        currentFileSize = 0;
        uploadedSize = 0;
        uploadedUrls.clear();
        filePaths = paths;
        Logger.getInstance().log("mMaxLength:" + totalSize);
        uploadNext();
    }

    public void uploadBitmap(Bitmap bitmap) {
        uploadType = 1;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(bitmap.getByteCount());
        // Encodes as PNG at quality 100; the raw bitmap size is only the buffer's starting
        // capacity.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        fileBytes = bos.toByteArray();
        handler.sendEmptyMessage(1);
    }

    public void uploadFile(String path) {
        try {
            uploadType = 1;
            fileBytes = FileUtils.readBytes(path);
            // Posting, instead of calling buildParams directly, starts the request on the
            // handler's thread after this method returns.
            handler.sendEmptyMessage(1);
        } catch (IOException e) {
            Log.e("TAG", "startUpload: " + e.getMessage());
            if (listener != null) {
                listener.onFailure();
            }

        }
    }

    /**
     * onUploaded serves single uploads, onAllUploaded and onProgress serve list uploads, and
     * onFailure serves both.
     */
    public interface UploadCallback {
        void onProgress(int progress);

        void onUploaded(String url);

        void onAllUploaded(List<String> urls);

        void onFailure();

    }
}
