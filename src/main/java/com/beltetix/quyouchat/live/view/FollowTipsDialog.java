package com.beltetix.quyouchat.live.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.util2.GlideImageLoader;

/**
 * Shown to a viewer who has stayed a while without following: the anchor's face and name with a
 * follow button. The button closes the dialog, then runs the caller's follow action.
 */
public class FollowTipsDialog extends Dialog {

    public FollowTipsDialog(Context context, String appface, String nickname, View.OnClickListener followListener) {
        super(context, StyleRes.msDialogTheme);
        setContentView(R.layout.dialog_live_follow_tips);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(true);
        ImageView face = findViewById(R.id.dialog_follow_tips_appface);
        if (!TextUtils.isEmpty(appface)) {
            GlideImageLoader.loadCircleImage(face, appface);
        }
        TextView name = findViewById(R.id.dialog_follow_tips_nickname);
        name.setText(nickname);
        findViewById(R.id.dialog_follow_tips_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_follow_tips_btn).setOnClickListener(v -> {
            dismiss();
            if (followListener != null) {
                followListener.onClick(v);
            }
        });
    }
}
