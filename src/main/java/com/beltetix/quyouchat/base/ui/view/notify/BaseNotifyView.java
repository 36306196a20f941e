/*
 * Base for a banner that slides down from above, stays five seconds and removes itself. The
 * constructor inflates a shared frame and puts the subclass's content view inside it. Attaching to
 * a window starts the slide and the timer, and dismissing removes the view from its parent and
 * clears NotifyManager's current view.
 */
package com.beltetix.quyouchat.base.ui.view.notify;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;

/**
 * Desc:自定义的消息通知
 */

public abstract class BaseNotifyView extends RelativeLayout {

    /**
     * Cleared after the first slide, so a later reattach neither animates nor restarts the timer.
     */
    private boolean canShow = true;

    public BaseNotifyView(Context context) {
        this(context, null);
    }

    public BaseNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutRes.view_base_notify_layout, this, true);
        final FrameLayout frameLayout = findViewById(ViewIds.view_base_notify_layout);
        // getContentView runs from this constructor, before subclass field initialisers and
        // constructor bodies, so implementations must not depend on their own fields.
        frameLayout.addView(getContentView());
        findViewById(ViewIds.view_base_notify_layout).setOnClickListener(view -> handleClick(view));
    }

    /**
     * 点击消息通栏
     */
    private void handleClick(View view) {
        // The banner is removed and the pending auto-dismiss dropped before the subclass listener
        // runs.
        dismiss();
        removeCallbacks(autoDismissTask);
        if (getNotifyClickListener() != null) {
            getNotifyClickListener().onClick(view);
        }
    }

    private Runnable autoDismissTask = () -> onAutoDismiss();

    /**
     * 自动5秒消失
     */
    private void onAutoDismiss(){
        dismiss();
    }

    /**
     * 移除消息
     */
    public void dismiss() {
        final ViewParent viewParent = getParent();
        if (viewParent instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) viewParent;
            viewGroup.removeView(this);
        }
        // Clears whichever view the manager holds, not only this one.
        NotifyManager.getInstance().clearCurrentView();
    }

    protected void slideIn() {
        if (canShow) {
            // Starting at minus the subclass height puts the banner fully above its slot; it then
            // moves to 0 over 200 ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY", -getViewHeight(), 0);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            canShow = false;
            postDelayed(autoDismissTask, 5000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        slideIn();
    }

    /**
     * 具体的视图高度
     */
    public abstract int getViewHeight();

    /**
     * 具体的点击事件
     */
    public abstract OnClickListener getNotifyClickListener();

    /**
     * 具体的视图布局
     */
    public abstract View getContentView();
}
