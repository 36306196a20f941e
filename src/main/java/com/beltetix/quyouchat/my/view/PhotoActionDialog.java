package com.beltetix.quyouchat.my.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;

/**
 * The bottom sheet for one album photo: set as avatar (only when asked for), replace, delete,
 * cancel. Every row's click goes to the listener given to bindActions, which tells them apart by
 * id (pick_appface_h5, pick_image, pick_delete, pick_cancel).
 */
public class PhotoActionDialog extends Dialog {

    public PhotoActionDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        setContentView(R.layout.dialog_photo_action);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(true);
    }

    public void bindActions(boolean showSetAppface, View.OnClickListener listener) {
        findViewById(ViewIds.pick_appface_h5).setVisibility(showSetAppface ? View.VISIBLE : View.GONE);
        for (int id : new int[]{ViewIds.pick_appface_h5, ViewIds.pick_image, ViewIds.pick_delete, ViewIds.pick_cancel}) {
            findViewById(id).setOnClickListener(listener);
        }
    }
}
