/*
 * Shows three prerequisite checks before matching starts: facescore, realperson and realname, read
 * from the GirlVideoMatchStart bean. Each check is a button whose look and action depend on its
 * state code. Codes 2 and 1 give a grey label with no click handler. Any other code makes the
 * button active: tapping it dismisses the dialog and opens the screen for that check. When the
 * window exists, back presses and outside taps do not close the dialog.
 */
package com.beltetix.quyouchat.mission.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthActivity;
import com.beltetix.quyouchat.bean.http.GirlVideoMatchStartResponse;
import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity;
import com.beltetix.quyouchat.my.activity.QycRealnameActivity;
import com.tendcloud.dot.DotOnclickListener;

/**
 * @decs: 女生配对前置检查
 */
public class GirlVideoStartForbiddenDialog extends Dialog {
    /**
     * Used to launch the check screens from button clicks. It stays null when the dialog has no
     * window.
     */
    private Context context;
    /**
     * Passed as the realpersoncomplete extra when the face verification screen opens. It stays 0
     * when the bean is null or the window is missing.
     */
    private int realPersonComplete;

    /**
     * Shows the state of each of the three checks. With a null bean the buttons keep their layout
     * defaults; the close button closes the dialog either way.
     */
    public GirlVideoStartForbiddenDialog(Context context, GirlVideoMatchStartResponse.GirlVideoMatchStart bean) {
        super(context, StyleRes.msDialogTheme);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            this.context = context;
            dialogWindow.setContentView(LayoutRes.dialog_girl_video_start_forbidden);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            if (bean != null) {
                TextView appfaceBtn = findViewById(ViewIds.dialog_girl_vm_appface_btn);
                TextView faceverifyBtn = findViewById(ViewIds.dialog_girl_vm_faceverify_btn);
                TextView realnameBtn = findViewById(ViewIds.dialog_girl_vm_realname_btn);
                realPersonComplete = bean.getRealpersoncomplete();
                setButtonState(appfaceBtn, bean.getFacescore());
                setButtonState(faceverifyBtn, bean.getRealperson());
                setButtonState(realnameBtn, bean.getRealname());
            }
            findViewById(ViewIds.close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GirlVideoStartForbiddenDialog.this.dismiss();
                }
            });
            // With cancelling turned off, only the close button or an active check button
            // dismisses the dialog from the UI.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Maps a state code to the button's look. A code of 2 shows 已完成 and 1 shows 审核中, both on the
     * grey shape with no listener set here. Any other code, including 0 or a negative number, gets
     * the selector background and a click handler. For example, realname = 1 leaves that button
     * inert, while facescore = 0 makes the album button tappable.
     */
    private void setButtonState(TextView btn, int state) {
        if (state == 2) {
            btn.setBackgroundResource(DrawableResources.shape_rect_corners_50_eeeeee);
            btn.setText("已完成");
        } else if (state == 1) {
            btn.setBackgroundResource(DrawableResources.shape_rect_corners_50_eeeeee);
            btn.setText("审核中");
        } else {
            btn.setBackgroundResource(DrawableResources.btn_circle_bg_selector);
            btn.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first in every case. The clicked view's id then
                    // picks the screen: album editing, face auth with the stored
                    // realpersoncomplete value, or real-name verification.
                    dismiss();
                    if (v.getId() == ViewIds.dialog_girl_vm_appface_btn) {
                        context.startActivity(new Intent(context, QycEditUserAlbumActivity.class));
                    } else if (v.getId() == ViewIds.dialog_girl_vm_faceverify_btn) {
                        Intent intent = new Intent(context, QycAppfaceAuthActivity.class);
                        intent.putExtra("realpersoncomplete", realPersonComplete);
                        context.startActivity(intent);
                    } else if (v.getId() == ViewIds.dialog_girl_vm_realname_btn) {
                        QycRealnameActivity.start(context);
                    }
                }
            }));
        }
    }

}
