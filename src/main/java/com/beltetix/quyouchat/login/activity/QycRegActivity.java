/*
 * Phone registration. The code-tips text is the button of a SmsCodeSender of type register, and
 * its request sends no area code. A tap on the eye layout flips passwordVisible, switches the
 * field between plain and masked text and swaps the icon to match. register() checks phone, code,
 * the password length and the password characters in that order, stopping with a toast at the
 * first failure. It then hides the keyboard and hands phone, password and code to LoginManager.
 * The LoginView callbacks show the loading dialog and finish the screen on success.
 */
package com.beltetix.quyouchat.login.activity;

import android.app.Activity;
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
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 手机注册: phone, SMS code and a password (4 to 16 letters or digits, as on the password login);
 * LoginManager.loginByPhoneRegister registers, then ImLoginCallback opens PerfectDataActivity.
 */
public class QycRegActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginView {

    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private ImageView showPasswordIcon;
    private SmsCodeSender codeSender;
    /**
     * Starts false, so the first tap switches the field to plain text.
     */
    private boolean passwordVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        phoneInput = findViewById(ViewIds.reg_phone);
        codeInput = findViewById(ViewIds.reg_verification_code);
        passwordInput = findViewById(ViewIds.reg_pwd);
        showPasswordIcon = findViewById(ViewIds.reg_show_pwd);
        TextView codeTips = findViewById(ViewIds.reg_verification_code_tips);
        codeSender = new SmsCodeSender(codeTips, SmsCodeSender.TYPE_REGISTER);

        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        codeTips.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.reg_show_pwd_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.reg_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.reg_verification_code_tips) {
            // With a null area code the sender leaves area_code out of the request.
            codeSender.send(phoneInput.getText().toString().trim(), null);
        } else if (id == ViewIds.reg_show_pwd_layout) {
            passwordVisible = !passwordVisible;
            // HideReturnsTransformationMethod shows the characters as typed.
            // PasswordTransformationMethod masks them again.
            passwordInput.setTransformationMethod(passwordVisible
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            showPasswordIcon.setImageResource(passwordVisible ? DrawableResources.reg_show_pwd : DrawableResources.reg_hide_pwd);
        } else if (id == ViewIds.reg_btn) {
            register();
        }
    }

    private void register() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // The password is not trimmed, so a leading or trailing space counts toward the length and
        // then fails the letters-and-digits check.
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ChatUtils.showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ChatUtils.showToast("请输入验证码");
            return;
        }
        // The bounds are inclusive: "abc" (3) is rejected, and "abcd" (4) and a 16-character
        // password pass.
        if (password.length() < 4 || password.length() > 16) {
            ChatUtils.showToast("密码长度有误");
            return;
        }
        // Only ASCII letters and digits are allowed, so "ab_1" fails and "Ab12" passes. The check
        // runs after the length check, so an empty password already stopped there.
        if (!password.matches("^[A-Za-z0-9]+$")) {
            ChatUtils.showToast("密码格式有误，只能为数字、字母");
            return;
        }
        ChatUtils.toggleKeyboard(false, this, passwordInput);
        // Note the argument order: phone, then password, then code.
        LoginManager.getInstance().loginByPhoneRegister(this, phone, password, code);
    }

    @Override
    public void showLoading() {
        loading();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onLoginSuccess() {
        // Once registration succeeds the form closes.
        finish();
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and makes any late code answer start nothing, then detaches from
        // LoginManager.
        codeSender.cancel();
        LoginManager.getInstance().setListener(null);
    }
}
