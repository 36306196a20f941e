/*
 * Shows queued family gift notifications one at a time as banners sliding across the screen.
 * enqueue appends to a deque and, if the view is hidden, shows it and starts showNext. showNext
 * polls the head, builds an item view and posts it to the handler after 200 ms. The handler adds
 * the item to the container and animates translationX from the screen width to minus 360 dp over 8
 * seconds. Near the centre the slide pauses while the inner marquee scrolls, then resumes. Each
 * animation end removes the item and calls showNext again, and an empty queue ends the chain
 * through hide.
 */
package com.mt.family.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.beltetix.quyouchat.bean.FamilyGiftNotifyMessage;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.beltetix.quyouchat.noble.view.roomin.RoomMarqueeView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

import app.ids.LayoutRes;
import app.ids.ViewIds;

import java.lang.ref.WeakReference;
import java.util.Deque;
import java.util.LinkedList;

public class FamilyGiftNotifyView extends LinearLayout {
    private RelativeLayout container;
    /**
     * Read once at construction; serves as the banner's start x and to cap the marquee width.
     */
    int screenWidth;
    /**
     * FIFO: enqueue adds at the tail and getHead polls the head.
     */
    private final Deque<FamilyGiftNotifyMessage> pendingMessages = new LinkedList<>();
    /**
     * Set once a banner has paused for its marquee and cleared at animation end. Without it, every
     * frame after the centre point would pause the animation again, because translationX stays
     * below the threshold from then on.
     */
    private boolean waitingForScrollEnd = false;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs this
     * view.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // 滚动结束后恢复动画，需要时延迟 3 秒再恢复
        private void resume(ValueAnimator animator, boolean isResume) {
            if (isResume) {
                // Posted on this handler, so hide's removeCallbacksAndMessages(null) also cancels
                // a pending delayed resume.
                postDelayed(animator::resume, 3000);
            } else {
                animator.resume();
            }
        }

        // 检查接近屏幕中部
        private void checkMiddle(int marqueeScreenCenterX, RoomMarqueeView view, ValueAnimator valueAnimator) {
            // The animated value is the current translationX, falling from screenWidth to
            // -maxWidth.
            float x = (float) valueAnimator.getAnimatedValue();
            // Example: screenWidth 1440 px at density 3 gives maxWidth 1080 and centre 180, so the
            // pause fires once translationX reaches 200 or less.
            if ((int) (x - marqueeScreenCenterX) <= 20) {//到达屏幕中间：暂停动画，开始滚动
                if (waitingForScrollEnd) {
                    return;
                }
                valueAnimator.pause();
                // The marquee's end callback decides whether the resume is immediate or comes 3 s
                // later.
                view.setOnScrollEndListener(delayed -> resume(valueAnimator, delayed));
                view.startScroll();
                waitingForScrollEnd = true;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the item view that showNext built with createItemView.
            View view = (View) msg.obj;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(36));
            params.setMarginStart(DensityUtil.dp2px(30));
            params.setMarginEnd(DensityUtil.dp2px(30));
            container.addView(view, params);
            int maxWidth = DensityUtil.dp2px(360);//通知内容最大宽度
            RoomMarqueeView view1 = view.findViewById(ViewIds.view_family_notify_marquee);
            int width = screenWidth;
            // The translationX at which an item maxWidth wide sits horizontally centred.
            int right = (width - maxWidth) / 2;
            // Starts just past the right edge and ends at -maxWidth, fully off the left edge for
            // an item up to 360 dp wide.
            ValueAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationX", width, -maxWidth);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(valueAnimator1 -> checkMiddle(right, view1, valueAnimator1));

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A failed removal is only logged, so the chain still reaches showNext.
                    try {
                        container.removeView(view);
                    } catch (Exception e) {
                        Logger.getInstance().logException(e);
                    }
                    super.onAnimationEnd(animation);
                    // Reset before showNext so the next banner can pause at the centre.
                    waitingForScrollEnd = false;
                    showNext();
                }
            });
            valueAnimator.setDuration(8000);
            valueAnimator.start();
        }
    };

    public FamilyGiftNotifyView(Context context) {
        this(context, null);
    }

    public FamilyGiftNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyGiftNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutRes.view_family_gift_notify_layout, this, true);
        container = findViewById(ViewIds.notify_barrage_container);
        screenWidth = (int) ScreenMetrics.width;
    }

    private void clearPending() {
        if (!pendingMessages.isEmpty()) {
            pendingMessages.clear();
        }
    }

    private void onNotifyClick(FamilyGiftNotifyMessage familyGiftNotifyMessage, View v) {
        LinkRouter.handleLink(new WeakReference<>(getContext()), familyGiftNotifyMessage.getUri_type(), familyGiftNotifyMessage.getUri_params());
    }

    private View createItemView(FamilyGiftNotifyMessage message) {
        // Inflated without a parent; handleMessage supplies the layout params when adding it to
        // the container.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.view_family_notify_child_layout, null);
        ImageView icon = view.findViewById(ViewIds.family_marquee_send_gift_icon);
        GlideImageLoader.loadImageWithoutPlaceholder(icon, ServerUrls.getGiftImageUrl(message.getGiftid()));
        RoomMarqueeView view1 = view.findViewById(ViewIds.view_family_notify_marquee);
        // The marquee is limited to the screen width minus 100 dp.
        view1.setMaxWidth(screenWidth - DensityUtil.dp2px(100));
        view1.setContent(message.getRichText());
        view.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onNotifyClick(message, v)));
        return view;
    }

    /**
     * Takes one message per call. A null head means the queue is empty, and hide stops the chain.
     */
    private void showNext() {
        FamilyGiftNotifyMessage head = getHead();
        if (head != null) {
            View view = createItemView(head);
            Message msg = handler.obtainMessage();
            msg.obj = view;
            handler.sendMessageDelayed(msg, 200);
        } else {
            hide();
        }
    }

    /**
     * Starts the chain only when the view is not visible. While a banner runs, its animation end
     * picks up the new message.
     */
    public void enqueue(FamilyGiftNotifyMessage message) {
        synchronized (pendingMessages) {
            pendingMessages.add(message);
        }
        if (getVisibility() == INVISIBLE || getVisibility() == GONE) {
            setVisibility(VISIBLE);
            showNext();
        }
    }

    /**
     * Drops posted banners, delayed resumes and queued messages. An already running animator is
     * not stopped; when it ends, showNext finds the queue empty and hides again.
     */
    public void hide() {
        handler.removeCallbacksAndMessages(null);
        clearPending();
        setVisibility(INVISIBLE);
    }

    /**
     * Removes and returns the head, or null when the queue is empty.
     */
    public FamilyGiftNotifyMessage getHead() {
        return pendingMessages.pollFirst();
    }
}
