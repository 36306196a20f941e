/*
 * Shows a centered tip line whose text and tap action both come from MsgSpans.factory, keyed by
 * the TipsAttachment's tips type and, for the text, its ext data.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;

import cn.iwgang.simplifyspan.view.NetTextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.TipsAttachment;
import com.beltetix.quyouchat.chat.span.MsgSpans;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.tendcloud.dot.DotOnclickListener;

public class GiftTipsViewHolder extends MsgViewHolderBase {

    private NetTextView tipsText;

    @Override
    protected int getContentResId() {
        return LayoutRes.im_msg_hello_gift_tips_layout;
    }

    @Override
    protected void inflateContentView() {
        // Uses the same layout and view id as HelloGiftTipsViewHolder, which fills the view with
        // fixed text instead.
        tipsText = (NetTextView) findView(ViewIds.im_msg_hello_gift_tips_nettextview);
    }

    /**
     * These four flags are constants, not per-message; HelloGiftTipsViewHolder and
     * LocalGiftViewHolder return the same values.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    public boolean isFillScreen() {
        return true;
    }

    @Override
    protected void bindContentView() {

        // The cast requires a TipsAttachment; binding any other attachment type throws here.
        TipsAttachment attachment = (TipsAttachment) message.getAttachment();
        SpannableStringBuilder builder = MsgSpans.factory.buildMessageText(attachment.getTipsType(), attachment.getExt());
        // A null builder clears the text from the previous bind on this recycled view.
        if (builder != null) {
            tipsText.setText(builder);
        } else {
            tipsText.setText(null);
        }

        // The listener is built from tipsText's own context and the tips type only; ext plays no
        // part in it.
        View.OnClickListener clickListener = MsgSpans.factory.createClickListener(tipsText.getContext(), attachment.getTipsType());
        // A null listener clears any listener from an earlier bind, so the row does not
        // respond to a click from another tip type.
        if (clickListener != null) {
            tipsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
        } else {
            tipsText.setOnClickListener(null);
        }

    }
}
