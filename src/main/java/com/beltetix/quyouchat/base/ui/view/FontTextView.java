/*
 * Text view that always uses a bold condensed sans-serif typeface, set in code.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for prices and numbers: bold, in a condensed face.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text view styling for XML inflation.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it replaces any typeface or text style given in XML.
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
