/*
 * Full-screen dialog with a transparent background that announces a new or renewed noble
 * membership. The constructor sets the content layout and window size, and showNobleTips then
 * fills that layout. It loads a gift image and message, sets a heading by type, shows the level's
 * noble icon, and hands the privileges link to the caller's listener.
 */
package com.beltetix.quyouchat.noble.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.tendcloud.dot.DotOnclickListener;

public class NobleTipsDialog extends Dialog {
    public NobleTipsDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        Window window = this.getWindow();
        if (window != null) {
            // Touching outside the dialog does not dismiss it; the back key is not affected by
            // this call.
            setCanceledOnTouchOutside(false);
            window.setContentView(LayoutRes.dialog_nobel_tips_layout);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setBackgroundDrawableResource(ColorRes.transparent);
            window.setAttributes(params);
        }
    }

    public void showNobleTips(int nobleLevel, String imgUrl, String words, int type, View.OnClickListener clickListener) {

        TextView contentTitle = findViewById(ViewIds.dialog_noble_tips_top_content1);
        findViewById(ViewIds.dialog_noble_tips_top_content2).setVisibility(View.GONE);

        findViewById(ViewIds.dialog_noble_tips_style_two).setVisibility(View.VISIBLE);
        ImageView subGift = findViewById(ViewIds.dialog_noble_tips_style_two_iv);
        TextView subContent = findViewById(ViewIds.dialog_noble_tips_style_two_tv);

        GlideImageLoader.loadImageWithoutPlaceholder(subGift, imgUrl);
        subContent.setText(words);

        ImageView icon = findViewById(ViewIds.dialog_noble_iv);

        // Type 1 builds a congratulation with the level title, type 2 shows a renewal message, and
        // any other type leaves the heading text as the layout or an earlier call set it.
        if(type == 1) {
            contentTitle.setText("恭喜你成为"+ NobleHelper.getNobleTitle(nobleLevel)+"贵族成员");
        } else if(type == 2) {
            contentTitle.setText("续费成功");
        }

        // Levels outside 1 to 8 give resource id 0 here.
        icon.setImageResource(NobleHelper.getNobleIcon(nobleLevel));


        TextView tips = findViewById(ViewIds.dialog_noble_tips_pay) ;
        tips.setText("查看贵族特权");
        tips.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));

        tips = findViewById(ViewIds.dialog_noble_tips_pay_tips) ;
        tips.setText("赠送的金币将发送至您的账户");
    }
}
