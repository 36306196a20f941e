package com.beltetix.quyouchat.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;

/**
 * Tells the sender of a lucky gift that today's lucky-gift limit is reached, with the server's
 * message; the button closes it.
 */
public class LuckGiftLimitDialog extends Dialog {

    public LuckGiftLimitDialog(Context context, String message) {
        super(context, StyleRes.msDialogTheme);
        setContentView(R.layout.dialog_luck_gift_limit);
        TextView tips = findViewById(ViewIds.dialog_luck_gift_limit_tips);
        tips.setText(message);
        findViewById(ViewIds.dialog_luck_gift_limit_btn).setOnClickListener(v -> dismiss());
    }
}
