/*
 * Shows a self-destructing text message. While its lifetime lasts, the body is shown with emoji
 * parsing, clickable links and click handlers, along with a countdown label; afterwards a
 * destroyed placeholder is shown. refreshStatus works out the seconds left and passes them to
 * updateCountdown, which picks the state and starts a timer supplied by the adapter and keyed by
 * message uuid. On finish the timer zeroes and persists the time on received messages, then calls
 * updateCountdown with 0 to show the placeholder. Unlike the image and audio holders, the
 * remaining seconds are passed as an argument and not kept in a field.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.TextAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 文字消息展示
 */
public class TextMessageViewHolder extends MsgViewHolderBase {

    private RelativeLayout textLayout;
    private TextView bodyView;
    private TextView destroyedView;
    private TextView leftTimeView;
    private TextView rightTimeView;
    private TextAttachment attachment;

    private void refreshStatus() {

        // Also assigns the attachment field. A null attachment leaves the views as they were.
        if ((attachment = (TextAttachment) message.getAttachment()) == null) {
            return;
        }
        long base = 0;

        if (isReceivedMessage()) {
            base = message.getTime();
        } else {
            base = attachment.getSendTime();
        }
        long now = TimeUtil.currentTimeMillis();
        // Whole seconds elapsed since the base time; the partial second is truncated.
        int time = (int) ((now - base) / 1000);
        updateCountdown(attachment.getTime() - time);

    }

    private void updateCountdown(int duration) {
        int time = attachment == null ? 0 : attachment.getTime();
        // The text is visible only when a lifetime exists and 0 < duration ≤ time. For example,
        // time 10 with 3 s elapsed gives 7 and stays visible, while 12 s elapsed gives −2 and
        // shows the placeholder.
        boolean show = time != 0 && (duration > 0 && duration <= time);

        if (show) {
            destroyedView.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
            // A tap on the body is wrapped by DotOnclickListener and forwarded to onItemClick.
            bodyView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onItemClick();
                }
            }));
            // Emoji codes in the content are rendered as image spans aligned to the text bottom.
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyView, attachment.getContent(),
                    ImageSpan.ALIGN_BOTTOM);
            // The link movement method makes links inside the body respond to taps.
            bodyView.setMovementMethod(LinkMovementMethod.getInstance());
            bodyView.setOnLongClickListener(longClickListener);
            // The extra second lets the first tick show duration rather than one less.
            CountDownTimer cd = getAdapter().getCountDownTimer(message.getUuid(), (duration + 1) * 1000, 1000, new MsgAdapter.CountDownTimerListener() {
                @Override
                public void onFinish() {
                    // Only the receiver zeroes the lifetime and writes it back through MsgService,
                    // so the expiry survives a reload.
                    if (isReceivedMessage()) {
                        attachment.setTime(0);
                        message.setAttachment(attachment);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    }
                    // Zero fails the duration > 0 test and switches to the placeholder.
                    updateCountdown(0);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if(isReceivedMessage()) {
                        rightTimeView.setText(millisUntilFinished/1000 + "s");
                    } else {
                        leftTimeView.setText(millisUntilFinished/1000 + "s");
                    }
                }
            });
            if(isReceivedMessage()) {
                rightTimeView.setText(duration + "s");
                cd.start();
            }else{
                leftTimeView.setText(duration + "s");
                cd.start();
            }
        } else {
            destroyedView.setVisibility(View.VISIBLE);
            textLayout.setVisibility(View.GONE);
        }
    }



    /**
     * Countdown on the right for received messages and on the left with a 10 dp body margin for
     * outgoing ones, with a mirrored destroyed background.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            leftTimeView.setVisibility(View.GONE);
            rightTimeView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) bodyView.getLayoutParams()).leftMargin = 0;
            destroyedView.setBackgroundResource(DrawableResources.im_bar_destory_left);
        } else {
            leftTimeView.setVisibility(View.VISIBLE);
            rightTimeView.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) bodyView.getLayoutParams()).leftMargin = ScreenUtil.dip2px(10);
            destroyedView.setBackgroundResource(DrawableResources.im_bar_destory_right);
        }
        setAvatarImageTopMargin();
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        refreshStatus();
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_bar_text;
    }

    @Override
    protected void inflateContentView() {
        textLayout = (RelativeLayout) findView(ViewIds.nim_message_item_bar_text_layout);
        bodyView = (TextView) findView(ViewIds.nim_message_item_bar_text_body);
        destroyedView = (TextView) findView(ViewIds.nim_message_item_bar_text_destory);
        leftTimeView = (TextView) findView(ViewIds.nim_message_item_bar_left_time);
        rightTimeView = (TextView) findView(ViewIds.nim_message_item_bar_right_time);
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
    protected void onItemClick() {
        // Delegates to the base handler; the body's click listener reaches the base class through
        // this method.
        super.onItemClick();
    }

    @Override
    protected void setBubbleCallback(boolean isRightOrLeft) {
        // Text padding is 14 dp horizontally and 10 dp vertically on either side.
        bodyView.setPadding(ScreenUtil.dip2px(14), ScreenUtil.dip2px(10), ScreenUtil.dip2px( 14), ScreenUtil.dip2px(10));
    }
}
