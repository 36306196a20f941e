/*
 * Renders a topic message as a bubble-styled title with an optional content line underneath,
 * aligned left or right by direction. bindContentView first runs layoutDirection, which sets
 * gravity and the bubble background and calls setDefaultInfo. It then runs bindTopicContent, which
 * parses emoji in the title's current text and shows or hides the content line from the
 * TextAttachment2.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.TextAttachment2;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class TopicViewHolder extends MsgViewHolderBase {

    private TextAttachment2 topicAttachment;

    private View parentView;
    private TextView titleText;
    private TextView contentText;

    @Override
    protected int getContentResId() {
        return LayoutRes.msg_item_huati;
    }

    @Override
    protected void inflateContentView() {
        parentView = findView(ViewIds.message_item_huati_parent);
        titleText = (TextView) findView(ViewIds.message_item_huati_title);
        contentText = (TextView) findView(ViewIds.message_item_huati_content_text);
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
    protected void setBubbleCallback(boolean isSetTextBubbleListener) {
        // Ignores the flag and only sets fixed padding on the title: 34 dp on the sides and 26 dp
        // on top and bottom.
        titleText.setPadding(ScreenUtil.dip2px(34), ScreenUtil.dip2px(26), ScreenUtil.dip2px(34), ScreenUtil.dip2px(26));
    }

    private void layoutDirection() {
        // The casts require titleText and contentText to sit in a LinearLayout and parentView in a
        // FrameLayout; gravity is changed on the existing params objects.
        if (isReceivedMessage()) {
            ((LinearLayout.LayoutParams) titleText.getLayoutParams()).gravity = Gravity.LEFT;
            ((LinearLayout.LayoutParams) contentText.getLayoutParams()).gravity = Gravity.LEFT;
            ((FrameLayout.LayoutParams) parentView.getLayoutParams()).gravity = Gravity.LEFT;
            titleText.setBackgroundResource(DrawableResources.nim_message_item_left);
        } else {
            ((LinearLayout.LayoutParams) titleText.getLayoutParams()).gravity = Gravity.RIGHT;
            ((LinearLayout.LayoutParams) contentText.getLayoutParams()).gravity = Gravity.RIGHT;
            ((FrameLayout.LayoutParams) parentView.getLayoutParams()).gravity = Gravity.RIGHT;

            titleText.setBackgroundResource(DrawableResources.nim_message_item_right);
        }
        // Called after the background is set, with titleText passed for both arguments.
        setDefaultInfo(titleText, titleText);
    }

    private void bindTopicContent() {
        topicAttachment = (TextAttachment2) message.getAttachment();
        // A null attachment returns before the content line is touched, so that line keeps the
        // visibility and text of the previous bind.
        if (topicAttachment == null) {
            return;
        }

        Context context = NimUIKit.getContext();
        // Parses emoji in whatever text titleText holds at this point; this class never sets that
        // text itself.
        MoonUtil.identifyFaceExpression(context, titleText, titleText.getText().toString(), ImageSpan.ALIGN_BOTTOM);

        String content = topicAttachment.getMsg();
        // Empty or null content hides the line with GONE, so it takes no space.
        if (!TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        } else {
            contentText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindContentView() {

        layoutDirection();

        bindTopicContent();
    }
}
