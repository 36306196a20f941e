/*
 * Shows text from a NoticeAttachment inside a store message view, with a small source label next
 * to it. bindContentView looks up the store view, applies the bubble info to it and places the
 * label on the message side with a 15dp side margin and a -5dp top margin. It also sets the label
 * text, sends clicks and long clicks to the holder's item handlers and shows the filtered
 * attachment text. The two setBubbleCallback overrides only set the store view's padding, and both
 * background methods return 0.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.store.widget.DTStoreMessageView;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.attachment.NoticeAttachment;
import com.beltetix.quyouchat.filter.TextCodec;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

public class TextFromViewHolder extends MsgViewHolderBase {
    /**
     * storeView is found in bindContentView rather than at inflation, so layoutDirection and both
     * setBubbleCallback overrides depend on storeView having been set.
     */
    protected DTStoreMessageView storeView;
    protected TextView           fromLabel;

    /**
     * A NoticeAttachment gives one label for received messages and another for sent ones; any
     * other attachment gives an empty label.
     */
    private String getSourceLabel() {
        if (message.getAttachment() instanceof NoticeAttachment) {
            return isReceivedMessage() ? "来自搭讪" : "来自今日缘分搭讪";
        }
        return "";
    }

    private void onContentClick(View v) {
        onItemClick();
    }

    /**
     * Forwards to the holder's longClickListener, whose return value tells the view whether the
     * long press was consumed.
     */
    private boolean onContentLongClick(View v) {
        return longClickListener.onLongClick(v);
    }

    @Override
    protected void bindContentView() {
        storeView = findViewById(ViewIds.nim_message_item_text_from_body);
        // Runs right after storeView is assigned, because layoutDirection passes storeView to
        // getBubbleInfo.
        layoutDirection();
        // Each branch sets the margin on its aligned side and clears the opposite side margin.
        if (isReceivedMessage()) {
            LinearLayout.LayoutParams fromLabelParams = (LinearLayout.LayoutParams) fromLabel.getLayoutParams();
            // The negative top margin pulls the label up toward the view above it, for example by
            // 10px at density 2. Each branch also sets the label's gravity to its own side.
            fromLabelParams.topMargin = DensityUtil.dp2px(-5);
            fromLabelParams.leftMargin = DensityUtil.dp2px(15);
            fromLabelParams.rightMargin = 0;
            fromLabelParams.gravity = Gravity.LEFT;
        } else {
            LinearLayout.LayoutParams fromLabelParams = (LinearLayout.LayoutParams) fromLabel.getLayoutParams();
            fromLabelParams.topMargin = DensityUtil.dp2px(-5);
            fromLabelParams.rightMargin = DensityUtil.dp2px(15);
            fromLabelParams.leftMargin = 0;
            fromLabelParams.gravity = Gravity.RIGHT;
        }
        fromLabel.setText(getSourceLabel());
        // click
        storeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onContentClick(v)));
        storeView.setOnLongClickListener(v -> onContentLongClick(v));
        // text
        storeView.showText(getDisplayText());
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.msg_item_text_from;
    }

    /**
     * Protected so a subclass can supply other text. The cast means this default works only for
     * NoticeAttachment messages, and the text passes through TextCodec.filterIfEnabled first.
     */
    protected String getDisplayText() {
        return TextCodec.filterIfEnabled(((NoticeAttachment) message.getAttachment()).getMsg());
    }

    @Override
    protected void inflateContentView() {
        // Only the label is looked up at inflation; storeView is looked up on each bind.
        fromLabel = findView(ViewIds.nim_message_item_text_from);
    }

    protected void layoutDirection() {
        // Passes storeView as both arguments of getBubbleInfo.
        getBubbleInfo(storeView, storeView);
    }

    @Override
    protected void setBubbleCallback(boolean isLoadComplete) {
        // Fixed padding of 30dp left and right and 26dp top and bottom, converted to pixels.
        storeView.setPadding(ScreenUtil.dip2px(30), ScreenUtil.dip2px(26), ScreenUtil.dip2px(30), ScreenUtil.dip2px(26));
    }

    @Override
    protected void setBubbleCallback(int width, int height, int leftPadding, int topPadding) {
        // leftPadding is used for both horizontal sides and topPadding for both vertical sides, so
        // (12, 8) gives 12dp left and right and 8dp top and bottom, each converted to pixels.
        storeView.setPadding(ScreenUtil.dip2px(leftPadding), ScreenUtil.dip2px(topPadding), ScreenUtil.dip2px(leftPadding), ScreenUtil.dip2px(topPadding));
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
