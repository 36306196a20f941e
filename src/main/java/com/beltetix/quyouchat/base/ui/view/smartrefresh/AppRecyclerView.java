package com.beltetix.quyouchat.base.ui.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView: the list inside {@link SimpleSmartRefreshLayout} and in the list dialogs.
 */
public class AppRecyclerView extends RecyclerView {

    public AppRecyclerView(Context context) {
        super(context);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
