/*
 * Sets the title and lets back finish the screen, then wires three rows through LinkRouter. Two of
 * them open web pages at server API paths: a fixed help path and the recharge-protocol path that
 * ServerUrls supplies. The third opens customer service.
 */
package com.beltetix.quyouchat.settings.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;

/**
 * Help centre: the common questions page, the recharge agreement and customer service.
 */
public class QycHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ((TextView) findViewById(R.id.top_title)).setText("帮助中心");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        findViewById(R.id.help_faq).setOnClickListener(v ->
                LinkRouter.openH5Page(this, "常见问题", ServerUrls.getApiUrl("/h5/guide/help"), true, false));
        // The recharge path comes from ServerUrls rather than a literal and is turned into a full
        // URL by getApiUrl, like the help page.
        findViewById(R.id.help_recharge_protocol).setOnClickListener(v ->
                LinkRouter.openH5Page(this, "充值协议", ServerUrls.getApiUrl(ServerUrls.getRechargeProtocolPath()), true, false));
        findViewById(R.id.help_service).setOnClickListener(v -> LinkRouter.openCustomService(this));
    }
}
