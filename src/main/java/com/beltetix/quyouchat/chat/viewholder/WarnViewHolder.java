/*
 * Draws a centred message line without an avatar, showing the text of a WarnAttachment and
 * collapsing the line when there is no text.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.attachment.WarnAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

public class WarnViewHolder extends MsgViewHolderBase {

    private TextView warnText;

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_msg_warn_layout;
    }

    @Override
    protected void inflateContentView() {
        warnText = view.findViewById(R.id.im_msg_warn_text);
    }

    @Override
    protected void bindContentView() {
        // The cast requires this holder to be mapped only to WarnAttachment messages. A null
        // attachment, null text or empty text all set the view to GONE, leaving no blank space;
        // non-empty text makes it visible again, which matters because the holder is reused.
        WarnAttachment attachment = (WarnAttachment) message.getAttachment();
        if (attachment != null && !TextUtils.isEmpty(attachment.getMsg())) {
            warnText.setVisibility(View.VISIBLE);
            warnText.setText(attachment.getMsg());
        } else {
            warnText.setVisibility(View.GONE);
        }

    }

}
