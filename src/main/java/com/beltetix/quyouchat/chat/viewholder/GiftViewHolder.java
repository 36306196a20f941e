/*
 * Renders a gift message as a picture on a background card whose side depends on direction, plus a
 * title and a name*count line. bindContentView rewires the background and gift-image constraints
 * on their existing LayoutParams each time, then fills text and image from the GiftAttachment2. A
 * single click listener, attached once at inflate time, reads the giftAttachment field stored by
 * the latest bind and opens the gift dialog only for received messages.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.GiftAttachment2;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.tendcloud.dot.DotOnclickListener;

import app.imageloader.ImageLoaderClient;

public class GiftViewHolder extends MsgViewHolderBase {
    protected GiftAttachment2 giftAttachment;

    /**
     * Reads giftAttachment at click time, so it relies on bindContentView having run; a tap on a
     * sent message does nothing here.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isReceivedMessage()) {
                // The dialog gets the picture, a label such as Rose*2 built from name and count,
                // and the coin explanation text.
                getAdapter().getEventListener().showGiftMsgDialog(giftAttachment.getPic(), giftAttachment.getGiftName() + "*" + giftAttachment.getGiftNum(), giftAttachment.getCoinExplain());
            }

        }
    };
    private ViewGroup layout;
    private ImageView backgroundView;
    private ImageView giftView;
    private TextView infoText;
    private TextView titleText;

    @Override
    protected int getContentResId() {
        return LayoutRes.msg_item_gift;
    }

    @Override
    protected void inflateContentView() {
        layout = (ViewGroup) findView(ViewIds.im_gift_layout);
        backgroundView = (ImageView) findView(ViewIds.im_gift_layout_background);
        giftView = (ImageView) findView(ViewIds.im_gift_layout_gift);
        infoText = findViewById(ViewIds.im_gift_layout_info);
        titleText = findViewById(ViewIds.im_gift_layout_title);

        // Wrapped in DotOnclickListener once here rather than on every bind, since the listener
        // reads its data from the field.
        layout.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
    }

    @Override
    public boolean isDefaultPadding() {
        return false;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void bindContentView() {

        String pic = "";
        String giftName = "";
        if (isReceivedMessage()) {
            backgroundView.setImageResource(DrawableResources.icon_im_gift_left);

            // Existing params are edited in place, so the opposite side's constraint is set to
            // UNSET; otherwise a row recycled from the other direction would keep both anchors.
            ConstraintLayout.LayoutParams backgroundLP = (ConstraintLayout.LayoutParams) backgroundView.getLayoutParams();
            backgroundLP.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            backgroundLP.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            backgroundView.setLayoutParams(backgroundLP);

            ConstraintLayout.LayoutParams giftLP = (ConstraintLayout.LayoutParams) giftView.getLayoutParams();
            giftLP.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            giftLP.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            // The gift image is anchored only to the background, never to the parent, so it
            // follows whichever side the background took.
            giftLP.leftToRight = ViewIds.im_gift_layout_background;
            giftLP.rightToRight = ViewIds.im_gift_layout_background;
            giftView.setLayoutParams(giftLP);

        } else {
            backgroundView.setImageResource(DrawableResources.icon_im_gift_right);

            ConstraintLayout.LayoutParams backgroundLP = (ConstraintLayout.LayoutParams) backgroundView.getLayoutParams();
            backgroundLP.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            backgroundLP.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            backgroundView.setLayoutParams(backgroundLP);

            ConstraintLayout.LayoutParams giftLP = (ConstraintLayout.LayoutParams) giftView.getLayoutParams();
            giftLP.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            giftLP.rightToLeft = ViewIds.im_gift_layout_background;
            giftLP.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            giftLP.leftToLeft = ViewIds.im_gift_layout_background;
            giftView.setLayoutParams(giftLP);
        }


        giftAttachment = (GiftAttachment2) message.getAttachment();
        // pic and giftName stay empty unless both are present, e.g. a gift with a name but no
        // picture shows no image and an info line of just * and the count.
        if (!TextUtils.isEmpty(giftAttachment.getPic()) && !TextUtils.isEmpty(giftAttachment.getGiftName())) {
            pic = giftAttachment.getPic();
            giftName = giftAttachment.getGiftName();
        }

        // When pic is empty, nothing is loaded and giftView is cleared, so it does not keep the
        // image it showed before.
        if (!TextUtils.isEmpty(pic)) {
            // Loads the attachment's picture through loadWebp with a new ImageLoaderClient on each
            // bind.
            new ImageLoaderClient().loadWebp(giftView, giftAttachment.getPic());
        } else {
            giftView.setImageDrawable(null);
        }
        infoText.setText(giftName + "*" + giftAttachment.getGiftNum());

        // The title depends only on direction, not on the attachment.
        if (isReceivedMessage()) {
            titleText.setText("TA送的礼物");
        } else {
            titleText.setText("送给TA的礼物");
        }
    }

    /**
     * Only delegates to the base class and adds no behavior.
     */
    @Override
    protected void onItemClick() {
        super.onItemClick();
    }
}
