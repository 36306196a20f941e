/*
 * Interpolates ARGB colours channel by channel for property animations, using one shared stateless
 * instance.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    private static final ColorEvaluator instance = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return instance;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be boxed Integer ARGB colours; any other type throws ClassCastException
        // here.
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel moves linearly and is truncated toward zero; for example, red from 0x00 to
        // 0xFF at fraction 0.5 gives 0 + (int)(0.5 * 255) = 127.
        return (startA + (int) (fraction * (endA - startA))) << 24 // A
                | (startR + (int) (fraction * (endR - startR))) << 16 // R
                | (startG + (int) (fraction * (endG - startG))) << 8 // G
                | (startB + (int) (fraction * (endB - startB))); // B
    }
}
