package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image cell (height = width) on a light grey ground while the picture loads.
 */
public class SquareColorImageView extends AppCompatImageView {

    public SquareColorImageView(Context context) {
        this(context, null);
    }

    public SquareColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#F0F0F0"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
