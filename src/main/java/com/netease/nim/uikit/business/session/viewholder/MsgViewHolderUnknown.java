/*
 * Row for a message that no registered holder can draw: it reuses the text layout and shows a
 * fixed notice in place of the message.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;

/**
 * A message this version can't show: a notice in its place.
 */
public class MsgViewHolderUnknown extends MsgViewHolderBase {
    private static final String TIPS = "该版本不支持此类消息，请升级到最新版本";

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        TextView body = findViewById(ViewIds.nim_message_item_text_body);
        // The message's content and attachment are ignored, so every such message shows the same
        // notice.
        body.setText(TIPS);
        setDefaultInfo(body, body);
    }
}
