package com.valnezo.store.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.util.DpUtil;
import com.valnezo.store.activity.DTStorePackageListActivity;
import com.valnezo.store.emoji.view.EmojiTabStrip;
import com.valnezo.store.emoji.view.KeyboardPagerView;
import com.valnezo.store.emoji.view.PageIndicator;
import com.valnezo.store.emoji.view.SelectableIconView;

/**
 * The emoji/sticker keyboard view the app puts under its input box (registered through
 * ValnezoStore.setKeyboard). Vertical: the pages (pager), a page indicator, and the tab strip
 * (tabBar) at the bottom. Its StorePanelController loads the sections and drives the three views.
 * The shop tab (shopTab) lies over the strip's first slot, which the strip leaves empty: a tap
 * reports it and opens the store's package list; its dot shows while there are new packages.
 * It must be created with an Activity.
 */
public class DTStoreKeyboard extends LinearLayout {
    private boolean inTransition;
    private boolean newBadgeVisible;

    public final KeyboardPagerView pager;
    public final PageIndicator pageIndicator;
    public final EmojiTabStrip tabBar;
    public final SelectableIconView shopTab;
    public final View newBadge;
    final StorePanelController controller;
    private final int indicatorHeight;
    private final int tabBarHeight;

    public DTStoreKeyboard(Context context) {
        this(context, null);
    }

    public DTStoreKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicatorHeight = DpUtil.dpToPx(context, 6);
        tabBarHeight = DpUtil.dpToPx(context, 40);
        int indicatorMargin = DpUtil.dpToPx(context, 6);

        controller = new StorePanelController(this, context);
        pager = new KeyboardPagerView(activityOf(context), this, controller);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        pageIndicator = new PageIndicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        indicatorParams.topMargin = indicatorMargin;
        indicatorParams.bottomMargin = indicatorMargin;
        indicatorParams.leftMargin = DpUtil.dpToPx(context, 60);
        indicatorParams.rightMargin = indicatorParams.leftMargin;
        addView(pageIndicator, indicatorParams);
        FrameLayout tabRow = new FrameLayout(context);
        tabBar = new EmojiTabStrip(context, this);
        tabRow.addView(tabBar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabBarHeight));
        // One tab of the strip wide (EmojiTabStrip.getItemSize: 50:34 of its height).
        int shopWidth = Math.round(tabBarHeight / 34f * 50f);
        shopTab = new SelectableIconView(context);
        shopTab.setIcon(true, "dt_tab_shop.png");
        shopTab.setBackgroundColor(Color.WHITE);
        shopTab.setOnClickListener(v -> openShop());
        tabRow.addView(shopTab, new FrameLayout.LayoutParams(shopWidth, tabBarHeight));
        newBadge = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        newBadge.setBackground(dot);
        newBadge.setVisibility(GONE);
        int dotSize = DpUtil.dpToPx(context, 8);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.START);
        dotParams.leftMargin = shopWidth - dotSize - DpUtil.dpToPx(context, 6);
        dotParams.topMargin = DpUtil.dpToPx(context, 4);
        tabRow.addView(newBadge, dotParams);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, tabBarHeight));

        // The controller counts the keyboard as ready once its page listener is installed.
        controller.scheduleCategoryLoad();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("DTStoreKeyboard needs an Activity context");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LayoutParams indicatorParams = (LayoutParams) pageIndicator.getLayoutParams();
        int pagerHeight = h - getPaddingTop() - getPaddingBottom() - tabBarHeight
                - indicatorHeight - indicatorParams.topMargin - indicatorParams.bottomMargin;
        int width = w - getPaddingLeft() - getPaddingRight();
        pager.setPageSize(width, Math.max(0, pagerHeight));
        tabBar.setSize(width, tabBarHeight);
    }

    /** A tab of the strip was tapped: pkgIndex -3 recommend, -2 emoji, -1 collection, 0.. package. */
    public void onTabStripClick(int pkgIndex) {
        TaskScheduler.backgroundHandler.post(() -> controller.onTabPicked(pkgIndex));
    }

    /** The shop tab was tapped: the tap is reported, the dot goes, the package list opens. */
    private void openShop() {
        controller.scheduleShopTabEvent();
        setNewBadgeVisible(false);
        Activity activity = activityOf(getContext());
        activity.startActivity(new Intent(activity, DTStorePackageListActivity.class));
    }

    public boolean isInTransition() {
        return inTransition;
    }

    public void setInTransition(boolean inTransition) {
        this.inTransition = inTransition;
    }

    public boolean isNewBadgeVisible() {
        return newBadgeVisible;
    }

    public void setNewBadgeVisible(boolean visible) {
        this.newBadgeVisible = visible;
        newBadge.setVisibility(visible ? VISIBLE : GONE);
    }
}
