/*
 * Builds a wrap-content dialog showing three numbered tips, each with key phrases colored #ff3473
 * through Html.fromHtml markup. The close button dismisses it.
 */
package com.beltetix.quyouchat.mission.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;

/**
 * @decs:  女生端配对等待提示
 */
public class GirlVideoMatchTipsDialog extends Dialog {

    public GirlVideoMatchTipsDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        // Every step below needs the window, so a null window leaves an empty dialog with no
        // content and no close handler.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(LayoutRes.dialog_girl_video_match_tips);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            TextView tips1 = findViewById(ViewIds.dialog_girl_video_match_tips1);
            TextView tips2 = findViewById(ViewIds.dialog_girl_video_match_tips2);
            TextView tips3 = findViewById(ViewIds.dialog_girl_video_match_tips3);
            // Html.fromHtml turns each font tag into a color span, so only the wrapped phrases
            // show in #ff3473 while the rest keeps the layout's text color.
            tips1.setText(Html.fromHtml("1.开启配对后，<font color='#ff3473'>在线男生会看到你</font>，喜欢你的话，会邀请你语音/视频聊天啦！"));
            tips2.setText(Html.fromHtml("2.配对中保持<font color='#ff3473'>优雅坐姿</font>，可提高被男生邀请概率！"));
            tips3.setText(Html.fromHtml("3.禁止<font color='#ff3473'>涉黄/诱惑/不露脸/躺着趴着！</font>一旦被巡查到，将<font color='#ff3473'>关闭权限</font>并酌情<font color='#ff3473'>封号</font>处理。"));
            findViewById(ViewIds.close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GirlVideoMatchTipsDialog.this.dismiss();
                }
            });
        }
    }

}
