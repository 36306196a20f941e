/*
 * Tips dialog built on StandardTipsDialog that supplies a fixed two-line title, a header image and
 * an OK handler that closes it, with the content line hidden. The constructor adds 10 dp of top
 * margin to the base layout's customizable area. setButtonListener lets a caller put its own
 * handler on okButton.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

public class TopicTipsDialog extends StandardTipsDialog {

    public TopicTipsDialog(Context context) {
        super(context);
        View layout = findViewById(ViewIds.dialog_standard_layout_customize);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // dp2px turns the 10 dp into pixels for the current screen density.
        layoutParams.topMargin = DensityUtil.dp2px(10);
        layout.setLayoutParams(layoutParams);
    }

    private void onConfirmClicked(View view) {
        dismiss();
    }

    /**
     * The OK handler only dismisses this dialog.
     */
    @Override
    public View.OnClickListener getOkListener() {
        return (view) -> onConfirmClicked(view);
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }

    /**
     * Inflates the one-line tips layout, sets the two-line title with 10 dp of extra line spacing
     * and hides the second text, so only the title shows.
     */
    @Override
    public View getContentView() {
        View view = View.inflate(context, LayoutRes.dialog_standard_tips_content_one, null);
        TextView title = view.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        TextView content = view.findViewById(ViewIds.dialog_standard_tips_content_one_content);
        title.setText("趣味话题，挑战脑洞大开的话题\n轻松消灭无聊");
        title.setLineSpacing(DensityUtil.dp2px(10), 1);
        content.setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_huati_tips_top;
    }

    /**
     * Wraps the caller's listener with DotOnclickListener, like the other click handlers here, and
     * sets it directly on okButton.
     */
    public void setButtonListener(View.OnClickListener listener) {
        okButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
    }
}
