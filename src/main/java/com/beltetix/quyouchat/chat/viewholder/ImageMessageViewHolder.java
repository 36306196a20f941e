/*
 * Displays a self-destructing image message. While lifetime remains it shows a viewable area with
 * a per-second countdown; after expiry it shows the destroyed layout and deletes the local file.
 * Binding stores the attachment and applies the direction layout, then refreshProgress computes
 * the seconds left, runs setStatus and updates the transfer progress cover and percentage. The
 * countdown timer comes from the adapter keyed by message uuid. Each tick keeps remainingSeconds
 * current, and the finish handler zeroes and persists the time on received messages before
 * re-rendering. A click opens a viewer dialog that is passed the current remaining seconds.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.FileMsgAttachment;
import com.beltetix.quyouchat.dialog2.ChatImageWatchDialog;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

/**
 * 图片信息展示
 */
public class ImageMessageViewHolder extends MsgViewHolderBase {

    private RelativeLayout lookLayout;
    private RelativeLayout destroyedLayout;
    private FrameLayout contentLayout;
    private ImageView destroyedImage;
    private TextView leftTimeView;
    private TextView rightTimeView;
    protected View progressCover;
    private TextView progressLabel;
    private FileMsgAttachment attachment;
    /**
     * Updated on every tick, so a click hands the dialog the live value.
     */
    private int remainingSeconds;

    /**
     * Relies on bindContentView having set the attachment. If it is null, the progress views are
     * not updated either.
     */
    private void refreshProgress() {

        if (attachment == null) {
            return;
        }
        long base = 0;

        if (isReceivedMessage()) {
            base = message.getTime();
        } else {
            base = attachment.getSendTime();
        }
        long now = TimeUtil.currentTimeMillis();
        // For example, a 20 s lifetime with a base 5.4 s ago leaves 20 − 5 = 15 seconds.
        remainingSeconds = attachment.getTime() - (int) ((now - base) / 1000);
        setStatus();

        // The cover is shown while the message is sending or the attachment is transferring.
        if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
            progressCover.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressCover.setVisibility(View.GONE);
        }

        // The percentage comes from the progress the adapter holds for this message.
        progressLabel.setText(StringUtil.getPercentString(getAdapter().getProgress(message)));
        // The read receipt is always hidden for image messages.
        readReceiptTextView.setVisibility(View.GONE);
    }

    /**
     * Downloads only when nothing is stored locally and the attachment status is transferred or
     * default, so a transfer that is running or has failed is not restarted here.
     */
    private void downloadIfNeeded() {
        if (TextUtils.isEmpty(attachment.getPath())
                && (message.getAttachStatus() == AttachStatusEnum.transferred
                || message.getAttachStatus() == AttachStatusEnum.def)) {
            downloadAttachment();
        }
    }

    /**
     * Countdown on the right for received messages and on the left with an 8 dp content margin for
     * outgoing ones.
     */
    private void layoutByDirection() {
        if (isReceivedMessage()) {
            leftTimeView.setVisibility(View.GONE);
            rightTimeView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) contentLayout.getLayoutParams()).leftMargin = 0;
        } else {
            leftTimeView.setVisibility(View.VISIBLE);
            rightTimeView.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) contentLayout.getLayoutParams()).leftMargin = ScreenUtil.dip2px(8);
        }
        setAvatarImageTopMargin();
    }

    private void setStatus() {
        int time = attachment == null ? 0 : attachment.getTime();
        // True selects the destroyed layout. That happens when there is no lifetime, no seconds
        // left, or more left than the lifetime allows.
        boolean show = time == 0 || (remainingSeconds <= 0 || remainingSeconds > time);
        if (!show) {
            destroyedImage.setVisibility(View.GONE);
            destroyedLayout.setVisibility(View.GONE);
            lookLayout.setVisibility(View.VISIBLE);
            // The download happens only while the image is still viewable.
            downloadIfNeeded();
            // The extra second makes the first truncated tick equal remainingSeconds rather than
            // one less.
            CountDownTimer cd = getAdapter().getCountDownTimer(message.getUuid(), (remainingSeconds + 1) * 1000, 1000, new MsgAdapter.CountDownTimerListener() {
                @Override
                public void onFinish() {
                    if (isReceivedMessage()) {
                        attachment.setTime(0);
                        message.setAttachment(attachment);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    }
                    remainingSeconds = 0;
                    setStatus();

                    if(attachment != null && attachment.getPath() != null){
                        AttachmentStore.delete(attachment.getPath());
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Keeps the field in step with the timer so onItemClick passes the current
                    // count to the dialog.
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    if(isReceivedMessage()) {
                        rightTimeView.setText(millisUntilFinished/1000 + "s");
                    } else {
                        leftTimeView.setText(millisUntilFinished/1000 + "s");
                    }
                }
            });
            if(isReceivedMessage()) {
                rightTimeView.setText(remainingSeconds + "s");
                cd.start();
            }else{
                leftTimeView.setText(remainingSeconds + "s");
                cd.start();
            }
        } else {
            // The destroyed state also hides both countdown labels.
            destroyedImage.setVisibility(View.VISIBLE);
            destroyedLayout.setVisibility(View.VISIBLE);
            lookLayout.setVisibility(View.GONE);
            leftTimeView.setVisibility(View.GONE);
            rightTimeView.setVisibility(View.GONE);

            // 如果文件还存在，则删除
            if(attachment != null && attachment.getPath() != null){
                AttachmentStore.delete(attachment.getPath());
            }
        }
    }

    @Override
    protected void bindContentView() {
        // Must be set before refreshProgress, which returns early on a null attachment.
        attachment = (FileMsgAttachment) message.getAttachment();
        layoutByDirection();
        refreshProgress();
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_bar_image;
    }

    @Override
    protected void inflateContentView() {
        ImageView v = view.findViewById(ViewIds.nim_message_item_bar_image);
        lookLayout = view.findViewById(ViewIds.nim_message_item_bar_image_look);
        destroyedLayout = view.findViewById(ViewIds.nim_message_item_bar_image_destory_layout);
        contentLayout = (FrameLayout) findView(ViewIds.nim_message_item_bar_image_content_layout);
        progressBar = (ProgressBar) findViewById(ViewIds.message_item_thumb_progress_bar);
        progressCover = findViewById(ViewIds.message_item_thumb_progress_cover);
        progressLabel = view.findViewById(ViewIds.message_item_thumb_progress_text);
        destroyedImage = (ImageView) findView(ViewIds.nim_message_item_bar_image_destory);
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
        if (message.getStatus() == MsgStatusEnum.success) {
            // Images without a lifetime, or with no time left, do not open.
            if (attachment == null || attachment.getTime() == 0
                    || remainingSeconds <= 0) {
                return;
            }

            // The dialog receives the seconds still left on this message.
            ChatImageWatchDialog dialog = new ChatImageWatchDialog(context, message, remainingSeconds);
            dialog.show();
        }
    }
}
