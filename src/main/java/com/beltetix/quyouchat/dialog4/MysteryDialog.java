/*
 * Shows a wrap-content dialog with cancel and upgrade buttons, both routed to this dialog's own
 * onClick. Cancel just dismisses it; upgrade dismisses it and starts QycH5WebViewActivity with a
 * title and a URL built from the "/event/royal" path.
 */
package com.beltetix.quyouchat.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.tendcloud.dot.DotOnclickListener;

public class MysteryDialog extends Dialog implements View.OnClickListener {

    private Window window;
    /**
     * Kept from the constructor so that onClick can start the web page activity from it.
     */
    private Context context;
    private TextView cancelView;
    private TextView upgradeView;

    public MysteryDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        window = getWindow();
        window.setContentView(LayoutRes.dialog_mystery);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        cancelView = findViewById(ViewIds.dialog_mystery_cancel);
        upgradeView = findViewById(ViewIds.dialog_mystery_upgrade);

        // Both buttons share this dialog as their handler, passed through
        // DotOnclickListener.getDotOnclickListener, so onClick has to tell them apart by view id.
        cancelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        upgradeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.dialog_mystery_cancel) {
            dismiss();
        } else if (id == ViewIds.dialog_mystery_upgrade) {
            dismiss();
            // The page URL travels under the "hall_master_data" extra key and the title under
            // "title", so the receiving activity has to read these same keys.
            Intent qycH5WebViewActivity = new Intent(context, QycH5WebViewActivity.class);
            qycH5WebViewActivity.putExtra("title", "贵族中心");
            qycH5WebViewActivity.putExtra("hall_master_data", ServerUrls.getApiUrl("/event/royal"));
            context.startActivity(qycH5WebViewActivity);
        }
    }
}
