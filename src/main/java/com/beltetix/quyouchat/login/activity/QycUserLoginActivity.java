/*
 * Phone-and-password login screen. onCreate looks up the views and sends every click through the
 * DotOnclickListener wrapper to onClick, which dispatches by view id to navigation, the input
 * helpers, the area-code picker or login2. login2 validates the phone, then the password, storing
 * both in fields. It then hides the keyboard and hands both, with the displayed area code, to the
 * LoginManager singleton, which answers through the LoginView callbacks. The picker returns under
 * request code 100, and onActivityResult writes its result into areaCodeText; onDestroy clears the
 * manager's listener.
 */
package com.beltetix.quyouchat.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QycUserLoginActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginView {

    private EditText phoneInput;
    private EditText passwordInput;
    private ImageView clearIcon;
    private ImageView visibilityIcon;
    private TextView areaCodeText;

    /**
     * Filled as side effects of checkPhone and checkPassword and read by login2 right after, so
     * they hold the latest input that was checked.
     */
    private String phone;
    private String password;
    /**
     * True while the password shows as plain text; it starts masked and only the eye toggle in
     * onClick flips it.
     */
    private boolean passwordVisible = false;

    /**
     * Copies the field into password and accepts only 4 to 16 ASCII letters or digits, showing a
     * toast and returning false on the first rule broken. Example: "ab1" fails the length check,
     * "abc_12" fails the pattern and "abc123" passes.
     */
    private boolean checkPassword() {
        password = passwordInput.getText().toString();
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
        Matcher matcher = pattern.matcher(password);
        // Empty input gets the same length message as an out-of-range length.
        if (TextUtils.isEmpty(password)) {
            ChatUtils.showToast("密码长度有误");
            return false;
        }
        if (password.length() < 4 || password.length() > 16) {
            ChatUtils.showToast("密码长度有误");
            return false;
        }
        // matches() needs the whole string to fit the pattern, so a single space or non-ASCII
        // character rejects it.
        if (!matcher.matches()) {
            ChatUtils.showToast("密码格式有误，只能为数字、字母");
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked; any non-empty text is accepted as the phone number.
     */
    private boolean checkPhone() {
        phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ChatUtils.showToast("请输入正确手机号");
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        loading();
    }

    /**
     * The short-circuit && runs checkPassword only after the phone passes, so one tap shows at
     * most one error toast. The area code sent is whatever areaCodeText shows at that moment: the
     * layout default or the last picker result.
     */
    public void login2() {
        if (checkPhone() && checkPassword()) {
            ChatUtils.toggleKeyboard(false, QycUserLoginActivity.this, phoneInput);
            LoginManager.getInstance().loginByPhonePassword(this, phone, password, areaCodeText.getText().toString());
        }
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onLoginSuccess() {
        // A successful login closes this screen.
        finish();
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under request code 100, the code onClick uses for QycAreaCodeActivity,
        // changes the area code; a cancelled picker keeps the previous one.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                String areaCode = data.getStringExtra("area_code");
                areaCodeText.setText(areaCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly instead of calling super, like the top_back button.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.activity_login_by_user_register) {
            Intent intent = new Intent(this, QycRegActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.activity_login_by_user_forget_pwd) {
            Intent intent = new Intent(this, QycForgetPasswordActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.activity_login_by_user_commit) {
            login2();
        } else if (id == ViewIds.activity_login_by_user_iv_clear_layout || id == ViewIds.activity_login_by_user_iv_clear) {
            phoneInput.setText("");
        } else if (id == ViewIds.activity_login_by_user_iv_look_layout) {
            // When the password is shown, this switches back to the masking transformation and the
            // hide icon; otherwise HideReturnsTransformationMethod reveals the text. The flag
            // flips afterwards, so it matches the state just applied.
            if (passwordVisible) {
                PasswordTransformationMethod method =
                        PasswordTransformationMethod.getInstance();
                passwordInput.setTransformationMethod(method);
                visibilityIcon.setImageResource(DrawableResources.reg_hide_pwd);
            } else {
                HideReturnsTransformationMethod method =
                        HideReturnsTransformationMethod.getInstance();
                passwordInput.setTransformationMethod(method);
                visibilityIcon.setImageResource(DrawableResources.reg_show_pwd);
            }
            passwordVisible = !passwordVisible;
        } else if (id == ViewIds.activity_login_by_user_btn_area_code) {
            Intent intent = new Intent(this, QycAreaCodeActivity.class);
            // Request code 100 must match the check in onActivityResult.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_login_user);
        // Each listener is wrapped by DotOnclickListener before it reaches this activity's single
        // onClick dispatcher.
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.top_divide).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.activity_login_by_user_iv_clear_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_user_iv_look_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_user_register).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_user_forget_pwd).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_user_commit).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.activity_login_by_user_btn_area_code).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        phoneInput = findViewById(ViewIds.activity_login_by_user_et_input_phone);
        passwordInput = findViewById(ViewIds.activity_login_by_user_et_input_code);

        clearIcon = findViewById(ViewIds.activity_login_by_user_iv_clear);
        visibilityIcon = findViewById(ViewIds.activity_login_by_user_iv_look);

        areaCodeText = findViewById(ViewIds.activity_login_by_user_tv_area_code);

        // The eye icon itself gets no listener; only its enclosing layout toggles visibility.
        clearIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LoginManager is reached through getInstance and outlives this screen, so its listener is
        // cleared when the screen is destroyed.
        LoginManager.getInstance().setListener(null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
