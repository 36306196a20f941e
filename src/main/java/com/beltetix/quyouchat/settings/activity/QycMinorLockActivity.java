/*
 * Runs a two-step password entry. The watcher passes every 4-character input to onEntered, which
 * stores the first entry, compares the second and, on a match, calls openLock. openLock posts the
 * MD5 of the password to the lock endpoint; on result 1 it records minor_lock_start as true and
 * goes to the locked screen, otherwise restart returns to the first step. firstEntry carries the
 * state between the steps, and showStep reads it to choose the texts.
 */
package com.beltetix.quyouchat.settings.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * Turns the minor (youth) lock on: the user sets a 4-digit password, typed twice. The account is
 * then locked on the server (its next login answers lock 1) and the app goes to the locked
 * screen, QycMinorLockStartActivity, which only that password opens.
 */
public class QycMinorLockActivity extends BaseActivity {

    /**
     * Shared with QycMinorLockStartActivity, whose unlock input fires at the same length.
     */
    static final int PASSWORD_LENGTH = 4;

    private TextView titleView;
    private TextView tipsView;
    private EditText codeInput;
    /** The first entry, while the user types it again; null before. */
    private String firstEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minor_lock_set_pwd);
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> finish()));
        titleView = findViewById(ViewIds.activity_minor_lock_set_pwd_title);
        tipsView = findViewById(ViewIds.activity_minor_lock_set_pwd_tips);
        ((TextView) findViewById(ViewIds.activity_minor_lock_set_pwd_help))
                .setText("开启青少年模式后，需输入密码才能关闭");
        codeInput = findViewById(ViewIds.activity_minor_lock_set_pwd_codeLayout);
        showStep();
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly 4 characters; the setText("") that follows each step comes
                // back here with length 0 and does nothing.
                if (s.length() == PASSWORD_LENGTH) {
                    onEntered(s.toString());
                }
            }
        });
    }

    private void showStep() {
        titleView.setText(firstEntry == null ? "设置密码" : "确认密码");
        tipsView.setText(firstEntry == null ? "请设置4位数字密码" : "请再次输入密码");
    }

    private void onEntered(String code) {
        if (firstEntry == null) {
            firstEntry = code;
        } else if (firstEntry.equals(code)) {
            openLock(code);
            return;
        } else {
            ChatUtils.showToast("两次输入的密码不一致");
            firstEntry = null;
        }
        codeInput.setText("");
        showStep();
    }

    private void openLock(String password) {
        loading();
        HashMap<String, String> map = ChatUtils.getAuthParams();
        // The server receives ChatUtils.md5 of the password, not the typed digits.
        map.put("password", ChatUtils.md5(password));
        SignedApi.post(ServerUrls.getApiUrl("/account/minor_lock/open"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                // A network failure also restarts from the first step, so both entries must be
                // typed again.
                restart();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    // Set only after the server has accepted the lock.
                    AppConfig.getInstance().getPrefs().put("minor_lock_start", true);
                    LinkRouter.startMinorLockActivity(QycMinorLockActivity.this);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ChatUtils.showToast(response.getMsg());
                    }
                    restart();
                }
            }
        });
    }

    private void restart() {
        firstEntry = null;
        codeInput.setText("");
        showStep();
    }
}
