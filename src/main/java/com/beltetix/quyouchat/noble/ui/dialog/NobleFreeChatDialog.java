/*
 * Tips dialog telling the user that the other party is a noble of a given level and may chat by
 * text for free. The level's title is spliced into the message. The confirm listener only
 * dismisses the dialog. The content view reuses the one-line standard tips layout with its second
 * text hidden.
 */
package com.beltetix.quyouchat.noble.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.noble.NobleHelper;

public class NobleFreeChatDialog extends StandardTipsDialog {

    private TextView tipsText2;
    private int nobleLevel;

    public NobleFreeChatDialog(Context context, int level) {
        super(context);
        nobleLevel = level;


        String tips = "对方为"+NobleHelper.getNobleTitle(nobleLevel)+"用户,享受免费文字畅聊";
        // tipsText2 is assigned only in getContentView, so this line depends on that method having
        // run inside super(context); if it has not, the field is still null here.
        tipsText2.setText(tips);
    }


    @Override
    public View.OnClickListener getOkListener() {
        return v -> onConfirmClick(v);
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    public View getContentView() {

        View contentView = View.inflate(context, LayoutRes.dialog_standard_tips_content_one,null);

        tipsText2 = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_title);

        View mTv = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_content);
        mTv.setVisibility(View.GONE);

        tipsText2.setTextColor(getContext().getResources().getColor(ColorRes.black_light_333333));

        return contentView;
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_noble_free_chat;
    }
}
