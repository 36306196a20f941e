/*
 * Fills the standard tips template with a title image, an OK-button label and a two-line content
 * view that asks the user to replace an unclear or non-self avatar; pressing OK opens the album
 * editing screen and closes the dialog.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity;

/**
 * <pre>
 *     desc   : 更换头像弹窗
 * </pre>
 */
public class ChangeAvatarDialog extends StandardTipsDialog {

    public ChangeAvatarDialog(Context context) {
        super(context);
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.update_head_dialog_gril;
    }

    @Override
    public String getTitleText() {
        return "更换头像";
    }

    @Override
    public View.OnClickListener getOkListener() {
        return this::openAlbum;
    }

    @Override
    public View getContentView() {
        return createContentView(context, "请更换头像",
                "你上传的头像不清晰或不是本人\n建议你更换为本人高清照片");
    }

    /**
     * Uses the inherited context field, which the base constructor assigns before it calls any
     * hook, to start the album activity, then dismisses.
     */
    private void openAlbum(View view) {
        Intent intent = new Intent(context, QycEditUserAlbumActivity.class);
        context.startActivity(intent);
        dismiss();
    }
}
