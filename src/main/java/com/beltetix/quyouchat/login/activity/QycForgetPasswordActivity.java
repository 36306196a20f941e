/*
 * Resets a forgotten password: SmsCodeSender fetches a code for the typed phone, and resetPassword
 * checks phone, code and both password fields before posting to /passport/reset_pwd. One onClick
 * routes taps by view id to back, code sending, clearing the phone field and the reset button. The
 * request carries only phone, msg_code and the hashed password, with no auth params. Result 1
 * closes the screen; any other result shows the server's message and keeps it open.
 */
package com.beltetix.quyouchat.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * 找回密码: phone, SMS code and the new password twice; /passport/reset_pwd stores it (hashed
 * with ChatUtils.md5, as the logins send it) and the screen closes.
 */
public class QycForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText passwordAgainInput;
    /**
     * Built with the reset-password type and cancelled in onDestroy.
     */
    private SmsCodeSender codeSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        phoneInput = findViewById(ViewIds.forget_pwd_phone);
        codeInput = findViewById(ViewIds.forget_pwd_verification_code);
        passwordInput = findViewById(ViewIds.forget_pwd);
        passwordAgainInput = findViewById(ViewIds.forget_pwd_two);
        TextView codeTips = findViewById(ViewIds.forget_pwd_verification_code_tips);
        codeSender = new SmsCodeSender(codeTips, SmsCodeSender.TYPE_RESET_PASSWORD);

        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        codeTips.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.forget_pwd_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_forget_iv_layout_clear).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.forget_pwd_verification_code_tips) {
            codeSender.send(phoneInput.getText().toString().trim(), null);
        } else if (id == ViewIds.activity_forget_iv_layout_clear) {
            // Clears only the phone field; the code and both passwords are kept.
            phoneInput.setText("");
        } else if (id == ViewIds.forget_pwd_btn) {
            resetPassword();
        }
    }

    private void resetPassword() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // Not trimmed, so spaces count toward the length and fail the letters-and-digits pattern.
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ChatUtils.showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ChatUtils.showToast("请输入验证码");
            return;
        }
        // "pass1234" passes; "12345678901234567" is 17 characters and fails, as does "pass word".
        if (password.length() < 4 || password.length() > 16 || !password.matches("^[A-Za-z0-9]+$")) {
            ChatUtils.showToast("密码格式有误，只能为4-16位数字、字母");
            return;
        }
        // Compared exactly after the first field passed the format check, so "abc1" against "abc1
        // " is a mismatch.
        if (!password.equals(passwordAgainInput.getText().toString())) {
            ChatUtils.showToast("两次输入的密码不一致");
            return;
        }
        // A fresh map rather than ChatUtils.getAuthParams, so only the three fields below are
        // sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("msg_code", code);
        params.put("password", ChatUtils.md5(password));
        loading();
        SignedApi.post(ServerUrls.getApiUrl("/passport/reset_pwd"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                // The server's message is shown for every result, success or not.
                ChatUtils.showToast(response.getMsg());
                if (response.getResult() == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On a network failure the screen stays open with its input, so the user can
                // retry.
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
