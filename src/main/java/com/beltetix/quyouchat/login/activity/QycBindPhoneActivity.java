/*
 * Binds a phone to the signed-in account: the user asks SmsCodeSender for a code, types it and a
 * password, and bind checks the fields locally before posting them with the auth params. One
 * onClick dispatches by view id to back, code sending, the password show/hide toggle and the bind
 * button. On result 1 the local vip level is set to 1 and the screen closes; codeSender is
 * cancelled in onDestroy.
 */
package com.beltetix.quyouchat.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * 绑定手机: binds a phone (SMS code, and a password for later password logins) to the signed-in
 * account through /passport/bind_phone. A bound phone marks the account as OneTapLoginHelper's
 * bind does (vip level 1).
 */
public class QycBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private ImageView showPasswordIcon;
    /**
     * Drives the code-request text view, built with the bind-phone type; cancelled in onDestroy.
     */
    private SmsCodeSender codeSender;
    /**
     * False at start, matching the masked field; each tap flips it, and the transformation and
     * icon follow it.
     */
    private boolean passwordVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        phoneInput = findViewById(ViewIds.bind_phone);
        codeInput = findViewById(ViewIds.bind_verification_code);
        passwordInput = findViewById(ViewIds.bind_pwd);
        showPasswordIcon = findViewById(ViewIds.bind_show_pwd);
        TextView codeTips = findViewById(ViewIds.bind_verification_code_tips);
        codeSender = new SmsCodeSender(codeTips, SmsCodeSender.TYPE_BIND_PHONE);

        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        codeTips.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        showPasswordIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.bind_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.bind_verification_code_tips) {
            codeSender.send(phoneInput.getText().toString().trim(), null);
        } else if (id == ViewIds.bind_show_pwd) {
            passwordVisible = !passwordVisible;
            // HideReturnsTransformationMethod shows the text as typed;
            // PasswordTransformationMethod masks it.
            passwordInput.setTransformationMethod(passwordVisible
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            showPasswordIcon.setImageResource(passwordVisible ? DrawableResources.reg_show_pwd : DrawableResources.reg_hide_pwd);
        } else if (id == ViewIds.bind_btn) {
            bind();
        }
    }

    private void bind() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // Not trimmed, unlike phone and code, so a leading or trailing space makes it fail the
        // pattern below.
        String password = passwordInput.getText().toString();
        // Only emptiness is checked here, not the phone's format.
        if (TextUtils.isEmpty(phone)) {
            ChatUtils.showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ChatUtils.showToast("请输入验证码");
            return;
        }
        // 4 to 16 ASCII letters or digits: "abc1" passes, "abc" is too short, "ab_12" fails the
        // pattern.
        if (password.length() < 4 || password.length() > 16 || !password.matches("^[A-Za-z0-9]+$")) {
            ChatUtils.showToast("密码格式有误，只能为4-16位数字、字母");
            return;
        }
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("phone", phone);
        params.put("msg_code", code);
        // Only the ChatUtils.md5 hash is sent, the same form the reset screen sends.
        params.put("password", ChatUtils.md5(password));
        // Shows the progress dialog that both callbacks dismiss.
        loading();
        SignedApi.post(ServerUrls.getApiUrl("/passport/bind_phone"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                ChatUtils.showToast(response.getMsg());
                if (response.getResult() == 1) {
                    // Only the local AppConfig copy is changed here.
                    AppConfig.getInstance().setVipLevel(1);
                    finish();
                }
            }

            // On a network failure the screen stays open with its fields kept, so the user can
            // retry.
            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels codeSender's pending work once the screen is destroyed.
        codeSender.cancel();
    }
}
