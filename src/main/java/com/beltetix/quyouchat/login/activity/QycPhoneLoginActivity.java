/*
 * SMS-code login by phone. The code-tips text is the button of a SmsCodeSender of type login, and
 * tapping it sends the trimmed phone together with the shown area code. Commit checks that phone
 * and code are not empty, hides the keyboard and passes phone, code and area code to LoginManager,
 * whose LoginView callbacks drive the loading dialog and finish the screen on success. The area
 * code is picked on QycAreaCodeActivity under request code 100, and its result replaces the shown
 * code. onDestroy cancels the sender's countdown and clears the manager's listener.
 */
package com.beltetix.quyouchat.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 手机验证码登录: phone, area code and SMS code; LoginManager.loginByPhoneCode logs in (an unknown
 * phone is registered by the server).
 */
public class QycPhoneLoginActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginView {

    private EditText phoneInput;
    private EditText codeInput;
    private TextView areaCodeText;
    /**
     * Owns the countdown and the in-flight guard of the code button. It is cancelled in onDestroy.
     */
    private SmsCodeSender codeSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        phoneInput = findViewById(ViewIds.activity_login_by_phone_et_input_phone);
        codeInput = findViewById(ViewIds.activity_login_by_phone_et_input_code);
        areaCodeText = findViewById(ViewIds.activity_login_by_phone_tv_area_code);
        TextView codeTips = findViewById(ViewIds.activity_login_by_phone_tv_code_tips);
        // The tips view is the sender's button: it shows the seconds left and is made unclickable
        // while counting down.
        codeSender = new SmsCodeSender(codeTips, SmsCodeSender.TYPE_LOGIN);

        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        codeTips.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_phone_commit).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_phone_change_user).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_phone_btn_area_code).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_phone_iv_layout_clear).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.activity_login_by_phone_tv_code_tips) {
            // The sender rejects an empty phone, and it ignores taps while its request is still
            // out.
            codeSender.send(phoneInput.getText().toString().trim(), areaCodeText.getText().toString());
        } else if (id == ViewIds.activity_login_by_phone_commit) {
            login();
        } else if (id == ViewIds.activity_login_by_phone_change_user) {
            startActivity(new Intent(this, QycUserLoginActivity.class));
        } else if (id == ViewIds.activity_login_by_phone_btn_area_code) {
            // Request code 100 is matched in onActivityResult.
            startActivityForResult(new Intent(this, QycAreaCodeActivity.class), 100);
        } else if (id == ViewIds.activity_login_by_phone_iv_layout_clear) {
            // Clears only the phone field. The code and the area code stay as they are.
            phoneInput.setText("");
        }
    }

    private void login() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // Only emptiness is checked here, so a phone such as "123" still goes on to LoginManager.
        if (TextUtils.isEmpty(phone)) {
            ChatUtils.showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ChatUtils.showToast("请输入验证码");
            return;
        }
        // The keyboard is hidden before the request so it does not stay over the loading dialog.
        ChatUtils.toggleKeyboard(false, this, codeInput);
        // The area code is sent as the text shown, whether or not the picker was used.
        LoginManager.getInstance().loginByPhoneCode(this, phone, code, areaCodeText.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent keeps the area code already shown.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            areaCodeText.setText(data.getStringExtra("area_code"));
        }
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
        // On success this screen closes, so Back does not return to the filled-in form.
        finish();
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel() stops the timer and invalidates any code request still out, so a late answer
        // starts no countdown on this dead view.
        codeSender.cancel();
        LoginManager.getInstance().setListener(null);
    }
}
