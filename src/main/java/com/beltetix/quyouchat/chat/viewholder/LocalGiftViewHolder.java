/*
 * Shows a gift event as a centered row with a title chosen by direction, a name*count line and the
 * gift image loaded with GlideImageLoader. The click listener is attached once at inflate time and
 * reads the giftAttachment field stored by the latest bind. It opens the gift dialog only for
 * received messages, and only when an attachment is stored.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.GiftAttachment;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.tendcloud.dot.DotOnclickListener;

public class LocalGiftViewHolder extends MsgViewHolderBase {
    protected GiftAttachment giftAttachment;
    private TextView titleText;
    private View rootView;
    private TextView msgText;
    private ImageView iconView;

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isReceivedMessage()) {
                // Skips the dialog when no attachment is stored, e.g. before the first bind.
                if (giftAttachment != null) {
                    getAdapter().getEventListener().showGiftMsgDialog(giftAttachment.getGiftUrl(), giftAttachment.getGiftName() + "*" + giftAttachment.getGiftNum(), giftAttachment.getCoinExplain());
                }
            }
        }
    };


    @Override
    protected int getContentResId() {
        return LayoutRes.im_msg_local_gift_layout;
    }

    @Override
    protected void inflateContentView() {
        titleText = findViewById(ViewIds.im_msg_local_gift_title);
        rootView = findViewById(ViewIds.im_msg_local_gift_root);
        msgText = findViewById(ViewIds.im_msg_local_gift_msg);
        iconView = findViewById(ViewIds.im_msg_local_gift_iv);

        rootView.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
    }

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
        giftAttachment = (GiftAttachment) message.getAttachment();

        // The cast above already throws for other types, so this check only skips a null
        // attachment.
        if (giftAttachment instanceof GiftAttachment) {
            // Any direction other than Out, including In, gets the received title.
            if (message.getDirect() == MsgDirectionEnum.Out) {
                titleText.setText("送出礼物");
            } else {
                titleText.setText("收到礼物");
            }
            // E.g. a gift named Rose with count 3 shows Rose*3.
            msgText.setText(giftAttachment.getGiftName() + "*" + giftAttachment.getGiftNum());

            GlideImageLoader.loadImageWithoutPlaceholder(iconView, giftAttachment.getGiftUrl());
        }
    }
}
