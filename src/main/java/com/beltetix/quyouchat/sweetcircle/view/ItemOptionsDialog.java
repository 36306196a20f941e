/*
 * Builds a bottom-anchored, full-width options sheet. The given userId is compared with the string
 * form of AppConfig's getGender() value to decide which actions appear: either delete alone, or
 * the noun and report actions. The close button only dismisses. The caller then hands one click
 * listener to setOptionListener, and that listener is shared by all three action views.
 */
package com.beltetix.quyouchat.sweetcircle.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.tendcloud.dot.DotOnclickListener;

/**
 *  dialog options for item
 *
 */
public class ItemOptionsDialog extends Dialog {

    /**
     * Action rows looked up from the inflated layout. They stay null if the dialog has no window.
     */
    private View deleteView;
    private View nounView;
    private View reportView;

    public ItemOptionsDialog(Context context, String userId) {
        super(context, StyleRes.DialogStyleBottom);
        Window window = getWindow();
        if(window != null) {
            window.setContentView(LayoutRes.dialog_sweet_circle_item_options_layout);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);
            nounView = findViewById(ViewIds.dialog_sweet_circle_item_options_noun);
            reportView =  findViewById(ViewIds.dialog_sweet_circle_item_options_report);
            deleteView =findViewById(ViewIds.dialog_sweet_circle_item_options_delete);
            View close = findViewById(ViewIds.dialog_close_btn);
            // A match leaves only the delete action visible. Any other userId shows the noun and
            // report actions and hides delete.
            if(userId.equals(AppConfig.getInstance().getGender() + "")){
                nounView.setVisibility(View.GONE);
                reportView.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
            } else {
                nounView.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.GONE);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }
    }

    /**
     * All three views get the same listener, so the caller tells them apart by the clicked view.
     * This depends on the constructor having found the views, which needs a non-null window.
     */
    public void setOptionListener(View.OnClickListener listener) {
        nounView.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        reportView.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        deleteView.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
    }
}
