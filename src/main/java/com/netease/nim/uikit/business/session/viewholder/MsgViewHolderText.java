/*
 * Row for a text message. Binding finds the body TextView, sets its padding and alignment by
 * direction, wires click and long-click, then renders the display text with emoji faces as image
 * spans aligned to the bottom.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.style.ImageSpan;
import android.view.Gravity;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * A text message.
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView bodyTextView;

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        // Looked up on every bind, so the field refers to the view of the row currently being
        // bound.
        bodyTextView = findViewById(ViewIds.nim_message_item_text_body);
        layoutDirection();
        bodyTextView.setOnClickListener(v -> onItemClick());
        bodyTextView.setOnLongClickListener(longClickListener);
        MoonUtil.identifyFaceExpression(context, bodyTextView, getDisplayText(), ImageSpan.ALIGN_BOTTOM);
    }

    protected void layoutDirection() {
        // Padding is 12dp horizontally and 8dp vertically, converted to pixels for this screen.
        int h = ScreenUtil.dip2px(12);
        int v = ScreenUtil.dip2px(8);
        bodyTextView.setPadding(h, v, h, v);
        // Received messages align to the start and sent ones to the end; both are vertically
        // centered.
        bodyTextView.setGravity(Gravity.CENTER_VERTICAL | (isReceivedMessage() ? Gravity.START : Gravity.END));
        setDefaultInfo(bodyTextView, bodyTextView);
    }

    /**
     * Subclasses override this to show text other than the raw content; the emoji rendering above
     * applies to whatever it returns.
     */
    protected String getDisplayText() {
        return message.getContent();
    }
}
