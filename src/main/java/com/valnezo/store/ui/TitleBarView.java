/*
 * Builds a title bar with a back button on the left, a centered one-line title, and a
 * right-aligned FrameLayout holding a settings icon and a sort label that start hidden. Colors and
 * sizes are looked up by ResourceHelper keys, each passed with a default value. onMeasure pins the
 * bar to the configured height when the parent allows it.
 */
package com.valnezo.store.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnezo.store.collection.StoreResources;
import com.ixdetec.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmsdk.util.ResourceHelper;

public class TitleBarView extends RelativeLayout {
    /**
     * Holds the back icon inside a 40 by 30 dp box with 10 dp of left padding.
     */
    public final LinearLayout backContainer;
    /**
     * Public so callers can set the text; it is centered horizontally and fills the bar's height.
     */
    public final TextView titleView;
    /**
     * A pixel value read once in the constructor; onMeasure compares it against the parent's
     * limit.
     */
    private final int titleBarHeight;

    public TitleBarView(Context context) {
        super(context);

        setBackgroundColor(ResourceHelper.getColor("bqmm_titlebar_bg", 0xff2e2e2e));
        // The default is 55 dp converted to pixels, so the default height scales with screen
        // density.
        titleBarHeight = ResourceHelper.getDimension("bqmm_titlebar_height", DensityUtils.dpToPx(55f));
        // back button
        {
            backContainer = new LinearLayout(context);
            backContainer.setPadding(DensityUtils.dpToPx(10), 0, 0, 0);
            RelativeLayout.LayoutParams layout_btn = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(40), DensityUtils.dpToPx(30));
            layout_btn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layout_btn.addRule(RelativeLayout.CENTER_VERTICAL);
            backContainer.setLayoutParams(layout_btn);
            ImageView backButton = new ImageView(context);
            backButton.setBackgroundResource(StoreResources.getInstance().backIcon);
            // The icon is set as a background and matches its parent, so it is stretched to the 30
            // by 30 dp left after padding.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout.gravity = Gravity.CENTER_VERTICAL;
            backButton.setLayoutParams(layout);
            backContainer.addView(backButton);
            addView(backContainer);
        }
        // title
        {
            titleView = new TextView(context);
            titleView.setTextColor(ResourceHelper.getColor("bqmm_titletext_tc", 0xffffffff));
            // The size is in raw pixels, so the default of 19 is not scaled by density.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension("bqmm_title_text_size", 19));
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A TextView runs marquee scrolling only while it is focused or selected, so the title
            // is made focusable.
            titleView.setFocusable(true);
            titleView.setFocusableInTouchMode(true);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine();
            RelativeLayout.LayoutParams layout_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layout_title.addRule(RelativeLayout.CENTER_VERTICAL);
            layout_title.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleView.setLayoutParams(layout_title);
            addView(titleView);
        }

        // specific containers
        {
            // Both right-side controls are created GONE and kept only in this container, so
            // showing one later means finding it among the container's children.
            FrameLayout container = new FrameLayout(context);

            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addRule(RelativeLayout.CENTER_VERTICAL);
            // The container and each control inside it carry a 15 dp right margin.
            layout.setMargins(0, 0, DensityUtils.dpToPx(15), 0);
            container.setLayoutParams(layout);

            // setting button
            final ImageView m_set = new ImageView(context);
            m_set.setBackgroundResource(StoreResources.getInstance().settingIcon);
            m_set.setVisibility(GONE);
            RelativeLayout.LayoutParams layout_btn_set = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(30), DensityUtils.dpToPx(30));
            layout_btn_set.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout_btn_set.addRule(RelativeLayout.CENTER_VERTICAL);
            layout_btn_set.setMargins(0, 0, DensityUtils.dpToPx(15), 0);
            m_set.setLayoutParams(layout_btn_set);
            container.addView(m_set);

            // sort button
            final TextView sortButton = new TextView(context);
            // This is also a pixel size, so the default of 20 is not scaled by density.
            sortButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension("bqmm_sort_button_text_size", 20));
            sortButton.setTextColor(ResourceHelper.getColor("bqmm_sort_button_color", Color.WHITE));
            sortButton.setVisibility(GONE);
            RelativeLayout.LayoutParams layout_sort = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout_sort.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout_sort.addRule(RelativeLayout.CENTER_VERTICAL);
            layout_sort.setMargins(0, 0, DensityUtils.dpToPx(15), 0);
            sortButton.setLayoutParams(layout_sort);
            container.addView(sortButton);

            addView(container);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // use the configured height when unconstrained or when it fits into the limit
        if (heightMode == MeasureSpec.UNSPECIFIED ||
                ((heightMode == MeasureSpec.AT_MOST) && (titleBarHeight <= heightSize))) {
            // Forces exactly titleBarHeight: with a 110-pixel bar, for example, no limit or an
            // AT_MOST limit of 300 gives 110.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(titleBarHeight, MeasureSpec.EXACTLY));
            return;
        }

        // An EXACTLY height, or an AT_MOST limit below titleBarHeight such as 80 for a 110-pixel
        // bar, passes to the parent unchanged, so the bar follows the parent's size rules.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
