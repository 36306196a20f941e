/*
 * Loads the configured invitation URL into a WebView and passes the share button's click to
 * LinkRouter with the link "invite_share".
 */
package com.beltetix.quyouchat.settings.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.media.LinkRouter;

import java.lang.ref.WeakReference;

/**
 * 邀请有礼: the invitation page (the "invite_url" the server configured) and a button that asks
 * the server for the share content and opens the share dialog (link "invite_share").
 */
public class QycInvitationFridensAcitivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friends);
        ((TextView) findViewById(R.id.top_title)).setText("邀请有礼");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.invitation_friends_web);
        // Read from prefs with an empty default; when it is empty, the WebView is left unloaded
        // and blank.
        String inviteUrl = (String) AppConfig.getInstance().getPrefs().get("invite_url", "");
        if (!TextUtils.isEmpty(inviteUrl)) {
            // JavaScript is turned on only when there is a page to load.
            webView.getSettings().setJavaScriptEnabled(true);
            // With a WebViewClient set, links clicked in the page open inside this WebView instead
            // of being passed to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(inviteUrl);
        }
        // handleLink receives the context wrapped in a WeakReference.
        findViewById(R.id.invitation_friends_share).setOnClickListener(v ->
                LinkRouter.handleLink(new WeakReference<Context>(this), "invite_share", "1"));
    }
}
