/*
 * Sets up both rows in onCreate and asks the server for the real-name state in onResume, so the
 * label is refreshed each time the user comes back, including from either verification flow. Only
 * the real-name row changes with the answer; the avatar row just opens its flow.
 */
package com.beltetix.quyouchat.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthActivity;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.RealNameResponse;
import com.beltetix.quyouchat.my.activity.QycRealnameActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

/**
 * "My verifications": the avatar (real person) check and the real-name check, each opening its
 * own flow; the real-name row shows whether it is passed (state 1 of /account/verifyInfo_v2).
 */
public class QycVerifyActivity extends BaseActivity {

    private TextView realnameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ((TextView) findViewById(R.id.top_title)).setText("我的认证");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        realnameText = findViewById(ViewIds.activity_verify_realname);
        findViewById(ViewIds.activity_verify_appface).setOnClickListener(v ->
                startActivity(new Intent(this, QycAppfaceAuthActivity.class)));
        realnameText.setOnClickListener(v -> QycRealnameActivity.start(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so a check finished in another screen shows up on
        // return.
        SignedApi.post(ServerUrls.getApiUrl("/account/verifyInfo_v2"), ChatUtils.getAuthParams(),
                new JsonHttpResponseHandler(RealNameResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // The label changes only on result 1 with data present; otherwise, and on
                        // failure, it keeps what it showed before, which is the layout text on
                        // first open.
                        if (response.getResult() == 1 && ((RealNameResponse) response).getData() != null) {
                            // Only state 1 counts as passed; any other state, such as 0, shows not
                            // verified.
                            boolean passed = ((RealNameResponse) response).getData().getState() == 1;
                            realnameText.setText(passed ? "实名认证(已认证)" : "实名认证(未认证)");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }
}
