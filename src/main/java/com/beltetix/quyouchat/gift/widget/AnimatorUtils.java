package com.beltetix.quyouchat.gift.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;

/**
 * Small helpers for building gift and banner animations.
 */
public final class AnimatorUtils {
    private AnimatorUtils() {
    }

    /** An AnimatorSet that runs the animators one after another (not yet started). */
    public static AnimatorSet playSequentially(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animators);
        return set;
    }
}
