/*
 * Lays out the sorting page vertically: the title bar from TitleBarBuilder, a hint line, and the
 * SortableListView. The list fills the rest of the height and stays hidden until the caller shows
 * it.
 */
package com.ixdetec.bqmmsdk.ui;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.widget.dragsort.SortableListView;

/**
 * The sorting page: title bar (its tag maps its parts to ids), a hint, and the draggable list.
 */
public class PackageSortingView extends LinearLayout {
    /**
     * A TitleBarView whose tag holds the name-to-id map; its buttons are found with findViewById
     * on those ids.
     */
    public final View titleView;
    public final TextView hintText;
    public final SortableListView sortableList;

    public PackageSortingView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        titleView = TitleBarBuilder.build(activity);
        addView(titleView);
        hintText = new TextView(activity);
        int pad = Math.round(14 * activity.getResources().getDisplayMetrics().density);
        // Full padding at the sides and half at top and bottom, which is 42 and 21 px at density
        // 3.
        hintText.setPadding(pad, pad / 2, pad, pad / 2);
        hintText.setTextColor(0xff999999);
        addView(hintText);
        sortableList = new SortableListView(activity);
        sortableList.setVisibility(GONE);
        addView(sortableList, new LayoutParams(-1, 0, 1f));
    }
}
