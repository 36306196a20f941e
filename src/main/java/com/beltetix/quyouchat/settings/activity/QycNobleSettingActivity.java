/*
 * Wires the two dress-up rows to the same screen and keeps the invisible switch in step with the
 * server. onCreate attaches the change listener before loadStealth runs. Every change the code
 * makes itself goes through bindStealth, whose binding flag tells the listener not to send that
 * change back. A tap by the user goes to saveStealth, which leaves the switch as tapped and flips
 * it back only when the request fails or the server answers with a result other than 1.
 */
package com.beltetix.quyouchat.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.IntResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.noble.activity.QycNobleDressUpActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * 贵族权益: the chat background and message bubble rows open the dress-up screen; the invisible
 * switch (enter rooms unseen) is read from and saved to the server (/nobility/stealth,
 * /nobility/setStealth). A refused change puts the switch back.
 */
public class QycNobleSettingActivity extends BaseActivity {

    private CheckBox invisibleSwitch;
    /**
     * True only while bindStealth sets the switch; setChecked calls the listener synchronously, so
     * the listener sees the flag set.
     */
    private boolean binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noble_setting);
        ((TextView) findViewById(R.id.top_title)).setText("贵族权益");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        findViewById(ViewIds.settings_vip_chat_bg).setOnClickListener(v ->
                startActivity(new Intent(this, QycNobleDressUpActivity.class)));
        findViewById(ViewIds.settings_vip_msg_bubble).setOnClickListener(v ->
                startActivity(new Intent(this, QycNobleDressUpActivity.class)));
        invisibleSwitch = findViewById(ViewIds.settings_vip_invisible);
        invisibleSwitch.setOnCheckedChangeListener((button, checked) -> {
            // Skips changes made by bindStealth, so showing the server's value or undoing a
            // refused change does not post another request.
            if (!binding) {
                saveStealth(checked);
            }
        });
        loadStealth();
    }

    private void bindStealth(boolean on) {
        binding = true;
        invisibleSwitch.setChecked(on);
        binding = false;
    }

    private void loadStealth() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/nobility/stealth"), params, new JsonHttpResponseHandler(IntResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    // Data 1 means invisible is on and any other value shows it off; a result
                    // other than 1 leaves the switch in its layout state.
                    bindStealth(((IntResponse) response).getData() == 1);
                }
            }
        });
    }

    private void saveStealth(final boolean on) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("stealth", on ? "1" : "0");
        SignedApi.post(ServerUrls.getApiUrl("/nobility/setStealth"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showNetworkUnstableToast();
                // Restores the state from before the tap without a new request, since bindStealth
                // holds the listener off.
                bindStealth(!on);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() != 1) {
                    ChatUtils.showToast(response.getMsg());
                    bindStealth(!on);
                }
            }
        });
    }
}
