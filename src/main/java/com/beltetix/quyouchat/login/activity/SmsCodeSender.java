/*
 * Requests an SMS code and runs the button's countdown. send() posts phone, code_type and an
 * optional area code to /passport/phone_code; a result of 1 starts a 60-second countdown that
 * disables the button and shows the seconds left, and any other result toasts the server's
 * message. The requesting flag blocks a second send until the answer arrives. generation is bumped
 * by cancel() and checked on success, so cancelling after a send keeps the late answer from
 * starting a timer.
 */
package com.beltetix.quyouchat.login.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * Asks /passport/phone_code to send an SMS code to a phone and counts the button down for 60 s.
 * code_type says what the code is for (the voice code of VoiceVerifyDialog is 10).
 */
class SmsCodeSender {
    /**
     * These are the code_type values the request sends, one for each purpose.
     */
    static final String TYPE_REGISTER = "1";
    static final String TYPE_LOGIN = "2";
    static final String TYPE_RESET_PASSWORD = "3";
    static final String TYPE_BIND_PHONE = "4";

    private final TextView button;
    private final String codeType;
    private CountDownTimer timer;
    /**
     * Set from the post until either callback clears it. cancel() leaves it untouched.
     */
    private boolean requesting;
    /**
     * Counts cancel() calls. A send remembers the value it saw, and its countdown starts only
     * while the value is unchanged.
     */
    private int generation;

    SmsCodeSender(TextView button, String codeType) {
        this.button = button;
        this.codeType = codeType;
    }

    void send(String phone, String areaCode) {
        if (requesting) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ChatUtils.showToast("请输入正确手机号");
            return;
        }
        requesting = true;
        // Captured before the post so the callback can tell whether cancel() ran while the request
        // was out.
        final int requestGeneration = generation;
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("phone", phone);
        params.put("code_type", codeType);
        // A null or empty area code is left out of the request entirely.
        if (!TextUtils.isEmpty(areaCode)) {
            params.put("area_code", areaCode);
        }
        SignedApi.post(ServerUrls.getApiUrl("/passport/phone_code"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Cleared first in both callbacks, so the user can tap again after any answer.
                requesting = false;
                if (response.getResult() == 1) {
                    // No countdown once cancel() ran (the screen is gone).
                    if (requestGeneration == generation) {
                        startCountdown();
                    }
                    ChatUtils.showToast("验证码已发送");
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                requesting = false;
                ChatUtils.showToast(button.getContext().getString(StringResourceIds.fail_to_net));
            }
        });
    }

    private void startCountdown() {
        // Keeps the button's current text so onFinish can put it back.
        final CharSequence text = button.getText();
        button.setClickable(false);
        // Stops any earlier timer before the new one replaces it. The generation bump this causes
        // only affects sends made before it.
        cancel();
        // Runs for 60000 ms and ticks every 1000 ms. The integer division shows whole seconds, so
        // 45300 ms left shows "45秒".
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                button.setClickable(true);
                button.setText(text);
            }
        };
        timer.start();
    }

    void cancel() {
        // Invalidates every send still out: their remembered generation no longer matches.
        generation++;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
