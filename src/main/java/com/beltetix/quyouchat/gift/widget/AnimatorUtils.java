package com.beltetix.quyouchat.gift.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;

/**
 * Small helpers for chaining property animations.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /** A set that plays the animators one after another, in the given order (not yet started). */
    public static AnimatorSet playSequentially(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animators);
        return set;
    }
}
