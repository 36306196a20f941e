/*
 * Tips dialog telling the user their live stream was cut off by online inspection, with a stop
 * icon in the header and a large pink reason line. getContentView builds the content and keeps the
 * reason TextView, so setTip can later change the reason and replace the OK action; until then OK
 * only dismisses.
 */
package com.beltetix.quyouchat.room.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.tendcloud.dot.DotOnclickListener;

public class StopLiveDialog extends StandardTipsDialog {

    /**
     * Set only inside getContentView; setTip needs it non-null, so the content must have been
     * built before setTip is called.
     */
    private TextView contentTextView;

    public StopLiveDialog(Context context) {
        super(context);
    }

    @Override
    public View.OnClickListener getOkListener() {
        return (View v) -> onConfirmClick(v);
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    public View getContentView() {
        View contentView = View.inflate(context, LayoutRes.dialog_standard_tips_content_one, null);
        TextView titleTextView = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        this.contentTextView = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_content);

        titleTextView.setText("在线巡查已切断你的直播");
        contentTextView.setText("涉黄直播");
        contentTextView.setTextColor(Color.parseColor("#FC5C9C"));
        contentTextView.setTextSize(20);

        return contentView;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.room_stop_live_icon;
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }

    /**
     * A null or empty tip keeps the current reason text. The listener replaces whatever okButton
     * had, so OK no longer dismisses unless clickListener does.
     */
    public void setTip(String tip, View.OnClickListener clickListener) {
        if (!TextUtils.isEmpty(tip)) {
            contentTextView.setText(tip);
        }
        okButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
    }


}
