/*
 * Finishes a real-name check once the base liveness activity has a face image. The phone, name,
 * card number and area code from the launching intent are posted with the uploaded image URI to
 * the photo verification endpoint. Any server response returns to the caller as RESULT_OK, with a
 * boolean that is true for result code 1 and the server message. Upload or network failure
 * finishes without setting a result.
 */
package com.beltetix.quyouchat.livedetection.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.beltetix.quyouchat.bean.http.RealNameResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.upload.FileUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * 活体认证页面
 */

public class RealnameActionActivity extends QNLiveDetectionBaseActivity
{
    private String phone;
    private String realName;
    private String cardNumber;
    private String areaCode;

    @Override
    protected void readIntent(Intent intent)
    {
        // Read once during onCreate; a missing extra leaves its field null, and that null is put
        // into the request params.
        phone = intent.getStringExtra("extra_phone");
        realName = intent.getStringExtra("extra_realname");
        cardNumber = intent.getStringExtra("extra_cardnum");
        areaCode = intent.getStringExtra("extra_area_code");
    }

    private FileUploader uploader;

    @Override
    protected void onFaceImageReady(String facePath)
    {
        uploadImage(facePath);
    }

    private void uploadImage(String imagePath)
    {
        if (uploader == null)
        {
            // Built on first use and reused for later uploads.
            uploader = new FileUploader(new UploadCallbackAdapter()
            {
                @Override
                public void onUploaded(String uri)
                {
                    dismissProgressDialog();
                    // Logs the uploaded key before the verification request is sent.
                    Logger.getInstance().d("file_key:" + uri);
                    submitVerification(uri);
                }

                @Override
                public void onFailure()
                {
                    // Upload failure finishes without a result, then shows a "submit failed,
                    // please retry" toast.
                    dismissProgressDialog();
                    finish();
                    ChatUtils.showToast("提交失败，请重试 ");
                }
            });
        }
        uploader.uploadFile(imagePath);
    }

    private void submitVerification(String uri)
    {
        loading();
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("phone", phone);
        params.put("realname", realName);
        params.put("cardnum", cardNumber);
        params.put("photo_uri", uri);
        params.put("area_code", areaCode);
        SignedApi.post(ServerUrls.getApiUrl("/account/realname_photo_verify"), params, new JsonHttpResponseHandler(RealNameResponse.class)
        {
            @Override
            public void onSuccess(HttpBaseResponse response)
            {
                dismissProgressDialog();
                boolean result;
                // The flag is true only for result code 1. Any other code is still reported as
                // RESULT_OK with the flag false, so callers must read the boolean extra rather
                // than the activity result code.
                if (response.getResult() == 1)
                {
                    result = true;
                }
                else
                {
                    result = false;
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("extra_realname_result", result);
                resultIntent.putExtra("extra_realname_result_msg", response.getMsg());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }

            @Override
            public void onFailure(Throwable error)
            {
                // Without setResult the caller receives the default RESULT_CANCELED with no data.
                ChatUtils.showNetworkUnstableToast();
                dismissProgressDialog();
                finish();
            }
        });
    }
}
