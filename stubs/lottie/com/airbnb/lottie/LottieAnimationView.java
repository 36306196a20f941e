// Stand-in for Lottie (com.airbnb.lottie.LottieAnimationView), with the member names the app calls.
// An ImageView that keeps the animation it was given and plays it as a plain animator
// (the length read from the Lottie JSON: (op - ip) / fr seconds), so play state, repeat count and
// animator listeners behave as in the library; the frames themselves are not drawn: a view given an
// animation shows a plain placeholder (one solid dot) in their place.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {

    private static final long DEFAULT_DURATION_MS = 1000;

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String animationName;
    private int animationResId;

    public LottieAnimationView(Context context) {
        super(context);
        init();
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        animator.setDuration(DEFAULT_DURATION_MS);
        animator.setRepeatCount(0);
    }

    /** What stands for the animation's frames: a solid orange dot, 24 dp across. */
    private void showPlaceholder() {
        android.graphics.drawable.ShapeDrawable dot = new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.OvalShape());
        dot.getPaint().setColor(0xFFFF8A3D);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        dot.setIntrinsicWidth(size);
        dot.setIntrinsicHeight(size);
        setImageDrawable(dot);
    }

    /** An animation JSON from assets, e.g. "lottie/chat/gift.json". */
    public void setAnimation(String assetName) {
        animationName = assetName;
        animationResId = 0;
        showPlaceholder();
        long duration = DEFAULT_DURATION_MS;
        try (InputStream in = getContext().getAssets().open(assetName)) {
            duration = durationOf(in);
        } catch (Exception ignored) {
        }
        animator.setDuration(duration);
    }

    /** An animation JSON from res/raw. */
    public void setAnimation(int rawRes) {
        animationResId = rawRes;
        animationName = null;
        showPlaceholder();
        long duration = DEFAULT_DURATION_MS;
        try (InputStream in = getResources().openRawResource(rawRes)) {
            duration = durationOf(in);
        } catch (Exception ignored) {
        }
        animator.setDuration(duration);
    }

    private static long durationOf(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        JSONObject json = new JSONObject(out.toString("UTF-8"));
        double frameRate = json.optDouble("fr", 0);
        double frames = json.optDouble("op", 0) - json.optDouble("ip", 0);
        if (frameRate <= 0 || frames <= 0) {
            return DEFAULT_DURATION_MS;
        }
        return (long) (frames / frameRate * 1000);
    }

    public String getAnimationName() {
        return animationName;
    }

    public int getAnimationResId() {
        return animationResId;
    }

    public long getDuration() {
        return animator.getDuration();
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public int getRepeatCount() {
        return animator.getRepeatCount();
    }

    public void loop(boolean loop) {
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    public void playAnimation() {
        animator.start();
    }

    public void resumeAnimation() {
        if (animator.isPaused()) {
            animator.resume();
        } else {
            animator.start();
        }
    }

    public void pauseAnimation() {
        animator.pause();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning() && !animator.isPaused();
    }

    public float getProgress() {
        return (Float) animator.getAnimatedValue();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    private boolean wasAnimatingWhenDetached;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (wasAnimatingWhenDetached) {
            wasAnimatingWhenDetached = false;
            resumeAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // As the library does: a running animation pauses while off screen and resumes on return.
        if (isAnimating()) {
            wasAnimatingWhenDetached = true;
            animator.pause();
        }
        super.onDetachedFromWindow();
    }
}
