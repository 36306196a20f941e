/*
 * A text view that sets the sans-serif-medium typeface after construction, so this typeface
 * replaces any typeface the XML sets.
 */
package com.beltetix.quyouchat.my.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in medium weight (the app's titles, buttons and labels).
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default style keeps the standard TextView look. Every constructor
        // ends in the three-argument one, so each instance gets the medium typeface.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
