/*
 * Modal notice listing the top rates for text, voice and video chat, with a checkbox and two
 * buttons. The main button opens an in-app web page through QycH5WebViewActivity and closes the
 * dialog. The close button just closes it. Either button first sends a push setting to the server
 * when the checkbox is ticked. Back and outside taps are turned off, so from the user's side only
 * these buttons close it.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

public class IncomeGirlDialog extends Dialog {

    public IncomeGirlDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        Window window = getWindow();
        // All setup, including the non-cancelable flags, happens only when the dialog has a
        // window.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_income_girl);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            TextView tv_img = findViewById(ViewIds.dialog_income_girl_text);
            TextView tv_yuyin = findViewById(ViewIds.dialog_income_girl_voice);
            TextView tv_shipin = findViewById(ViewIds.dialog_income_girl_video);
            // Html.fromHtml colours the amount part of each line through the font tag.
            tv_img.setText(Html.fromHtml("文字聊天最高可得 <font color='#ff156a'>0.15元/句</font>"));
            tv_yuyin.setText(Html.fromHtml("语音聊天最高可得 <font color='#ff156a'>1元/分钟</font>"));
            tv_shipin.setText(Html.fromHtml("视频聊天最高可得 <font color='#ff156a'>1.5元/分钟</font>"));
            // Both click handlers capture it and read its state at click time, not when the dialog
            // opens.
            CheckBox checkBox = findViewById(ViewIds.dialog_income_girl_checkbox);
            findViewById(ViewIds.dialog_income_girl_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        setPushSetting();
                    }
                    // The page URL built by ServerUrls goes in the hall_master_data extra,
                    // together with a fixed title.
                    Intent intent = new Intent(context, QycH5WebViewActivity.class);
                    intent.putExtra("hall_master_data", ServerUrls.getApiUrl("/event/newcomerHtmlJump/page1"));
                    intent.putExtra("title", "教你赚钱");
                    context.startActivity(intent);
                    dismiss();
                }
            });
            findViewById(ViewIds.dialog_income_girl_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        setPushSetting();
                    }
                    dismiss();
                }
            });
            // With both set to false, neither back nor a tap outside closes the dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Posts the auth params plus type 21 and status 1 to the push-setting endpoint. The reply is
     * not acted on and a failure is ignored, so the dialog closes whether or not the setting was
     * saved.
     */
    public void setPushSetting() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("type", "21");
        params.put("status", "1");
        SignedApi.post(ServerUrls.getApiUrl("/pushsetting/set"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                response.getResult();
            }

            @Override
            public void onFailure(Throwable e) {

            }

        });
    }
}
