/*
 * Shows the result of a check that compares a live face capture with the user's avatar, and lets
 * the user act on a failed result. onCreate reads the intent extras and passes any result it was
 * given to initViews, which either renders that result or fetches one from the server. Every path
 * ends in showResult, which picks one of three screens: manual review pending, success or failure.
 * On failure the user can replace the avatar through faceHelper, whose upload callback either
 * opens AppfaceActionActivity or calls verifyRealPerson for a fresh result. The user can instead
 * confirm a dialog that sends a manual review request and then switches to the pending screen.
 */
package com.beltetix.quyouchat.appfaceauth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.http.AppfaceAuthResponse;
import com.beltetix.quyouchat.bean.http.AppfaceAuthResponse.AppfaceAuthData;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.media.upload.AvatarUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.livedetection.ui.activity.AppfaceActionActivity;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * 刷脸认证结果
 */
public class QycAppfaceAuthResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView tipsView;
    private ImageView resultIcon;
    private ImageView videoImage;
    private ImageView appfaceImage;
    private TextView updateButton;
    private TextView manualReviewButton;

    /**
     * Value of the "tuid" extra. It is added to the result query as tuid only when it is
     * non-empty.
     */
    private String targetUid;
    /**
     * Created in onCreate before any click can reach it. onClick and onActivityResult both call it
     * without a null check.
     */
    private AvatarUploader faceHelper;

    /**
     * The "from" extra. Only the exact value "record" makes a successful avatar upload open
     * AppfaceActionActivity instead of re-verifying.
     */
    private String source;

    /**
     * Needs setContentView to have run, because every view is looked up by id here. A null data
     * starts a network fetch, and the result texts stay empty until it returns.
     */
    public void initViews(AppfaceAuthData data) {
        TextView titleTextView = findViewById(R.id.top_title);
        RelativeLayout backButton = findViewById(R.id.top_back);
        backButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        titleTextView.setText("头像认证");

        titleView = findViewById(R.id.appface_auth_result_title);
        // The two result texts are cleared so nothing shows in them while a fetched result is
        // pending.
        titleView.setText("");
        tipsView = findViewById(R.id.appface_auth_result_tips);
        tipsView.setText("");
        resultIcon = findViewById(R.id.appface_auth_result_icon);
        videoImage = findViewById(R.id.appface_auth_result_video_img);
        appfaceImage = findViewById(R.id.appface_auth_result_appface);
        updateButton = findViewById(R.id.appface_auth_result_update_btn);
        manualReviewButton = findViewById(R.id.appface_auth_result_man_btn);

        manualReviewButton.setText(Html.fromHtml("认证总是失败？<font color='#ff3473'>点我人工审核 ></font>"));

        if (data != null) {
            showResult(data, false);
        } else {
            loadAppfaceResult();
        }

    }

    /**
     * Picks a screen in a fixed order. manualReview or a reason of 2 gives the pending screen;
     * otherwise a reason of 1 gives success and any other reason gives failure. Only the failure
     * screen shows and wires the two buttons. submitManualReview calls this with null data and
     * manualReview true, which takes the first branch and skips the image loading below, so the
     * pictures already shown stay.
     */
    private void showResult(AppfaceAuthData appfaceAuthData, boolean manualReview) {
        if (manualReview || (appfaceAuthData != null && appfaceAuthData.getReason() == 2)) {
            resultIcon.setVisibility(View.GONE);
            titleView.setText("提交成功！人工审核中");
            tipsView.setText("（预计1~2个工作日完成审核）");
            updateButton.setVisibility(View.GONE);
            manualReviewButton.setVisibility(View.GONE);
        } else {
            resultIcon.setVisibility(View.VISIBLE);
            if (appfaceAuthData.getReason() == 1) {
                titleView.setText("头像认证成功");
                tipsView.setText("（人脸信息与头像相似度高，确认头像为本人）");
                resultIcon.setImageResource(R.drawable.appface_auth_success);
                updateButton.setVisibility(View.GONE);
                manualReviewButton.setVisibility(View.GONE);
            } else {
                titleView.setText("抱歉，头像认证失败");
                tipsView.setText("（人脸信息与头像相似度低，请更换你的头像）");
                resultIcon.setImageResource(R.drawable.appface_auth_fail);
                updateButton.setVisibility(View.VISIBLE);
                manualReviewButton.setVisibility(View.VISIBLE);
                // The two buttons get their click routing only in this branch, so onClick can see
                // their ids only after a failure has been shown.
                updateButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
                manualReviewButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            }
        }

        if (appfaceAuthData != null) {
            // On a test device the live-capture image loads without a placeholder; the avatar
            // image uses no placeholder on any device.
            if (LoginManager.getInstance().isTestDevice()) {
                GlideImageLoader.loadImageWithoutPlaceholder(videoImage, appfaceAuthData.getRealPerson_img());
            } else {
                GlideImageLoader.loadImage(videoImage, appfaceAuthData.getRealPerson_img());
            }
            GlideImageLoader.loadImageWithoutPlaceholder(appfaceImage, appfaceAuthData.getAppface_img());
        }
    }

    /**
     * Sends only the auth parameters. A result of 1 switches to the pending screen; any other
     * result leaves the failure screen as it is and shows no message. A network failure shows a
     * toast.
     */
    private void submitManualReview() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/user/goAvatarCheck"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    showResult(null, true);
                }
            }
        });
    }

    /**
     * Runs the check again with type "1" after a new avatar upload. Both callbacks dismiss the
     * progress started by loading(false) before doing anything else. A result of 1 with null data
     * leaves the screen unchanged; any other result shows the server's message.
     */
    private void verifyRealPerson() {
        loading(false);
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("type", "1");
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/user/realPersonVerify"), params, new JsonHttpResponseHandler(AppfaceAuthResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    AppfaceAuthResponse appfaceAuthResponse = (AppfaceAuthResponse) response;
                    if (appfaceAuthResponse.getData() != null) {
                        showResult(appfaceAuthResponse.getData(), false);
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the stored result without a progress dialog and adds targetUid as tuid when it is
     * set. Success and failure are handled the same way as in verifyRealPerson.
     */
    public void loadAppfaceResult() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        if (!TextUtils.isEmpty(targetUid)) {
            params.put("tuid", targetUid);
        }
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/user/realPersonShow"), params, new JsonHttpResponseHandler(AppfaceAuthResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    AppfaceAuthResponse appfaceAuthResponse = (AppfaceAuthResponse) response;
                    if (appfaceAuthResponse.getData() != null) {
                        showResult(appfaceAuthResponse.getData(), false);
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped; only RESULT_OK data is passed on to faceHelper
        // together with the request code.
        if (resultCode == RESULT_OK) {
            faceHelper.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // top_back is wired in initViews. The other two ids receive clicks only after showResult
        // has shown the failure screen.
        int id = v.getId();
        if (id == R.id.top_back) {
            finish();
        } else if (id == R.id.appface_auth_result_update_btn) {
            faceHelper.showImage();
        } else if (id == R.id.appface_auth_result_man_btn) {
            // The request is sent only from the positive button, after the dialog is dismissed;
            // the negative button just closes the dialog.
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage("提交人工审核前，请确保头像和人脸识别图像为同一个人，否则将被驳回");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("提交人工审核", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    submitManualReview();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appface_auth_result);
        targetUid = getIntent().getStringExtra("tuid");
        // The callback reads source when an upload succeeds, not when it is created, so assigning
        // source a few lines later still takes effect. With source "record", if
        // checkFunctionAvailable(6) fails the callback returns and the failure screen stays. If it
        // passes, the callback opens AppfaceActionActivity and finishes this activity. With any
        // other source the result is verified again in place.
        faceHelper = new AvatarUploader(this, new UploadCallbackAdapter() {
            @Override
            public void onSuccess() {
                if (source != null && source.equals("record")) {//记录视频页面过来，提交头像后，跳转去录制页面
                    if (!LinkRouter.checkFunctionAvailable(6)) {
                        return;
                    }
                    Intent intent = new Intent(QycAppfaceAuthResultActivity.this, AppfaceActionActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    verifyRealPerson();
                }
            }
        });
        // A missing "data" extra casts to null, which makes initViews fetch the result from the
        // server.
        AppfaceAuthData data = (AppfaceAuthData) getIntent().getSerializableExtra("data");
        source = getIntent().getStringExtra("from");
        initViews(data);
    }
}
