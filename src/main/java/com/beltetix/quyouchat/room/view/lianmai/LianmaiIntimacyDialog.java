/*
 * Shows a non-cancelable popup with an intimacy level number in two labels, one of which is a link
 * that opens a help page in an in-app web view. The constructor fills the content first and then
 * blocks back-press and outside-touch dismissal, so the link and the confirm button are the only
 * ways to close it.
 */
package com.beltetix.quyouchat.room.view.lianmai;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.tendcloud.dot.DotOnclickListener;

public class LianmaiIntimacyDialog extends Dialog {

    /**
     * Kept so the link's click handler can build and start the web view intent after construction.
     */
    private Context context = null;

    public LianmaiIntimacyDialog(Context context,int level){
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        initContent(level);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initContent(int level) {
        Window window = this.getWindow();
        // When getWindow returns null the whole body is skipped, and the dialog gets neither
        // content nor click listeners.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_lianmai_sweet_tips);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            TextView levelText = findViewById(ViewIds.dialog_lianmai_sweet_tips_num);
            // The level is concatenated into fixed label text with no range check, so level 3 puts
            // the digit 3 into both labels.
            levelText.setText(String.valueOf("密友"+level+"级"));
            TextView tipsText = findViewById(ViewIds.dialog_lianmai_sweet_tips_to);
            tipsText.setText(String.valueOf("如何达到密友"+level+"级 >>"));
            View okText  = findViewById(ViewIds.dialog_lianmai_sweet_tips_btn);
            tipsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,QycH5WebViewActivity.class);
                    // The help page address is built from the API base and passed as a string
                    // extra under the key "hall_master_data".
                    intent.putExtra("hall_master_data", ServerUrls.getApiUrl("/h5b/help/level_intimacy"));
                    context.startActivity(intent);
                    // Dismissed after starting the activity, so the popup is not still over the
                    // room when the user comes back from the help page.
                    LianmaiIntimacyDialog.this.dismiss();
                }
            }));
            okText.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LianmaiIntimacyDialog.this.dismiss();
                }
            }));

        }
    }
}
