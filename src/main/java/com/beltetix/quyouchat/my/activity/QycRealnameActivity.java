/*
 * Collects the name, ID card number and phone, then verifies them in one of two ways. The live
 * path checks the form and camera availability, hands the fields to RealnameActionActivity and
 * reads its outcome in onActivityResult. The ID-card path needs two pictures picked earlier; it
 * uploads them with IdCardUploader and only then posts the form to /account/realname_photo_verify.
 * Both paths end in showResult, which closes the screen on a pass and otherwise shows the reason
 * in the tips view.
 */
package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.RealNameResponse;
import com.beltetix.quyouchat.livedetection.ui.activity.RealnameActionActivity;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.media.upload.IdCardUploader;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;

/**
 * 实名认证: name, ID card number and phone, then either the live face check
 * (RealnameActionActivity), which submits them with the face image to
 * /account/realname_photo_verify and returns the outcome, or the ID card: both sides picked
 * (realname_to_id), uploaded (IdCardUploader) and the form submitted (realname_to_commint).
 * Extra "edit": a note shown above the form (UserAgreementDialog, the "realname" link).
 */
public class QycRealnameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Lets onActivityResult tell the live check's reply apart from the picker's.
     */
    private static final int REQUEST_LIVE_CHECK = 200;

    private EditText nameInput;
    private EditText cardInput;
    private EditText phoneInput;
    private TextView areaCodeText;
    private TextView tipsView;
    private TextView idCardView;
    /**
     * Both are filled together from one picker result, in pick order. They stay null until two
     * pictures are picked, and a later pick replaces both.
     */
    private String idCardFront;
    private String idCardBack;

    public static void start(Context context) {
        context.startActivity(new Intent(context, QycRealnameActivity.class));
    }

    /**
     * A null or empty extra is not put at all, so onCreate keeps the layout's tips text.
     */
    public static void startWithExtra(Context context, String extra) {
        Intent intent = new Intent(context, QycRealnameActivity.class);
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra("edit", extra);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);
        nameInput = findViewById(R.id.realname_input_name);
        cardInput = findViewById(R.id.realname_input_cardnum);
        phoneInput = findViewById(R.id.realname_input_phone);
        areaCodeText = findViewById(R.id.realname_tv_area_code);
        tipsView = findViewById(ViewIds.realname_tips);
        String note = getIntent().getStringExtra("edit");
        if (!TextUtils.isEmpty(note)) {
            tipsView.setText(note);
        }
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.realname_to_auth).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        idCardView = findViewById(ViewIds.realname_to_id);
        idCardView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.realname_to_commint).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.realname_to_auth) {
            startLiveCheck();
        } else if (id == ViewIds.realname_to_id) {
            // Two pictures, in order: the front, then the back.
            MediaPickHelper.pickImages(this, 2, null);
        } else if (id == ViewIds.realname_to_commint) {
            submitIdCard();
        }
    }

    /** Name, ID number and phone as filled in; a toast tells what is missing. */
    private boolean formFilled() {
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            ChatUtils.showToast("请输入真实姓名");
            return false;
        }
        // Accepts 17 digits followed by a digit or an X in either case, 18 characters in all.
        // Seventeen digits then "x" pass; a 15-digit number or a letter in any other place fails.
        if (!cardInput.getText().toString().trim().matches("^\\d{17}[\\dXx]$")) {
            ChatUtils.showToast("请输入正确的身份证号");
            return false;
        }
        // Any non-blank phone passes this check. The area code shown beside it is sent as
        // displayed.
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            ChatUtils.showToast("请输入正确手机号");
            return false;
        }
        return true;
    }

    private void startLiveCheck() {
        if (!formFilled()) {
            return;
        }
        // The face check needs the camera, which a floating call or room window holds.
        if (!LinkRouter.checkFunctionAvailable(6)) {
            return;
        }
        Intent intent = new Intent(this, RealnameActionActivity.class);
        intent.putExtra("extra_realname", nameInput.getText().toString().trim());
        // Upper-casing sends a trailing x as X. submitVerification does the same, so both paths
        // send the same value.
        intent.putExtra("extra_cardnum", cardInput.getText().toString().trim().toUpperCase());
        intent.putExtra("extra_phone", phoneInput.getText().toString().trim());
        intent.putExtra("extra_area_code", areaCodeText.getText().toString());
        // The reply comes back through onActivityResult under REQUEST_LIVE_CHECK.
        startActivityForResult(intent, REQUEST_LIVE_CHECK);
    }

    /** Uploads both sides of the ID card, then submits the form for verification. */
    private void submitIdCard() {
        // The form is checked before the pictures, so a missing field is reported first.
        if (!formFilled()) {
            return;
        }
        // Only the back is checked because both fields are set together in onActivityResult, so a
        // non-null back implies a non-null front.
        if (idCardBack == null) {
            ChatUtils.showToast("请先选择身份证正反面照片");
            return;
        }
        // The dialog stays up across the upload and the post that follows; the upload error path
        // and both callbacks of the post dismiss it.
        loading();
        new IdCardUploader(new IdCardUploader.IdCardCallback() {
            @Override
            public void onSuccess() {
                // The form is posted only after the uploader reports success for the pictures.
                submitVerification();
            }

            @Override
            public void onError(int code) {
                dismissProgressDialog();
                // The uploader's error code is appended in brackets; for example, code 3 gives
                // "身份证上传失败(3)".
                ChatUtils.showToast("身份证上传失败(" + code + ")");
            }
        }).setImages(idCardFront, idCardBack);
    }

    private void submitVerification() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("realname", nameInput.getText().toString().trim());
        params.put("cardnum", cardInput.getText().toString().trim().toUpperCase());
        params.put("phone", phoneInput.getText().toString().trim());
        params.put("area_code", areaCodeText.getText().toString());
        // The fields are read from the inputs again at post time, so any edits made during the
        // upload are what get sent.
        SignedApi.post(ServerUrls.getApiUrl("/account/realname_photo_verify"), params, new JsonHttpResponseHandler(RealNameResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                // Result 1 is a pass. Any other result shows the server's message, or the default
                // failure text when that message is empty.
                showResult(response.getResult() == 1, response.getMsg());
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                ChatUtils.showNetworkUnstableToast();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a picker reply, fewer than two pictures keeps any earlier pair. Two or more take the
        // first as the front and the second as the back.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (picked.size() < 2) {
                ChatUtils.showToast("请选择身份证正反面两张照片");
                return;
            }
            idCardFront = MediaPickHelper.getMediaPath(picked.get(0));
            idCardBack = MediaPickHelper.getMediaPath(picked.get(1));
            idCardView.setText("已选择身份证正反面");
            // Returning here keeps a picker reply from reaching the live-check handling below.
            return;
        }
        // A cancelled check, or a reply without data, leaves the form as it is and shows nothing.
        if (requestCode != REQUEST_LIVE_CHECK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Missing extras read as a fail with no message, which shows the default failure text.
        showResult(data.getBooleanExtra("extra_realname_result", false), data.getStringExtra("extra_realname_result_msg"));
    }

    /**
     * A pass shows a toast and closes the screen. A fail keeps the screen open with the reason in
     * the tips view, overwriting any "edit" note.
     */
    private void showResult(boolean passed, String msg) {
        if (passed) {
            ChatUtils.showToast(TextUtils.isEmpty(msg) ? "实名认证成功" : msg);
            finish();
        } else {
            tipsView.setText(TextUtils.isEmpty(msg) ? "实名认证未通过，请核对信息后重试" : msg);
        }
    }
}
