/*
 * Tip dialog telling the user that a voice or video call is not yet allowed between the two users.
 * The constructor fills the title and body from the call type into the views that getContentView
 * looked up. The confirm button only dismisses the dialog.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;

public class ChatRestrictDialog extends StandardTipsDialog {
    /**
     * Neither field has an initializer. getContentView assigns them, and a field initializer would
     * run after super(context) returns, overwriting any value set during that call.
     */
    private TextView titleView;
    private TextView contentView;

    public ChatRestrictDialog(Context context, CallType callType) {
        super(context);
        // Only AUDIO and VIDEO set text; any other call type keeps the layout's own text. Audio
        // needs close-friend level 1 and video needs level 2.
        if (callType == CallType.AUDIO) {
            titleView.setText("暂时无法语音聊天");
            contentView.setText("你们需要达到密友1级才能语音聊天。赶快换个角度试试吧！");
        } else if (callType == CallType.VIDEO) {
            titleView.setText("暂时无法视频聊天");
            contentView.setText("你们需要达到密友2级才能视频聊天。赶快换个角度试试吧！");
        }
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
        titleView = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        this.contentView = contentView.findViewById(ViewIds.dialog_standard_tips_content_one_content);
        return contentView;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.no_chat_voice;
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }
}
