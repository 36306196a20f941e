/*
 * Edits the remark name the current user keeps for another user. onCreate reads the nickname, the
 * existing remark and the target uid from the intent. initView shows the nickname as the hint and
 * the remark as editable text, with the cursor at its end, then raises the keyboard after a short
 * delay. Saving posts the remark to the server, where an empty string clears it. On success the
 * new value is handed back to the caller through setResult, stored in FriendShipManager, and the
 * screen finishes.
 */
package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutIds;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.friendship.FriendShipManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

public class QycSetRemarkNameActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;//标题
    private RelativeLayout backView;
    private TextView saveView;
    private EditText nameInput;
    private String nickname;
    private String remarkName;
    private String uid;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The parameter shadows the remarkName field, so the typed value, not the one from the intent,
     * is sent, returned and cached. A null or empty name is sent as "". On failure the screen
     * stays open so the user can retry.
     */
    public void saveRemark(String remarkName) {
        loading();
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("tuid", uid);
        if (!TextUtils.isEmpty(remarkName)) {
            map.put("remarkname", remarkName);
        } else {
            map.put("remarkname", "");
        }
        SignedApi.post(ServerUrls.getApiUrl("/social/friend/remark"),
                map, new JsonHttpResponseHandler(HttpBaseResponse.class) {

                    @Override
                    public void onFailure(Throwable error) {
                        ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                        QycSetRemarkNameActivity.this.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        QycSetRemarkNameActivity.this.dismissProgressDialog();
                        // Result 1 means the server accepted the remark. The caller then receives
                        // it under the "remarkname" extra, and the local friend cache is updated
                        // to the same value before finishing.
                        if (response.getResult() == 1) {
                            ChatUtils.showToast("保存成功");
                            Intent data = new Intent();
                            data.putExtra("remarkname", remarkName);
                            setResult(Activity.RESULT_OK, data);
                            FriendShipManager.getInstance().setRemarkName(uid, remarkName);

                            finish();
                        } else {
                            ChatUtils.showToast(response.getMsg());
                        }
                    }

                });
    }

    public void initView() {
        titleText = findViewById(ViewIds.top_title);
        titleText.setText("备注名");

        backView = findViewById(ViewIds.top_back);
        backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        saveView = findViewById(ViewIds.top_right_text);
        saveView.setText("保存");
        saveView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        nameInput = findViewById(ViewIds.remarkname_text);
        ChatUtils.limitTextLength(nameInput,16);
        // The nickname appears as the hint only when the field is empty, showing what is displayed
        // if no remark is set.
        if (!TextUtils.isEmpty(nickname)) {
            nameInput.setHint(nickname);
        } else {
            nameInput.setHint("");
        }

        if (!TextUtils.isEmpty(remarkName)) {
            nameInput.setText(remarkName);
            // Puts the cursor after the existing remark so typing appends to it.
            nameInput.setSelection(remarkName.length());
        } else {
            nameInput.setText("");
        }

        nameInput.setFocusable(true);
        nameInput.setFocusableInTouchMode(true);
        nameInput.requestFocus();
        nameInput.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        // The keyboard is requested 300 ms later instead of immediately, after the focus request
        // above.
        nameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatUtils.toggleKeyboard(true, QycSetRemarkNameActivity.this, nameInput);
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.top_right_text) {
            String remarkName = nameInput.getText().toString();
            if (TextUtils.isEmpty(remarkName)) {
                remarkName = "";
            }
            saveRemark(remarkName);
        } else if (id == ViewIds.remarkname_text) {
            nameInput.requestFocus();
            String temp = nameInput.getText().toString();
            if (!TextUtils.isEmpty(temp)) {
                nameInput.setSelection(temp.length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_remarkname);
        nickname = getIntent().getStringExtra("nickname");
        remarkName = getIntent().getStringExtra("remarkname");
        uid = getIntent().getStringExtra("uid");
        initView();
    }
}
