/*
 * Plays queued floating-screen messages one at a time as a banner. Each message slides in from the
 * right, pauses, scrolls its content left if it is wider than the available space, then slides out
 * to the left, after which the next message starts. addMessage queues a message and calls
 * startShow; showNext pops the head and binds background, text, avatar and icon; animator end
 * listeners then chain startScroll, slideOut and back to startShow. marqueeRunning keeps a second
 * show from starting while one plays, and the cycle counter lets hide cancel everything and turn
 * pending end callbacks into no-ops.
 */
package com.mt.voice.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cts.ihttp.bean.live.voiceroom.ChatCommonFloatScreenMsg;
import com.beltetix.quyouchat.base.ui.view.RoundedOutlineProvider;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.theme.drawable.GradientDrawableFactory;
import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

import java.util.Deque;
import java.util.LinkedList;

public class FloatScreenLayout extends FrameLayout {
    private final HorizontalScrollView scrollContainer;
    private final LinearLayout contentLayout;
    private final ImageView appfaceView;
    private final TextView textView;
    private final ImageView iconView;

    /**
     * Filled by addMessage and drained from the front by getHead, so messages play in arrival
     * order.
     */
    private final Deque<ChatCommonFloatScreenMsg> msgQueue = new LinkedList<>();
    /**
     * Read once at construction and used as the slide distance for both slide-in and slide-out.
     */
    private int screenWidth = (int) ScreenMetrics.screenWidth;

    private ObjectAnimator pauseAnimator;
    private ObjectAnimator scrollAnimator;
    private Animator scrollSet;
    private ChatCommonFloatScreenMsg currentMsg;

    /**
     * Measured text width in pixels, plus 25dp when the avatar is shown. startScroll uses it to
     * decide how far to scroll.
     */
    private int contentWidth;
    private boolean marqueeRunning;
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;
    /**
     * Generation counter. Each animator listener captures its value when created and ignores its
     * end callback if hide has bumped it since, which matters because cancel() also fires
     * onAnimationEnd.
     */
    private int cycle;

    public FloatScreenLayout(Context context) {
        this(context, null);
    }

    public FloatScreenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(LayoutIds.live_voice_room_float_screen_layout, this, true);
        scrollContainer = view.findViewById(ViewIds.float_screen_parent);
        contentLayout = view.findViewById(ViewIds.float_screen_layout);
        // Outline clipping needs API 21, so older versions skip the 50dp rounded clip.
        if (Build.VERSION.SDK_INT >= 21) {
            scrollContainer.setOutlineProvider(new RoundedOutlineProvider(ScreenUtil.dip2px( 50)));
            scrollContainer.setClipToOutline(true);
        }

        appfaceView = view.findViewById(ViewIds.float_screen_appface);
        textView = view.findViewById(ViewIds.float_screen_text);
        iconView = view.findViewById(ViewIds.float_screen_icon);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    // just consume
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture to this layout itself, so the inflated children never
        // receive touch events.
        return true;
    }

    private void clearQueue() {
        if (!msgQueue.isEmpty()) {
            msgQueue.clear();
        }
    }

    /**
     * Rounds to the nearest pixel using the system density, e.g. 2dp at density 3 is 6 + 0.5,
     * truncated to 6px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private void slideOut() {
        ObjectAnimator endAnimator = ObjectAnimator.ofFloat(this, "translationX",
                0, -screenWidth)
                .setDuration(1000);
        endAnimator.setInterpolator(new AccelerateInterpolator(1.6f));
        // Captured so this end callback is ignored once hide has run.
        final int id = cycle;
        endAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag must be cleared before startShow, because startShow returns at once
                // while marqueeRunning is true.
                if (id != cycle) return;
                marqueeRunning = false;
                startShow();
            }
        });
        slideOutAnimator = endAnimator;
        endAnimator.start();

    }

    /**
     * Returns true after binding the next message. When the queue is empty it calls hide and
     * returns false, and startShow only animates on true.
     */
    private boolean showNext() {
        ChatCommonFloatScreenMsg data = getHead();
        if (data != null){
            currentMsg = data;
            // Resets the offset left by the previous message's scroll, so new content starts at
            // its left edge.
            contentLayout.setTranslationX(0);
            GradientDrawable background = GradientDrawableFactory.Companion
                    .getInstance()
                    .buildSimpleGradient(
                            new int[]{
                                    Color.parseColor(data.getStart_color()),
                                    Color.parseColor(data.getEnd_color())
                            },
                            (float) dpToPx(50),
                            dpToPx(2),
                            Color.parseColor(TextUtils.isEmpty(data.getBorder_color())?
                                    "#00000000":data.getBorder_color()));
            scrollContainer.setBackground(background);
            textView.setText(Html.fromHtml(data.getContent()));
            // Measures the plain text of the parsed HTML with the view's paint, giving its
            // single-line width in pixels for startScroll.
            contentWidth = (int) textView.getPaint().measureText(textView.getText().toString());

            if (!TextUtils.isEmpty(data.getAppface())){
                appfaceView.setVisibility(VISIBLE);
                GlideImageLoader.loadCircleImage(appfaceView,data.getAppface());
                contentWidth += ScreenUtil.dip2px(25);
            }else {
                appfaceView.setVisibility(GONE);
            }

            GlideImageLoader.loadImageWithoutPlaceholder(iconView,data.getIcon());

            return true;
        }else{
            hide();
        }

        return false;
    }

    /**
     * marqueeRunning is set before showNext so that a reentrant call is refused. If showNext finds
     * nothing, hide resets the flag.
     */
    private void startShow(){
        Logger.getInstance().info("showMarquee:" + marqueeRunning);
        if (marqueeRunning) {
            return;
        }

        marqueeRunning = true;
        if (showNext()){
            setVisibility(View.VISIBLE);

            // Moves the whole layout from one screen width off to the right into place over one
            // second, then the end listener starts the scroll phase.
            ObjectAnimator startAnimator = ObjectAnimator.ofFloat(this, "translationX",
                    screenWidth, 0)
                    .setDuration(1000);
            startAnimator.setInterpolator(new DecelerateInterpolator(1.3f));
            final int id = cycle;
            startAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (id != cycle) return;
                    startScroll();
                }
            });
            slideInAnimator = startAnimator;
            startAnimator.start();
        }

    }

    /**
     * The content may move left by at most its overflow past the screen width minus 85dp. With
     * screenWidth 1080 and 85dp = 255px the limit is 825px, so content of 1000px gives va = 1080 -
     * 255 - 1000 = -175 and scrolls 175px left. Content of 825px or less gives va 0 and simply
     * holds still for the scroll's four seconds.
     */
    private void startScroll(){
        int va = 0;
        if (contentWidth <= screenWidth - ScreenUtil.dip2px(85)){
            va = 0;
        }else {
            va = screenWidth  - ScreenUtil.dip2px(85)  - contentWidth;
        }


        // The 0-to-0 animation is a 500ms hold before the 4s scroll. Both are played in order
        // through the helper, and only the scroll's end listener starts slideOut.
        pauseAnimator = ObjectAnimator.ofFloat(contentLayout,"translationX", 0,0);
        pauseAnimator.setInterpolator(new LinearInterpolator());
        pauseAnimator.setDuration(500);

        scrollAnimator = ObjectAnimator.ofFloat(contentLayout, "translationX", 0,va);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.setDuration(4000);
        final int id = cycle;
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (id != cycle) return;
                slideOut();
            }
        });
        scrollSet = com.beltetix.quyouchat.gift.widget.AnimatorUtils.playSequentially(pauseAnimator,scrollAnimator);
        scrollSet.start();
    }

    /**
     * Every call goes on to startShow. If a message is already playing, startShow returns at once
     * and this one waits until the chain reaches it.
     */
    public void addMessage(ChatCommonFloatScreenMsg msg) {
        synchronized (msgQueue) {
            msgQueue.add(msg);
        }
        startShow();
    }


    /**
     * cycle is bumped first so the end callbacks fired by the cancels below are ignored. Then
     * every animator is cancelled, the queue is emptied and the view becomes INVISIBLE, which
     * keeps its layout space.
     */
    public void hide() {
        cycle++;
        if (slideInAnimator != null){
            slideInAnimator.cancel();
        }

        if (slideOutAnimator != null){
            slideOutAnimator.cancel();
        }

        if (scrollSet != null){
            scrollSet.cancel();
        }

        if (pauseAnimator != null){
            pauseAnimator.cancel();
        }

        if (scrollAnimator != null){
            scrollAnimator.cancel();
        }

        clearQueue();
        setVisibility(View.INVISIBLE);
        marqueeRunning = false;
    }

    /**
     * Returns the last message bound by showNext. hide does not clear it.
     */
    public ChatCommonFloatScreenMsg getCurrentData() {
        return currentMsg;
    }

    /**
     * Removes and returns the oldest queued message, or null when the queue is empty.
     */
    public ChatCommonFloatScreenMsg getHead() {
        return msgQueue.pollFirst();
    }
}
