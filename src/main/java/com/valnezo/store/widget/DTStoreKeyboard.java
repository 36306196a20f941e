package com.valnezo.store.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.util.DpUtil;
import com.valnezo.store.emoji.view.EmojiTabStrip;
import com.valnezo.store.emoji.view.KeyboardPagerView;
import com.valnezo.store.emoji.view.PageIndicator;

/**
 * The emoji/sticker keyboard view the app puts under its input box (registered through
 * ValnezoStore.setKeyboard). Vertical: the pages (pager), a page indicator, and the tab strip
 * (tabBar) at the bottom. Its StorePanelController loads the sections and drives the three views.
 * It must be created with an Activity.
 */
public class DTStoreKeyboard extends LinearLayout {
    private boolean inTransition;
    private boolean newBadgeVisible;

    public final KeyboardPagerView pager;
    public final PageIndicator pageIndicator;
    public final EmojiTabStrip tabBar;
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
        tabBar = new EmojiTabStrip(context, this);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, tabBarHeight));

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
    }
}
