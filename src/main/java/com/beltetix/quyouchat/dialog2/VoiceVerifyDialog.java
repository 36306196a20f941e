/*
 * Collects a voice verification code and submits it. The get-code button posts a request with
 * code_type 10 to phone_code. On success it locks the button and runs a 60-second countdown that
 * shows the seconds left, then restores the hint text. The OK button rejects empty input;
 * otherwise it posts the code to checkVoiceVerify and dismisses only on result 1. The requesting
 * flag keeps get-code taps from overlapping while a request is in flight, and the dialog is made
 * non-cancelable each time it is shown.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * 提交语音验证码dialog
 */
public class VoiceVerifyDialog extends StandardTipsDialog {
    private TextView titleText;
    private EditText codeInput;
    /**
     * Assigned in getContentView, which the constructor relies on having run during
     * super(context).
     */
    private TextView getCodeButton;
    private View closeButton;
    /**
     * True from sending a code request until its success or failure callback, so repeated taps in
     * between return early.
     */
    private boolean requesting;
    /**
     * Created on the first successful request and reused for later ones.
     */
    private CodeCountdownTimer countDownTimer;

    public VoiceVerifyDialog(Context context) {
        super(context);
        closeButton = findViewById(ViewIds.dialog_standard_iv_close);
        // Taps on the get-code button go through onCloseClicked to requestVoiceCode.
        getCodeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        // requestVoiceCode ignores the tap if a request is already pending.
        requestVoiceCode();
    }

    private void verifyVoiceCode() {
        // Sent exactly as typed, without trimming; the OK listener has already rejected an empty
        // value.
        String code = codeInput.getText().toString();
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("code", code);
        SignedApi.post(ServerUrls.getApiUrl("/u/passport/checkVoiceVerify"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse bean) {
                // Only result 1 closes the dialog, and the server message is toasted either way,
                // so a wrong code leaves the dialog open for another try.
                if (bean.getResult() == 1) {
                    dismiss();
                }
                ChatUtils.showToast(bean.getMsg());
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }
        });
    }

    private void requestVoiceCode() {
        if (requesting) {
            return;
        }
        requesting = true;
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("code_type", "10");
        SignedApi.post(ServerUrls.getApiUrl("/passport/phone_code"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse bean) {
                // Cleared before the result is checked, so a rejected request can be retried
                // immediately.
                requesting = false;
                if (bean.getResult() == 1) {
                    if (countDownTimer == null) {
                        String formatTime = context.getString(StringResourceIds.reg_phone_code_tips_time);
                        // 60000 ms with 1000 ms ticks, and the time-tips string is kept for
                        // onFinish.
                        countDownTimer = new CodeCountdownTimer(formatTime, 60000L, 1000L);
                    }
                    // The button stays unclickable until onFinish, so no new request can start
                    // during the countdown.
                    getCodeButton.setClickable(false);
                    // Restarting the reused timer resets it to the full 60 seconds.
                    countDownTimer.start();
                    ChatUtils.showToast("验证码已语音发送，注意接收");
                } else {
                    ChatUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                requesting = false;
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }
        });
    }

    @Override
    public View.OnClickListener getOkListener() {
        return (v) -> {
            // Empty input only prompts with a toast and sends no request.
            if (TextUtils.isEmpty(codeInput.getText().toString())) {
                ChatUtils.showToast("请输入验证码");
            } else {
                verifyVoiceCode();
            }
        };
    }

    @Override
    public View getContentView() {
        View view = View.inflate(context, LayoutRes.dialog_standard_tips_content_three, null);
        titleText = view.findViewById(ViewIds.dialog_standard_tips_content_three_title);
        codeInput = view.findViewById(ViewIds.dialog_standard_tips_content_three_input);
        getCodeButton = view.findViewById(ViewIds.dialog_standard_tips_content_three_get);
        return view;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_top_gift;
    }

    @Override
    public void show() {
        // Set on every show, so back presses and outside taps never close it. Only a successful
        // verify, or whatever listener a caller gives setCloseListener, can end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.show();
    }


    public void setCloseListener(View.OnClickListener listener) {
        // A null listener or a missing close view leaves the close button's behaviour unchanged.
        if (closeButton != null && listener != null) {
            closeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        }
    }


    public void setTitle(String title) {
        // An empty title is ignored, so the layout's own title remains.
        if (titleText != null && !TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    /**
     * An inner class, so its callbacks can reach getCodeButton directly.
     */
    class CodeCountdownTimer extends CountDownTimer {
        private String text;

        public CodeCountdownTimer(String text, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.text = text;
        }

        @Override
        public void onFinish() {
            getCodeButton.setClickable(true);
            // text is the reg_phone_code_tips_time string, restored as the button label when time
            // runs out.
            getCodeButton.setText(text);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 42500 ms remaining shows "42秒".
            getCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public String getTitleText() {
        return "提交";
    }
}
