/*
 * Offers two toggles for who may message the user; show draws each one and the app preferences
 * store both. The verified-only toggle asks the server first and writes its preference and redraws
 * only after a result of 1, so the screen never shows a state the server refused. The
 * anti-harassment toggle is local and flips at once. Both read their current state through
 * getFlag, which falls back to off.
 */
package com.beltetix.quyouchat.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * Conversation (anti-harassment) settings: take private messages only from verified users (a
 * server setting, /pushsetting/set type 30, status "0" on / "1" off) and whether the
 * anti-harassment prompt is shown (the "boy_anti_infest" preference the prompt itself writes).
 */
public class QycConversationActivity extends BaseActivity {

    /**
     * Keeps a local copy of the server setting, used only to draw the toggle and to work out the
     * next value to request.
     */
    static final String PREF_VERIFIED_ONLY = "conversation_verified_only";
    static final String PREF_ANTI_HARASS = "boy_anti_infest";

    private TextView verifiedOnlyText;
    private TextView antiHarassText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_settings);
        ((TextView) findViewById(R.id.top_title)).setText("防骚扰设置");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        verifiedOnlyText = findViewById(R.id.conversation_verified_only);
        antiHarassText = findViewById(R.id.conversation_anti_harass);
        show(verifiedOnlyText, getFlag(PREF_VERIFIED_ONLY, false));
        show(antiHarassText, getFlag(PREF_ANTI_HARASS, false));
        // Requests the opposite of the stored value. A second tap before the reply still sees the
        // old value and asks for the same change again.
        verifiedOnlyText.setOnClickListener(v -> setVerifiedOnly(!getFlag(PREF_VERIFIED_ONLY, false)));
        antiHarassText.setOnClickListener(v -> {
            boolean on = !getFlag(PREF_ANTI_HARASS, false);
            AppConfig.getInstance().getPrefs().put(PREF_ANTI_HARASS, on);
            show(antiHarassText, on);
        });
    }

    /**
     * Returns def whenever the stored value is not a Boolean, null included, so an entry of
     * another type reads as the default instead of failing the cast.
     */
    private static boolean getFlag(String key, boolean def) {
        Object v = AppConfig.getInstance().getPrefs().get(key, def);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    private static void show(TextView view, boolean on) {
        view.setSelected(on);
        // The label is the view's tag plus an on or off suffix. The base text comes from the tag
        // rather than the current text, so repeated calls never stack suffixes.
        view.setText(view.getTag() + (on ? "(已开启)" : "(已关闭)"));
    }

    private void setVerifiedOnly(final boolean on) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("type", "30");
        // The server's status runs opposite to the toggle: on sends "0" and off sends "1".
        params.put("status", on ? "0" : "1");
        SignedApi.post(ServerUrls.getApiUrl("/pushsetting/set"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 counts as accepted. Any other result keeps the old preference and
                // the old drawing and shows the server's message.
                if (response.getResult() == 1) {
                    AppConfig.getInstance().getPrefs().put(PREF_VERIFIED_ONLY, on);
                    show(verifiedOnlyText, on);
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
