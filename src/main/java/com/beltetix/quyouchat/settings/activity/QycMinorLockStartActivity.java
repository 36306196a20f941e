/*
 * Reuses the set-password layout with its own texts and without the back button. Each time the
 * input reaches QycMinorLockActivity.PASSWORD_LENGTH characters, closeLock posts the MD5 of it to
 * the close endpoint. On result 1 it stores minor_lock_start as false and replaces itself with
 * QycMainActivity. A failed request or any other result clears the input for another try, and
 * there is no confirm step.
 */
package com.beltetix.quyouchat.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * The locked screen of the minor (youth) lock, shown instead of home while the lock is on (a
 * login answering lock 1, or the lock just turned on). The lock's password turns it off on the
 * server and opens home; back leaves the app.
 */
public class QycMinorLockStartActivity extends BaseActivity {

    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minor_lock_set_pwd);
        // With the top back button gone, the screen offers no on-screen way out other than the
        // password.
        findViewById(ViewIds.top_back).setVisibility(View.GONE);
        ((TextView) findViewById(ViewIds.activity_minor_lock_set_pwd_title)).setText("青少年模式已开启");
        ((TextView) findViewById(ViewIds.activity_minor_lock_set_pwd_tips)).setText("输入密码关闭青少年模式");
        ((TextView) findViewById(ViewIds.activity_minor_lock_set_pwd_help)).setText("忘记密码请联系客服");
        codeInput = findViewById(ViewIds.activity_minor_lock_set_pwd_codeLayout);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every complete 4-character entry is sent at once; clearing the field comes back
                // here with length 0 and sends nothing.
                if (s.length() == QycMinorLockActivity.PASSWORD_LENGTH) {
                    closeLock(s.toString());
                }
            }
        });
    }

    private void closeLock(String password) {
        loading();
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("password", ChatUtils.md5(password));
        SignedApi.post(ServerUrls.getApiUrl("/account/minor_lock/close"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                // Only the input is cleared; the lock stays on.
                codeInput.setText("");
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    // Cleared only after the server confirms the close.
                    AppConfig.getInstance().getPrefs().put("minor_lock_start", false);
                    startActivity(new Intent(QycMinorLockStartActivity.this, QycMainActivity.class));
                    // Called right after startActivity so the fade replaces the default
                    // transition.
                    overridePendingTransition(AnimResources.alpha_in, AnimResources.alpha_out);
                    // Finishing removes the locked screen, so back from home does not return to
                    // it.
                    finish();
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ChatUtils.showToast(response.getMsg());
                    }
                    codeInput.setText("");
                }
            }
        });
    }
}
