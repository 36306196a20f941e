/*
 * Changes the current user's nickname. onCreate fills the input with the current nickname from the
 * "nickName" extra. The confirm button trims the input, rejects empty or unchanged values, and
 * posts the new name. Result 1 returns the name to the caller and finishes. Result 100 shows a
 * dialog with the server message and a button that opens the nobility page. Any other result shows
 * the server message as a toast.
 */
package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutIds;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.http.my.UpdateNameResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

public class QycUpdateNickNameActivity extends BaseActivity implements View.OnClickListener {

    private EditText nickNameInput;
    private String originalNickName;// 原昵称
    private String newNickName;// 新昵称


    /**
     * No progress dialog is shown, and a failure or rejection leaves the screen open for another
     * attempt.
     */
    private void updateNickname(String newName) {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("nickname", newName);
        SignedApi.post(ServerUrls.getApiUrl("/account/update_nickname"), map, new JsonHttpResponseHandler(
                UpdateNameResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ChatUtils.showToast("修改成功");
                    Intent data = new Intent();
                    data.putExtra("nickName", newName);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else if (response.getResult() == 100) {
                    CommonDialog dialog = new CommonDialog(QycUpdateNickNameActivity.this);
                    // Back presses and outside taps cannot close the dialog; only its two buttons
                    // can.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setMessage(response.getMsg());
                    dialog.setNegativeButton("知道了", view -> dialog.dismiss());
                    dialog.setPositiveButton("去开通", view -> {
                        dialog.dismiss();
                        LinkRouter.openNobilityPage(QycUpdateNickNameActivity.this);
                    });
                    dialog.show();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == ViewIds.titlebar_cancle_btn) {
            finish();
        } else if (clickId == ViewIds.titlebar_yes_btn) {
            //修改按钮  提交修改
            newNickName = nickNameInput.getText().toString().trim();
            // Both names must be non-empty. An empty original nickname also leads to the
            // nickname_not_null toast, even when a new name was typed.
            if (!TextUtils.isEmpty(newNickName) && !TextUtils.isEmpty(originalNickName)) {
                if (originalNickName.equals(newNickName)) {
                    ChatUtils.showToast("没做任何修改");
                } else {
                    updateNickname(newNickName);
                }
            } else {
                ChatUtils.showToastRes(StringResourceIds.nickname_not_null);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_introduce_nick_name);
        originalNickName = getIntent().getStringExtra("nickName");
        findViewById(ViewIds.titlebar_cancle_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.titlebar_yes_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        TextView title = findViewById(ViewIds.titlebar_title_tv);
        title.setText(ChatUtils.getStringRes(StringResourceIds.nickname));
        nickNameInput = findViewById(ViewIds.activity_update_nickname_et_nickname);
        // The same 16 limit is passed to ChatUtils.limitTextLength as on the remark screen.
        ChatUtils.limitTextLength(nickNameInput, 16);
        nickNameInput.setText(originalNickName);
    }
}
