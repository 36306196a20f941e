/*
 * View group that floats heart images up from its bottom center. Each addHeart call, throttled to
 * one per 30 ms, adds an ImageView with one of 17 heart drawables. It then plays a 500 ms
 * scale-and-fade-in, followed by a 3,000 ms curved flight to a random point on the top edge. The
 * flight is a ValueAnimator over PointF values whose update listener moves and fades the view, and
 * the view is removed when the whole animation ends. Sizes recorded in onMeasure feed the random
 * path points, so hearts need a measured view.
 */
package com.beltetix.quyouchat.room.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltetix.quyouchat.DrawableResources;

import java.util.Random;

public class RoomHeartLayout extends RelativeLayout {


    /**
     * Shared by every heart: fixed size, centered horizontally and aligned to the parent's bottom.
     */
    private RelativeLayout.LayoutParams heartLayoutParams;


    private Drawable[] hearts;
    private int heartHeight;
    private int heartWidth;
    /**
     * Last measured size. randomPoint needs both values above 100 px, and the start point is
     * derived from them.
     */
    private int viewWidth;
    private int viewHeight;

    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    private Interpolator[] interpolators;

    private Random random = new Random();

    /**
     * Time of the last accepted heart; with calls at 0 ms and 20 ms, only one heart is added.
     */
    private long lastAddTime = 0;

    public RoomHeartLayout(Context context) {
        super(context);
        initHearts();
    }

    public void addHeart() {

        // at most one heart every 30 ms
        if (System.currentTimeMillis() - lastAddTime < 30) {
            return;
        }
        lastAddTime = System.currentTimeMillis();

        ImageView heart = new ImageView(getContext());

        // nextInt(17) gives an index from 0 to 16, matching the 17 drawables loaded in initHearts.
        heart.setImageDrawable(hearts[random.nextInt(17)]);
        heart.setLayoutParams(heartLayoutParams);

        this.addView(heart);

        Animator heartAnimator = createHeartAnimator(heart);

        // Removes the view when the animation ends, so finished hearts do not pile up in the
        // layout.
        heartAnimator.addListener(new RemoveViewListener(heart));
        heartAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }


    private Animator createHeartAnimator(View target) {
        AnimatorSet set = createScaleFadeSet(target);
        ValueAnimator valueAnimator = createPathAnimator(target);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playSequentially(set);
        // The fade-in runs first and then the path; the combined set gets one of the four
        // interpolators at random.
        animatorSet.playSequentially(set, valueAnimator);

        animatorSet.setInterpolator(interpolators[random.nextInt(4)]);

        animatorSet.setTarget(target);
        return animatorSet;
    }

    private ValueAnimator createPathAnimator(View target) {

        // The start is the bottom center: with a view width of 400 and a heart width of 60, x =
        // 170. The end is a random x on the top edge (y = 0). randomPoint(2) halves its y, so the
        // first random point lies in the upper part of the view. getWidth() must be positive for
        // nextInt.
        ValueAnimator pathAnimator = ValueAnimator.ofObject(new BezierEvaluator(randomPoint(2), randomPoint(1)),
                new PointF((viewWidth - heartWidth) / 2, viewHeight - heartHeight),
                new PointF(random.nextInt(getWidth()), 0));

        pathAnimator.addUpdateListener(new HeartUpdateListener(target));
        pathAnimator.setTarget(target);
        // Three seconds of flight, during which HeartUpdateListener also fades alpha from 1 to 0.
        pathAnimator.setDuration(3000);
        return pathAnimator;

    }

    private AnimatorSet createScaleFadeSet(View target) {

        // The heart grows from 20% to full size while becoming opaque; all three animations run
        // together over 500 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);

        AnimatorSet fadeSet = new AnimatorSet();

        fadeSet.setDuration(500);
        fadeSet.setInterpolator(new LinearInterpolator());
        fadeSet.playTogether(alpha, scaleX, scaleY);
        fadeSet.setTarget(target);

        return fadeSet;

    }

    /**
     * x falls in [0, viewWidth - 100) and y in [0, viewHeight - 100) divided by y, so with a
     * height of 600, randomPoint(2) gives a y below 250. Random.nextInt throws for a bound of 0 or
     * less, so the view must measure over 100 px in each direction.
     */
    private PointF randomPoint(int y) {
        PointF point = new PointF();
        point.x = random.nextInt(viewWidth - 100);
        point.y = random.nextInt(viewHeight - 100) / y;
        return point;
    }


    private void initHearts() {
        hearts = new Drawable[17];

        Drawable heart1 = getResources().getDrawable(DrawableResources.room_heart1);
        Drawable heart2 = getResources().getDrawable(DrawableResources.room_heart2);
        Drawable heart3 = getResources().getDrawable(DrawableResources.room_heart3);
        Drawable heart4 = getResources().getDrawable(DrawableResources.room_heart4);
        Drawable heart5 = getResources().getDrawable(DrawableResources.room_heart5);
        Drawable heart6 = getResources().getDrawable(DrawableResources.room_heart6);
        Drawable heart7 = getResources().getDrawable(DrawableResources.room_heart7);
        Drawable heart8 = getResources().getDrawable(DrawableResources.room_heart8);
        Drawable heart9 = getResources().getDrawable(DrawableResources.room_heart9);
        Drawable heart10 = getResources().getDrawable(DrawableResources.room_heart10);
        Drawable heart11 = getResources().getDrawable(DrawableResources.room_heart11);
        Drawable heart12 = getResources().getDrawable(DrawableResources.room_heart12);
        Drawable heart13 = getResources().getDrawable(DrawableResources.room_heart13);
        Drawable heart14 = getResources().getDrawable(DrawableResources.room_heart14);
        Drawable heart15 = getResources().getDrawable(DrawableResources.room_heart15);
        Drawable heart16 = getResources().getDrawable(DrawableResources.room_heart16);
        Drawable heart17 = getResources().getDrawable(DrawableResources.room_heart17);

        hearts[0] = heart1;
        hearts[1] = heart2;
        hearts[2] = heart3;
        hearts[3] = heart4;
        hearts[4] = heart5;
        hearts[5] = heart6;
        hearts[6] = heart7;
        hearts[7] = heart8;
        hearts[8] = heart9;
        hearts[9] = heart10;
        hearts[10] = heart11;
        hearts[11] = heart12;
        hearts[12] = heart13;
        hearts[13] = heart14;
        hearts[14] = heart15;
        hearts[15] = heart16;
        hearts[16] = heart17;

        // The heart size is two thirds of the first drawable's intrinsic size and is used for all
        // 17; 90 px becomes 60 px.
        heartHeight = heart1.getIntrinsicHeight() * 2 / 3;
        heartWidth = heart1.getIntrinsicWidth() * 2 / 3;

        heartLayoutParams = new RelativeLayout.LayoutParams(heartWidth, heartHeight);
        heartLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
        heartLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);

        // The order does not matter here, since createHeartAnimator picks one of the four at
        // random.
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }


    private class HeartUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private View target;

        public HeartUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            // Alpha follows the path's own fraction, so halfway along the heart is half
            // transparent, overriding the value the fade-in ended on.
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    private class RemoveViewListener extends AnimatorListenerAdapter {
        private View target;

        public RemoveViewListener(View target) {
            this.target = target;
        }


        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Calls the outer layout, since this listener only holds the heart.
            RoomHeartLayout.this.removeView(target);
        }
    }

    /**
     * Every constructor loads the drawables and sizes, so addHeart works however the view is
     * created.
     */
    public RoomHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHearts();
    }

    public RoomHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHearts();
    }

}
