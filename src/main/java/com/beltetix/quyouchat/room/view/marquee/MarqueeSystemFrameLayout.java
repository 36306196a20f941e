/*
 * Queues MarqueeMessage lines and plays them one at a time. addMessage enqueues a message and,
 * when the bar is idle, showNext polls the head, builds its view through the createItemView and
 * createIconView hooks and slides it across with one ValueAnimator. Partway across, the animator
 * pauses while the line's RoomMarqueeView scrolls, then resumes a second after that view reports
 * its scroll end. The end listener removes the line and calls showNext again, so originHead,
 * animator and waitingForScrollEnd describe the current line; release breaks the chain and hides
 * the bar.
 */
package com.beltetix.quyouchat.room.view.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.beltetix.quyouchat.noble.view.roomin.RoomMarqueeView;
import com.beltetix.quyouchat.room.bean.MarqueeMessage;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.LinkedList;

/**
 * The system marquee bar of the home screen and the rooms: queued messages run one at a time
 * from right to left, pausing in the middle while a long text scrolls. The message on screen is
 * the head; a click on the bar opens its link.
 */
public class MarqueeSystemFrameLayout extends FrameLayout {

    /**
     * Messages not yet shown; the line on screen has already been polled out of this list.
     */
    private final LinkedList<MarqueeMessage> pendingMessages = new LinkedList<>();

    /**
     * Non-null while a line is playing; addMessage checks it to decide whether to start the chain.
     */
    private MarqueeMessage originHead;

    private View itemView;

    private ValueAnimator animator;

    /**
     * Set once the current line has paused in the middle. Updates keep arriving with x below the
     * middle after the resume, so this flag makes the pause happen only once; the end listener
     * clears it for the next line.
     */
    private boolean waitingForScrollEnd;

    public MarqueeSystemFrameLayout(Context context) {
        this(context, null);
    }

    public MarqueeSystemFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeSystemFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden until the first message arrives; showNext shows the bar and hides it again when
        // the queue runs dry.
        setVisibility(GONE);
    }

    /** The message on screen, or null when the bar is idle. */
    public MarqueeMessage getOriginHead() {
        return originHead;
    }

    public void addMessage(MarqueeMessage message) {
        if (message == null) {
            return;
        }
        pendingMessages.add(message);
        // Playback starts only when the bar is idle; otherwise the message waits until the current
        // line's end listener polls it.
        if (originHead == null) {
            showNext();
        }
    }

    /** Builds the line of one message: an optional icon before the scrolling text. */
    protected View createItemView(MarqueeMessage message) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // A zero resource id means no background.
        if (message.getBgResId() != 0) {
            layout.setBackgroundResource(message.getBgResId());
        }
        layout.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);
        View icon = createIconView(message);
        if (icon != null) {
            layout.addView(icon, new LinearLayout.LayoutParams(DensityUtil.dp2px(24), DensityUtil.dp2px(24)));
        }
        RoomMarqueeView marqueeView = new RoomMarqueeView(getContext());
        // Caps the text's width at the screen width minus 100dp, for example 1080 - 300 = 780px at
        // density 3.
        marqueeView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(100));
        marqueeView.setContent(message.getRichText());
        layout.addView(marqueeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(30)));
        // showNext reads this tag and casts it to RoomMarqueeView, so an override of
        // createItemView must tag its root the same way.
        layout.setTag(marqueeView);
        return layout;
    }

    /**
     * Hook for subclasses, where null adds no icon; MarqueeSendGiftLayout returns the gift image
     * when the gift id is positive.
     */
    protected View createIconView(MarqueeMessage message) {
        return null;
    }

    private void showNext() {
        // poll returns null on an empty queue, which ends the chain and hides the bar.
        originHead = pendingMessages.poll();
        if (originHead == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        itemView = createItemView(originHead);
        addView(itemView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(36), Gravity.CENTER_VERTICAL));
        final RoomMarqueeView marqueeView = (RoomMarqueeView) itemView.getTag();
        int width = getResources().getDisplayMetrics().widthPixels;
        final int middle = DensityUtil.dp2px(30);
        // Captured so the end listener removes this line's view even after itemView points to a
        // later line.
        final View view = itemView;
        // Slides from one screen width right to one screen width left in 8 seconds at constant
        // speed. On a 1080px screen at density 3, the line reaches middle (90px) after (1080 - 90)
        // / 2160 of the run, about 3.7 seconds.
        animator = ObjectAnimator.ofFloat(view, "translationX", width, -width);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(8000);
        animator.addUpdateListener(animation -> {
            float x = (float) animation.getAnimatedValue();
            if (!waitingForScrollEnd && x <= middle) {
                // Stops in the middle; a long text scrolls, then the line moves on.
                waitingForScrollEnd = true;
                animation.pause();
                // The resume is posted on this view with a 1 second delay, so the scrolled text
                // stays still for a second before the line leaves.
                marqueeView.setOnScrollEndListener(isEnd -> postDelayed(animation::resume, 1000));
                marqueeView.startScroll();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                waitingForScrollEnd = false;
                // Cancel also fires onAnimationEnd; the identity check keeps a run cancelled by
                // release from starting the next line.
                if (animator == animation) {
                    showNext();
                }
            }
        });
        animator.start();
    }

    /** Stops the bar and drops the queue. */
    public void release() {
        pendingMessages.clear();
        originHead = null;
        ValueAnimator running = animator;
        // Nulled before cancel, so the end listener, which runs during cancel, sees a different
        // animator and does not call showNext.
        animator = null;
        if (running != null) {
            running.cancel();
        }
        removeAllViews();
        setVisibility(GONE);
    }
}
