/*
 * Shows a non-cancelable image popup built from a DialogAlertResponse alert. Tapping the image
 * reports the click and follows the alert's link when it has a uri type, then closes the popup.
 * The close view only closes it. The cancel flags are set in show, so they apply on every show.
 */
package com.beltetix.quyouchat.mission.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.DialogAlertResponse;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.analytics2.BannerEvents;

import java.lang.ref.WeakReference;

public class NightTipsDialog extends Dialog{

    public NightTipsDialog(Context context, DialogAlertResponse.Alert alert) {
        super(context, StyleRes.msDialogTheme);
        Window mWindow = getWindow();
        // Without a window the constructor returns early, so no content view or listeners are set.
        if (mWindow == null) {
            return;
        }
        mWindow.setContentView(LayoutRes.dialog_mission_night_tips);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);

        ImageView imageView = findViewById(ViewIds.dialog_mission_night_tips_img);
        View closeView = findViewById(ViewIds.dialog_mission_night_tips_close);
        // With an empty image URL nothing is loaded, but the image view still takes taps.
        if (!TextUtils.isEmpty(alert.getImg())) {
            GlideImageLoader.loadImageWithPlaceholder(imageView, alert.getImg(), ColorRes.transparent);
        }
        // 点击
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap with an empty uri type just closes the popup, with no report and no
                // navigation.
                if (!TextUtils.isEmpty(alert.getUri_type())) {
                    BannerEvents.reportHomePopupClick(alert.getImg());
                    // The link handler gets a new weak reference to the constructor's context,
                    // along with the alert's uri type and parameter.
                    LinkRouter.handleLink(new WeakReference<Context>(context), alert.getUri_type(),alert.getUri_param());
                }
                dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.show();
    }
}
