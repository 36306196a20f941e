/*
 * Renders a self-destructing voice message in the chat list: the bubble shows the clip length, a
 * playback animation and a countdown of seconds left, and it switches to a destroyed placeholder
 * once that lifetime runs out. Binding runs three steps in order. First it applies the left or
 * right layout, then it computes the remaining lifetime from the message or send time, and then it
 * syncs the animation with the shared MessageAudioControl. A per-second timer supplied by the
 * adapter updates the label. When it ends, it zeroes and persists the time on received messages
 * and deletes the local audio file. A click starts playback through the shared controller only
 * while the message was sent successfully and still has time left.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.AudioMsgAttachment;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderAudio;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AudioMessageViewHolder extends MsgViewHolderBase {

    /**
     * Upper bound for the bubble width: 60% of the shorter screen edge, so a screenMin of 1080 px
     * gives 648 px.
     */
    public static int getAudioMaxEdge() {
        return (int) (0.6 * ScreenUtil.screenMin);
    }

    /**
     * Lower bound for the bubble width: 18.75% of the shorter screen edge, so a screenMin of 1080
     * px gives 202 px.
     */
    public static int getAudioMinEdge() {
        return (int) (0.1875 * ScreenUtil.screenMin);
    }
    private RelativeLayout audioLayout;
    private LinearLayout audioContent;
    private TextView destroyedView;
    private TextView leftTimeView;
    private TextView rightTimeView;
    private View containerView;
    private TextView durationLabel;
    private ImageView animationView;
    private AudioMsgAttachment attachment;
    /**
     * Seconds left before expiry, set once in refreshStatus. Zero or below makes onItemClick
     * ignore clicks.
     */
    private int remainingSeconds;
    private MessageAudioControl audioControl;
    /**
     * Registered on the shared controller only while this holder's message is playing, so the
     * frame animation follows the player's ready and end events.
     */
    private BaseAudioControl.AudioControlListener audioControlListener = new BaseAudioControl.AudioControlListener() {
        @Override
        public void onAudioControllerReady(Playable playable) {
            play();
        }

        @Override
        public void onEndPlay(Playable playable) {
            stop();
        }

        @Override
        public void updatePlayingProgress(Playable playable, long currPosition) {
            if (currPosition > playable.getDuration()) ;

        }
    };
    // Bubble width grows with the duration along an arctan curve, clamped between the min and max edge
    private int calculateBubbleWidth(long duration, int maxDuration) {
        int maxWidth = getAudioMaxEdge();
        int minWidth = getAudioMinEdge();
        // Span of extra width the arctan curve can add on top of the minimum.
        int delt = maxWidth - minWidth;
        int bubbleWidth = 0;

        // The do/while(false) block lets each case break out to the shared clamp below.
        do {
            // A zero or negative duration gets the minimum width.
            if (!(duration > 0)) {
                bubbleWidth = minWidth;

                break;
            }

            if (duration > 0 && duration <= maxDuration) {
                // Multiplying by 2/π maps atan's range of 0 to π/2 onto 0 to delt. For example,
                // with delt 446 and a 10 s clip, atan(1) ≈ 0.785, k ≈ 283.9 and the product is ≈
                // 223, so the width is 202 + 223 = 425.
                double k = 2 / Math.PI * delt;
                double d = duration / 10.0;
                double j = Math.atan(d);
                bubbleWidth = (int) (k * j + minWidth);
                break;
            }

            // Clips longer than maxDuration get the full maximum width.
            bubbleWidth = maxWidth;
        } while (false);

        // The final clamp keeps the result inside the min and max edges whichever branch produced
        // it.
        if (bubbleWidth < minWidth) {
            bubbleWidth = minWidth;
        } else if (bubbleWidth > maxWidth) {
            bubbleWidth = maxWidth;
        }

        return bubbleWidth;
    }

    /**
     * Resizes the bubble to the clip length, then reconciles this row with whatever the shared
     * controller is playing. Because views are recycled, a holder rebound to the playing message
     * must take the listener back, and one rebound elsewhere must drop it.
     */
    private void controlPlaying() {
        AudioMsgAttachment audio = (AudioMsgAttachment) message.getAttachment();
        long duration = audio.getDuration();
        setAudioBubbleWidth(duration);

        if (!isMessagePlaying(audioControl, message)) {
            // Clears the listener only when it is this holder's own, so a listener owned by
            // another row that is playing stays attached.
            if (audioControl.getAudioControlListener() != null && audioControl.getAudioControlListener().equals(audioControlListener))
                audioControl.changeAudioControlListener(null);
            updateTime(duration);
            stop();
        } else {
            audioControl.changeAudioControlListener(audioControlListener);
            play();
        }
    }

    /**
     * Received messages put the countdown on the right with no content margin, and outgoing ones
     * put it on the left with a 10 dp margin. The animation, duration label and destroyed
     * background are mirrored to match.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            leftTimeView.setVisibility(View.GONE);
            rightTimeView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) audioContent.getLayoutParams()).leftMargin = 0;
            destroyedView.setBackgroundResource(DrawableResources.im_bar_destory_left);
            setGravity(animationView, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setGravity(durationLabel, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            animationView.setBackgroundResource(DrawableResources.nim_audio_animation_list_left);
        } else {
            leftTimeView.setVisibility(View.VISIBLE);
            rightTimeView.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) audioContent.getLayoutParams()).leftMargin = ScreenUtil.dip2px(10);
            destroyedView.setBackgroundResource(DrawableResources.im_bar_destory_right);
            setGravity(animationView, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            setGravity(durationLabel, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            animationView.setBackgroundResource(DrawableResources.nim_audio_animation_list_right);
        }
        setAvatarImageTopMargin();
    }

    /**
     * Selecting frame 1 before start makes the first visible frame a playing frame. Anything other
     * than an AnimationDrawable background is ignored.
     */
    private void play() {
        if (animationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) animationView.getBackground();
            animation.selectDrawable(1);
            animation.start();
        }
    }

    /**
     * Also assigns the attachment field, which setStatus and onItemClick read later. A null
     * attachment leaves every view untouched.
     */
    private void refreshStatus() {
        if ((attachment = (AudioMsgAttachment) message.getAttachment()) == null) {
            return;
        }
        long base = 0;
        // Received messages count from the message time, while sent ones count from the send time
        // stored in the attachment.
        if (isReceivedMessage()) {
            base = message.getTime();
        } else {
            base = attachment.getSendTime();
        }
        long now = TimeUtil.currentTimeMillis();
        // For example, a 30 s lifetime with a base 12.7 s ago gives 30 − 12 = 18, because integer
        // division drops the partial second.
        remainingSeconds = attachment.getTime() - (int) ((now - base) / 1000);
        setStatus();
    }

    /**
     * Converts milliseconds to seconds before sizing, with
     * MsgViewHolderAudio.MAX_AUDIO_TIME_SECOND as the duration at which the bubble reaches full
     * width.
     */
    private void setAudioBubbleWidth(long duration) {
        int bubbleWidth = calculateBubbleWidth(TimeUtil.getSecondsByMilliseconds(duration), MsgViewHolderAudio.MAX_AUDIO_TIME_SECOND);
        ViewGroup.LayoutParams lp = containerView.getLayoutParams();
        lp.width = bubbleWidth;
        containerView.setLayoutParams(lp);
    }

    private void setStatus() {
        int time = attachment == null ? 0 : attachment.getTime();
        // True selects the destroyed placeholder. That happens when there is no lifetime, no
        // seconds left, or more seconds left than the lifetime, as when the clock is behind base.
        // For example, time 30 and remaining 18 keeps the audio visible.
        boolean show = time == 0 || (remainingSeconds <= 0 || remainingSeconds > time);
        if (!show) {
            destroyedView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            MsgStatusEnum status = message.getStatus();
            AttachStatusEnum attachStatus = message.getAttachStatus();
            // An empty path means the audio is not stored locally. It is downloaded unless the
            // send or the attachment transfer failed, in which case the alert is shown instead.
            if (TextUtils.isEmpty(attachment.getPath())) {
                // 还没下载
                if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                    alertButton.setVisibility(View.VISIBLE);
                } else {
                    downloadAttachment();
                    alertButton.setVisibility(View.GONE);
                }
            }

            // 设置进度条
            if (status == MsgStatusEnum.sending || attachStatus == AttachStatusEnum.transferring) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }

            // The timer comes from the adapter and is keyed by message uuid. Ticks show millisUntilFinished/1000
            // truncated, so the extra second lets the label start at remainingSeconds rather than
            // one below.
            CountDownTimer cd = getAdapter().getCountDownTimer(message.getUuid(), (remainingSeconds+1) * 1000, 1000, new MsgAdapter.CountDownTimerListener() {
                @Override
                public void onFinish() {
                    // Only received messages have their lifetime zeroed and written back through
                    // MsgService, so the expiry survives a reload. The sender side only
                    // re-renders.
                    if (isReceivedMessage()) {
                        attachment.setTime(0);
                        message.setAttachment(attachment);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    }
                    remainingSeconds = 0;
                    // Re-entering with zero remaining seconds takes the destroyed branch.
                    setStatus();

                    if(attachment != null && attachment.getPath() != null){
                        // The local audio file is removed after expiry.
                        AttachmentStore.delete(attachment.getPath());
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if(isReceivedMessage()) {
                        // Ticks change only the label; remainingSeconds keeps the value computed
                        // at bind time.
                        rightTimeView.setText(millisUntilFinished/1000 + "s");
                    } else {
                        leftTimeView.setText(millisUntilFinished/1000 + "s");
                    }
                }
            });
            // The label is set before starting the timer so it shows the full value until the
            // first tick arrives.
            if(isReceivedMessage()) {
                rightTimeView.setText(remainingSeconds + "s");
                cd.start();
            }else{
                leftTimeView.setText(remainingSeconds + "s");
                cd.start();
            }
        } else {
            destroyedView.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the animation and returns to frame 0, the idle frame, so an ended clip doesn't freeze
     * mid-animation.
     */
    private void stop() {
        if (animationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) animationView.getBackground();
            animation.stop();
            animation.selectDrawable(0);
        }
    }

    private void updateTime(long duration) {
        long duration_sec = TimeUtil.getSecondsByMilliseconds(duration);
        // A negative seconds value clears the label; otherwise it reads, for example, 5".
        if (duration_sec >= 0) {
            durationLabel.setText(duration_sec + "\"");
        } else {
            durationLabel.setText("");
        }
    }

    @Override
    protected void bindContentView() {
        // Order matters here: refreshStatus sets the attachment and remainingSeconds before the
        // playback state is synced.
        layoutDirection();
        refreshStatus();
        controlPlaying();
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_bar_audio;
    }

    @Override
    protected void inflateContentView() {
        audioLayout = (RelativeLayout) findView(ViewIds.nim_message_item_bar_audio_layout);
        audioContent = (LinearLayout) findView(ViewIds.nim_message_item_bar_audio_content);
        containerView = findViewById(ViewIds.message_item_bar_audio_container);
        durationLabel = findViewById(ViewIds.message_item_bar_audio_duration);
        animationView = findViewById(ViewIds.message_item_bar_audio_playing_animation);
        destroyedView = (TextView) findView(ViewIds.nim_message_item_bar_audio_destory);
        leftTimeView = (TextView) findView(ViewIds.nim_message_item_bar_left_time);
        rightTimeView = (TextView) findView(ViewIds.nim_message_item_bar_right_time);

        // This is a single instance shared by every holder, which is why listener ownership is
        // checked by equality before it is cleared.
        audioControl = MessageAudioControl.getInstance();
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    protected boolean isMessagePlaying(MessageAudioControl audioControl, IMMessage message) {
        // True only when the controller has a current clip and that clip belongs to this message.
        return audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio().isTheSame(message);
    }

    @Override
    protected void onItemClick() {
        if (message.getStatus() == MsgStatusEnum.success) {
            // Messages without a lifetime, or with no seconds left, do not play.
            if (attachment == null || attachment.getTime() == 0
                    || remainingSeconds <= 0) {
                return;
            }
            // Incoming audio must be fully downloaded before it can play.
            if ((message.getDirect() == MsgDirectionEnum.In
                    && message.getAttachStatus() != AttachStatusEnum.transferred)) {
                return;
            }

            if (audioControl == null) {
                return;
            }

            // The play event fires only when a new message starts, not when the clip already
            // playing is clicked again.
            if (!isMessagePlaying(audioControl, message)) {
                getAdapter().getEventListener().onAudioPlay();
            }

            // Playback starts after a 500 ms delay, with this holder's listener driving the
            // animation.
            audioControl.startPlayAudioDelay(500,message, audioControlListener);

            // 自动播放下一条语音
            audioControl.setPlayNext(true, adapter, message);
        }
    }

    @Override
    public void reclaim() {
        super.reclaim();
        // A recycled holder gives up the shared listener only if it still owns it.
        if (audioControl.getAudioControlListener() != null && audioControl.getAudioControlListener().equals(audioControlListener))
            audioControl.changeAudioControlListener(null);
    }

    @Override
    protected void setBubbleCallback(boolean isRightOrLeft) {
        // The same 9 dp padding is applied on all sides whichever side the bubble is on.
        containerView.setPadding(ScreenUtil.dip2px(9), ScreenUtil.dip2px( 9), ScreenUtil.dip2px(9), ScreenUtil.dip2px(9));
    }
}
