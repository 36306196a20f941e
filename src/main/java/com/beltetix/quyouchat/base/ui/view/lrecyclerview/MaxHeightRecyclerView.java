/*
 * A RecyclerView whose measured height can be capped by a maxHeight attribute. The two
 * attribute-taking constructors read the cap, and onMeasure swaps in an AT_MOST spec of that size
 * before normal measuring.
 */
package com.beltetix.quyouchat.base.ui.view.lrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.StyleableRes;

/**
 * Desc:加入了最大高度配置的recycleview
 */

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        // No attributes are read here, so maxHeight stays 0 and no cap applies.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, StyleableRes.MaxHeightRecyclerView);

        // getLayoutDimension also accepts match_parent or wrap_content, which come back negative
        // and so leave the cap off.
        maxHeight = a.getLayoutDimension(
                StyleableRes.MaxHeightRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Custom calculation height
        int customHeightSpec = heightSpec;
        // The parent's height spec is discarded, not combined: with maxHeight 200 px an EXACTLY
        // 300 spec becomes AT_MOST 200.
        if (maxHeight > 0) {
            customHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, customHeightSpec);
    }

}
