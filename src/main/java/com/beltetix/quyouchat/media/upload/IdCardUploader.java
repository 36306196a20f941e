/*
 * Uploads the front and then the back image of an ID card to the ID card endpoint, one after the
 * other. setImages stores both paths and starts with the front. Each step reads the file, posts
 * message 1 so the Handler builds parameters with position 0 for the front or 1 for the back, and
 * sends the bytes through the shared UploadManager. The result comes back as message 2. A
 * successful front upload triggers the back upload, a successful back upload calls onSuccess, and
 * any failure stops the sequence with onError.
 */
package com.beltetix.quyouchat.media.upload;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.FileUtils;
import com.beltetix.quyouchat.util2.UploadManager;
import com.beltetix.quyouchat.crash.CrashLogger;
import com.mt.http.net.HttpBaseResponse;

import java.util.HashMap;

public class IdCardUploader {
    private byte[] fileBytes;
    private IdCardCallback listener;
    private String backPath;
    private String frontPath;
    /**
     * True while the front image is in flight; it selects both the path to read and the position
     * parameter.
     */
    private boolean frontSide;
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

    public IdCardUploader(IdCardCallback listener) {
        this.listener = listener;
    }

    private void handleResponse(String json) {
        if (handler != null) {
            handler.removeMessages(4);
        }
        try {
            Gson gson = new Gson();
            HttpBaseResponse response = gson.fromJson(json, HttpBaseResponse.class);
            // The listener check also covers sendBack, so without a listener the back image is
            // never sent.
            if (response != null && response.getResult() == 1) {
                if (listener != null) {
                    if (frontSide) {
                        sendBack();
                    } else {
                        listener.onSuccess();
                    }

                }
            } else {
                if (listener != null) {
                    if (response != null) {
                        listener.onError(response.getResult());
                    } else {
                        listener.onError(-100002);
                    }

                }
            }
        } catch (Exception e) {
            CrashLogger.logError(IdCardUploader.class.getSimpleName(), e, json);
            Logger.getInstance().logError(json + "\n" + e);
            if (listener != null) {
                listener.onError(-100003);
            }
        }
    }

    private void buildParams() {
        HashMap<String, String> param = ChatUtils.getAuthParams();
        param.put("deviceSystemName", "android");
        param.put("version_code", "" + LoginManager.getInstance().getVersionCode());
        // The key is sent as written; 0 marks the front image and 1 the back.
        param.put("postion", frontSide ? "0" : "1");
        postIdCard(param);
    }

    private void sendBack() {
        frontSide = false;
        loadImage();
    }

    private void sendFront() {
        frontSide = true;
        loadImage();
    }

    private void loadImage() {
        try {
            String path = frontSide ? frontPath : backPath;
            fileBytes = FileUtils.readBytes(path);
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            Logger.getInstance().logException(e);
            if (listener != null) {
                listener.onError(-100001);
            }
        }
    }

    private void postIdCard(HashMap<String, String> params) {
        // Progress is ignored. The result is posted to the handler so handleResponse runs on the
        // handler's thread.
        UploadManager.getInstance().setCallback(new UploadManager.NetCallback() {
            @Override
            public void onStart(int maxLength) {
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = maxLength;
                IdCardUploader.this.handler.sendMessage(message);
            }

            @Override
            public void onResult(int serverCode, String result) {
                Message message = Message.obtain();
                message.what = 2;
                message.arg1 = serverCode;
                message.obj = result;
                IdCardUploader.this.handler.sendMessage(message);
            }

            @Override
            public void onProgress(int speed) {

            }
        });
        // Sent under the form field "photo" with a time-plus-gender file name, and without the
        // timeout FileUploader passes.
        UploadManager.getInstance().upload(fileBytes, System.currentTimeMillis() + String.valueOf(AppConfig.getInstance().getGender()), "photo",
                ServerUrls.getApiUrl("/account/uploadIDcard"), params);
    }

    /**
     * Both paths are stored up front because the back is read only after the front succeeds.
     */
    public void setImages(String front, String back) {
        this.frontPath = front;
        this.backPath = back;
        sendFront();
    }

    public interface IdCardCallback {
        void onSuccess();

        void onError(int code);
    }
}
