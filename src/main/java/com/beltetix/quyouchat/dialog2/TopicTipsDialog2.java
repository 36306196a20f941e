/*
 * Tip dialog with a fixed advice title, an optional body and a confirm button that only dismisses.
 * The constructor fills the body view that getContentView looked up, hiding it when content is
 * null. It cannot be cancelled by the back key or an outside tap.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;

public class TopicTipsDialog2 extends StandardTipsDialog {
    /**
     * Left without an initializer because getContentView assigns it, and an initializer would run
     * after super(context) returns and overwrite that value.
     */
    private TextView contentText;

    public TopicTipsDialog2(Context context, String content) {
        super(context);

        if (content != null) {
            contentText.setText(content);
        } else {
            contentText.setVisibility(View.GONE);
        }
        // With back and outside taps ignored, the confirm button is the only way to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    public View.OnClickListener getOkListener() {
        return this::onConfirmClick;
    }

    @Override
    public View getContentView() {
        View contentView = View.inflate(context, LayoutRes.dialog_standard_tips_content_one, null);
        TextView titleText = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        contentText = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_content);

        titleText.setText("老司机经验：深度聊1个话题效果好于频繁换话题哦！");

        return contentView;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_huati_tips_top;
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }
}
