/*
 * Overlay that plays a burst of gift icons: showGifts creates one ImageView per gift and schedules
 * each to start after a short random delay. Each icon is added just below the layout and fades and
 * grows in for 500 ms. It then follows a BezierEvaluator path for 3 s from the bottom edge to a
 * random point on the top edge, fading and possibly spinning on the way, and is removed when its
 * animation ends. All positions come from the width and height cached in onMeasure, so icons can
 * only start once the layout has been measured.
 */
package com.beltetix.quyouchat.room.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltetix.quyouchat.room.view.BezierEvaluator;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;

import java.util.Random;

public class GiftNumLayout extends FrameLayout {
    private int layoutWidth = 0;
    private int layoutHeight = 0;
    private int itemWidth;
    private int itemHeight;
    private Interpolator[] interpolators;
    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    private Random random = new Random();

    public GiftNumLayout(Context context) {
        this(context, null);
    }

    public GiftNumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftNumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInterpolators();
    }

    /**
     * Plays the fade-in and the path one after the other, with one of the four interpolators
     * picked at random for the whole set.
     */
    private Animator buildAnimator(View target, int x) {
        AnimatorSet enter = buildFadeScaleAnimator(target);
        ValueAnimator drop = buildMoveAnimator(target, x);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(enter, drop);
        set.setInterpolator(interpolators[random.nextInt(4)]);
        set.setTarget(target);
        return set;
    }

    /**
     * The start point is (x, layoutHeight) at the bottom; the end point has a random x across
     * getWidth() and y 0. The first control point is drawn from the upper half of the height, the
     * second from the full height.
     */
    private ValueAnimator buildMoveAnimator(View target, int x) {
        PointF startP = new PointF(x, layoutHeight);
        PointF endP = new PointF(random.nextInt(getWidth()), 0);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(randomPoint(2), randomPoint(1)),
                startP,
                endP);
        valueAnimator.addUpdateListener(new FloatUpdateListener(target));
        valueAnimator.setTarget(target);
        valueAnimator.setDuration(1000 * 3);
        return valueAnimator;
    }

    private AnimatorSet buildFadeScaleAnimator(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(alpha, scaleX, scaleY);
        set.setTarget(target);
        return set;
    }

    /**
     * y is divided by dive: with layoutHeight 1600, dive 2 gives y from 0 to 799. Both sizes must
     * be positive or nextInt throws.
     */
    private PointF randomPoint(int dive) {
        PointF pointF = new PointF();
        pointF.x = random.nextInt(layoutWidth);
        pointF.y = random.nextInt(layoutHeight) / dive;
        return pointF;
    }

    private void initInterpolators() {
        // The icon size is fixed at 350 by 350 pixels.
        itemHeight = 350;
        itemWidth = 350;
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    private class RemoveOnEndListener extends AnimatorListenerAdapter {
        private View view;

        public RemoveOnEndListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Removing each icon when its animation ends keeps finished icons from piling up as
            // children.
            removeView(view);
        }
    }

    private void startFloating(ImageView v) {
        LayoutParams param = new LayoutParams(itemWidth, itemHeight);
        // The top margin places the icon one item height below the bottom edge until the update
        // listener starts setting its X and Y.
        param.topMargin = layoutHeight + itemHeight;
        // layoutWidth has to be above 300 or nextInt throws. With width 1080, dcX runs from 0 to
        // 779 and the left margin from 150 to 929; dcX, not the margin, is the start x of the
        // path.
        int dcX = random.nextInt(layoutWidth - 300);
        param.leftMargin = dcX + 150;
        v.setLayoutParams(param);
        addView(v);

        Animator animator = buildAnimator(v, dcX);
        animator.addListener(new RemoveOnEndListener(v));
        animator.start();
    }

    public void clearViews() {
        removeAllViews();
    }

    public void showGifts(final String iconUrl, int num) {
        for (int i = 0; i < num; i++) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageLoader.loadImageWithoutPlaceholder(imageView, iconUrl);
            // Each icon starts after random.nextInt(num) * 20 ms, so for num 5 the delays range
            // from 0 to 80 ms. When num is 0 or less the loop is skipped, so nextInt never
            // receives 0.
            postDelayed(() -> startFloating(imageView), random.nextInt(num) * 20);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutWidth = getMeasuredWidth();
        layoutHeight = getMeasuredHeight();
    }

    private class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;
        /**
         * About half of the icons, chosen at random, spin from 360 down to 0 degrees along the
         * path.
         */
        private boolean shouldRotate;

        public FloatUpdateListener(View view) {
            target = view;
            shouldRotate = random.nextInt(2) % 2 == 0;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            float fraction = animation.getAnimatedFraction();
            float value = 1f - fraction;
            if (shouldRotate) {
                target.setRotation(360f * value);
            }
            // Alpha changes only while the icon is above a third of the screen height, as min(1, 1
            // - fraction + 0.6). It stays full until fraction 0.6, is 0.9 at 0.7 and 0.6 at the
            // end.
            if (pointF.y < (ScreenMetrics.screenHeight / 3f)) {
                value += 0.6f;
                if (value > 1f) {
                    value = 1f;
                }
                target.setAlpha(value);
            }
        }
    }
}
