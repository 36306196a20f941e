/*
 * Completes a real-person check once the base liveness activity has a face image. The image is
 * uploaded, and the returned URI is posted to the verification endpoint with type 2. On result
 * code 1 the response data opens QycAppfaceAuthResultActivity tagged as coming from record, and
 * any other code shows the server message. Every outcome, including upload or network failure,
 * ends by finishing this activity.
 */
package com.beltetix.quyouchat.livedetection.ui.activity;

import android.content.Intent;

import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthResultActivity;
import com.beltetix.quyouchat.bean.http.AppfaceAuthResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.upload.FileUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

public class AppfaceActionActivity extends QNLiveDetectionBaseActivity {
    private FileUploader uploader;

    /**
     * Needs no extras; the base class calls this in onCreate before the views are set up.
     */
    @Override
    protected void readIntent(Intent intent) {
    }

    @Override
    protected void onFaceImageReady(String facePath) {
        uploadImage(facePath);
    }

    private void uploadImage(String imagePath)
    {
        // Created on the first upload and reused afterwards.
        if (uploader == null)
        {
            uploader = new FileUploader(new UploadCallbackAdapter()
            {
                @Override
                public void onUploaded(String uri)
                {
                    // Closes the progress dialog the base opened before this upload;
                    // submitVerification opens a new one for the request.
                    dismissProgressDialog();
                    submitVerification(uri);
                }

                @Override
                public void onFailure()
                {
                    // Upload failure finishes the activity and shows a "submit failed, please
                    // retry" toast.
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
        params.put("uri", uri);
        params.put("type", "2");
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/user/realPersonVerify"), params, new JsonHttpResponseHandler(AppfaceAuthResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                dismissProgressDialog();
                finish();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                // Only result code 1 opens the result screen, and finish runs after either branch.
                if (response.getResult() == 1)
                {
                    Intent resultIntent = new Intent(AppfaceActionActivity.this, QycAppfaceAuthResultActivity.class);
                    resultIntent.putExtra("data", ((AppfaceAuthResponse) response).getData());
                    resultIntent.putExtra("from", "record");
                    startActivity(resultIntent);
                }
                else
                {
                    ChatUtils.showToast(response.getMsg());
                }
                finish();
            }
        });

    }

}
