/*
 * Shows a notice that the private truth game cannot be played between users of the same gender.
 * getContentView reuses the one-line tips layout with only its title filled, and the OK button
 * just dismisses.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 同性之间不能玩提示
 */
public class SameGenderTipsDialog extends StandardTipsDialog {
    public SameGenderTipsDialog(Context context) {
        super(context);
    }

    /**
     * Adapts dismiss to the View.OnClickListener shape so it can be returned as a method
     * reference.
     */
    private void dismissDialog(View view) {
        dismiss();
    }

    @Override
    public View.OnClickListener getOkListener() {
        return this::dismissDialog;
    }

    @Override
    public View getContentView() {
        View view = View.inflate(context, LayoutRes.dialog_standard_tips_content_one, null);
        TextView title = view.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        TextView content = view.findViewById(ViewIds.dialog_standard_tips_content_one_content);
        title.setText("同性之间不能玩私密真心话哦赶快找个异性一起玩吧");
        title.setLineSpacing(DensityUtil.dp2px(5), 1f);
        // The content line is hidden so the title stands alone, with 5dp of extra line spacing for
        // the wrapped text.
        content.setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.truth_tips_forbidden_dialog_bg;
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }
}
