// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued/SVGAPlayer-Android), with the
// names the app calls. A plain player: it reads the movie size, fps and frame count and
// runs the timeline (callbacks fire on time); it draws no sprites.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Plays a movie once unless loops is set.
 */
public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private boolean clearsAfterStop = true;
    /**
     * This stub defaults to one run. SVGAPlayer's default is 0, and like any value of 0 or less
     * that repeats the movie without end, so code that leaves loops unset plays once here but
     * loops there.
     */
    private int loops = 1;
    private ValueAnimator animator;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        // The drawable made here keeps only the movie's size and current frame and draws nothing,
        // unlike SVGAPlayer's drawable, which renders each frame's sprites. A view playing a movie
        // here stays blank while callbacks still fire on time.
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    private SVGADrawable svgaDrawable() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        final SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        stop(false, false);
        final SVGAVideoEntity item = drawable.getVideoItem();
        final int frames = item.getFrames();
        drawable.setCleared(false);
        animator = ValueAnimator.ofInt(0, frames - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(item.getDurationMillis());
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(a -> {
            int frame = (Integer) a.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                animating = false;
                if (clearsAfterStop) {
                    drawable.setCleared(true);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animating = true;
        animator.start();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        stop(clear, true);
    }

    private void stop(boolean clear, boolean notify) {
        boolean wasAnimating = animating;
        animating = false;
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null && clear) {
            drawable.setCleared(true);
        }
        if (notify && wasAnimating && callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop(clearsAfterStop, false);
    }
}
