/*
 * Edits a short self-introduction and returns it to the caller. The starting text comes from the
 * "intro" extra unless "isSame" is true. save checks that the text is non-blank and at most
 * MAX_LENGTH characters, then posts it to /account/update_intro. Only on result 1 does it finish
 * with RESULT_OK and the saved text under "intro".
 */
package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * Edits the one-line introduction ("intro" extra; "isSame" when it is still the default one,
 * which then starts empty). Saving posts /account/update_intro and returns the text under "intro".
 */
public class QycIntroduceOneselfActivity extends BaseActivity {

    /**
     * Counted in Java chars after trimming, so 30 characters are accepted and 31 are refused.
     */
    private static final int MAX_LENGTH = 30;

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_oneself);
        ((TextView) findViewById(R.id.top_title)).setText("一句话介绍");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        input = findViewById(R.id.introduce_oneself_input);
        String intro = getIntent().getStringExtra("intro");
        // When isSame is true the field starts empty even if intro was given, so the user writes
        // new text instead of editing the default one.
        if (!getIntent().getBooleanExtra("isSame", false) && intro != null) {
            input.setText(intro);
        }
        findViewById(R.id.introduce_oneself_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The text is trimmed before both checks and before sending, so leading or trailing spaces
        // are neither counted nor saved.
        final String intro = input.getText().toString().trim();
        if (TextUtils.isEmpty(intro)) {
            ChatUtils.showToast("请输入介绍");
            return;
        }
        if (intro.length() > MAX_LENGTH) {
            ChatUtils.showToast("最多" + MAX_LENGTH + "个字");
            return;
        }
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("intro", intro);
        SignedApi.post(ServerUrls.getApiUrl("/account/update_intro"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                // A network failure leaves the screen open and sets no result, so the caller gets
                // RESULT_CANCELED if the user then backs out.
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    Intent data = new Intent();
                    data.putExtra("intro", intro);
                    // The returned text is the trimmed local copy captured before the request, not
                    // a value read back from the server.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
