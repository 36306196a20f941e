/*
 * Shows a standard tips dialog saying silver coins are insufficient, with a header image; the
 * overrides supply StandardTipsDialog with its content view, title image, title text and OK
 * action, and pressing OK dismisses the dialog, then opens the "task" link through LinkRouter.
 */
package com.beltetix.quyouchat.room.view;

import android.content.Context;
import android.view.View;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.media.LinkRouter;

import java.lang.ref.WeakReference;

public class InsufficientCoinDialog extends StandardTipsDialog {
    public InsufficientCoinDialog(Context context) {
        super(context);
    }

    @Override
    public View.OnClickListener getOkListener() {
        return (View v) -> openTaskPage(v);
    }

    private void openTaskPage(View v) {
        dismiss();
        // The context goes in a WeakReference, so LinkRouter can hold it without keeping it alive.
        LinkRouter.handleLink(new WeakReference<>(context), "task", null);
    }

    @Override
    public View getContentView() {
        return StandardTipsDialog.createContentView(context, "银币不足", "快去做任务赚银币吧");
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_guide_im_boy_top;
    }

    @Override
    public String getTitleText() {
        return "做任务赚银币";
    }
}
