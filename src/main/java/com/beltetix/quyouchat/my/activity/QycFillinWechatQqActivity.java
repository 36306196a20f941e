/*
 * Collects a WeChat and a QQ contact, requires at least one of them to be non-blank, and posts
 * both to /live/anchor/fillContact along with the auth parameters. The back and submit views share
 * one click handler, wrapped in DotOnclickListener, that dispatches on view id. A progress dialog
 * covers the request and is dismissed on both success and failure; the screen closes only when the
 * server answers 1.
 */
package com.beltetix.quyouchat.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * One step of the anchor application (QycLiveApplyActivity): the applicant leaves a WeChat or QQ
 * number for the staff to reach them. At least one of the two is needed; the apply screen checks
 * again when it resumes.
 */
public class QycFillinWechatQqActivity extends BaseActivity implements View.OnClickListener {

    private EditText wechatInput;
    private EditText qqInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillin_wechat_qq);
        TextView titleView = findViewById(ViewIds.top_title);
        titleView.setText("填写微信/QQ");
        // Both clickable views reach onClick through the same wrapper, so a new button needs its
        // own branch there.
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        wechatInput = findViewById(R.id.fillin_wechat_input);
        qqInput = findViewById(R.id.fillin_qq_input);
        findViewById(R.id.fillin_wechat_qq_submit).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.top_back) {
            finish();
        } else if (view.getId() == R.id.fillin_wechat_qq_submit) {
            // Trimming makes input of only spaces count as empty in the check below, and such
            // input is never sent.
            String wechat = wechatInput.getText().toString().trim();
            String qq = qqInput.getText().toString().trim();
            // Only the case where both are empty is refused. If just one is empty, it is still
            // sent as an empty string under its key.
            if (TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)) {
                ChatUtils.showToast("请填写微信或QQ");
                return;
            }
            submit(wechat, qq);
        }
    }

    private void submit(String wechat, String qq) {
        // Each loading call must be matched by dismissProgressDialog in every callback; both
        // callbacks below do this.
        loading();
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("wechat", wechat);
        map.put("qq", qq);
        SignedApi.post(ServerUrls.getApiUrl("/live/anchor/fillContact"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                // On any result other than 1, the screen stays open with the typed values so the
                // user can correct them and resubmit.
                if (response.getResult() == 1) {
                    ChatUtils.showToast("提交成功");
                    finish();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
