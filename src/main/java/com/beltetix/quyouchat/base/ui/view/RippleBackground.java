/*
 * Draws rings that grow out from the centre and fade. Three full-size circle views are added in
 * the constructor, hidden until startRippleAnimation runs scale and fade animators on each one.
 * The animators are staggered, so a new ring starts every third of the 3-second cycle and they
 * repeat until stopRippleAnimation ends the set and hides the rings. The running flag makes
 * repeated start or stop calls do nothing, and all rings draw with the one shared paint.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings that spread out from the centre and fade (behind an avatar that is live), while the
 * animation runs.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLES = 3;
    private static final long DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> rings = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean running;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This ARGB colour has partial alpha, so the rings let what is behind them show through.
        paint.setColor(0x66FC5C9C);
        for (int i = 0; i < RIPPLES; i++) {
            View ring = new Ring(context);
            ring.setVisibility(INVISIBLE);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Each ring is inserted at index 0, beneath the rings before it; children added later
            // are appended, so they draw above the rings.
            addView(ring, 0, lp);
            rings.add(ring);
        }
    }

    public boolean isRippleAnimationRunning() {
        return running;
    }

    public void startRippleAnimation() {
        if (running) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < rings.size(); i++) {
            View ring = rings.get(i);
            ring.setVisibility(VISIBLE);
            // The start delays are spaced evenly over one cycle: ring 0 at 0 ms, ring 1 at 1000
            // ms, ring 2 at 2000 ms.
            long delay = i * DURATION / RIPPLES;
            // Each ring scales from 60% to full size while its alpha falls from 1 to 0, so it
            // fades as it widens, then restarts small and opaque.
            animators.add(repeat(ObjectAnimator.ofFloat(ring, SCALE_X, 0.6f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, SCALE_Y, 0.6f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, ALPHA, 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
        running = true;
    }

    public void stopRippleAnimation() {
        if (!running) {
            return;
        }
        // The set is ended and the rings are made invisible, so the values the animators stopped
        // at are never seen; a later start builds a new set.
        animatorSet.end();
        for (View ring : rings) {
            ring.setVisibility(INVISIBLE);
        }
        running = false;
    }

    private static ObjectAnimator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(DURATION);
        animator.setStartDelay(delay);
        return animator;
    }

    private class Ring extends View {
        Ring(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is half the shorter side, so the circle fits inside the ring's bounds;
            // scaling uses the view's default pivot at its centre.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        }
    }
}
