package com.beltetix.quyouchat.live.view;

import android.app.Dialog;
import android.content.Context;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;

/**
 * The rules a new anchor reads before the first broadcasts; closed with its button.
 */
public class StartLiveTipsDialog extends Dialog {

    public StartLiveTipsDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        setContentView(R.layout.dialog_start_live_tips);
        setCancelable(true);
        findViewById(ViewIds.dialog_live_tips_close).setOnClickListener(v -> dismiss());
    }
}
