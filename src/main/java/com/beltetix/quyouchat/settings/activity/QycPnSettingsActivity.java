/*
 * Shows the stored notify state and flips it only after the server accepts the change. Each tap
 * reads the stored value again and asks for its opposite. On result 1 the new value is stored and
 * shown. A refused or failed request stores nothing, so the label keeps the old state and the next
 * tap asks for the same change again.
 */
package com.beltetix.quyouchat.settings.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * Push settings of the message list: whether new private messages are notified. The choice is
 * sent to /pushsetting/set (status "0" on, "1" off, as the other push switches) and kept in the
 * settings store once the server took it.
 */
public class QycPnSettingsActivity extends BaseActivity {

    /**
     * Key in the preferences store; an absent entry counts as on.
     */
    static final String PREF_MSG_NOTIFY = "setting_msg_notify";
    /** The push-setting type of private-message notifications. */
    static final String TYPE_MSG_NOTIFY = "1";

    private TextView notifySwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pn_settings);
        ((TextView) findViewById(R.id.top_title)).setText("消息通知");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        notifySwitch = findViewById(ViewIds.setting_msg_notify);
        showState(isMsgNotifyOn());
        findViewById(ViewIds.setting_msg_notify_layout).setOnClickListener(v -> setMsgNotify(!isMsgNotifyOn()));
    }

    static boolean isMsgNotifyOn() {
        // Defaults to TRUE, so a fresh install reports notifications on until the user turns them
        // off here.
        return (Boolean) AppConfig.getInstance().getPrefs().get(PREF_MSG_NOTIFY, Boolean.TRUE);
    }

    private void showState(boolean on) {
        notifySwitch.setSelected(on);
        notifySwitch.setText(on ? "已开启" : "已关闭");
    }

    private void setMsgNotify(final boolean on) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("type", TYPE_MSG_NOTIFY);
        params.put("status", on ? "0" : "1");
        SignedApi.post(ServerUrls.getApiUrl("/pushsetting/set"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    // Stored only after result 1, so the local value follows what the server
                    // holds.
                    AppConfig.getInstance().getPrefs().put(PREF_MSG_NOTIFY, on);
                    showState(on);
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }
        });
    }
}
