/*
 * Keeps a horizontally scrolling strip of tabs in which only the tabs that cover the visible
 * length exist. The tabs list holds consecutive logical indices starting at firstVisibleIndex, and
 * scrollOffset is the pixel position of its first entry. updateTabs applies any running Scroller
 * progress and clamps the offset to the content. It then adds or removes tabs at both ends,
 * recycling TabCells through recycledTabs, and positions the ones that are kept. Logical indices
 * run over one empty padding slot, the header tabs (an optional recommend tab, a default tab and a
 * collection tab), the packages, then one more empty slot. setSize must be given positive sizes
 * before anything is laid out or scrolled.
 */
package com.valnezo.store.emoji.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.valnezo.sdk.util.DpUtil;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.emoji.item.TabItem;
import com.valnezo.store.emoji.tab.TabCell;
import com.valnezo.store.widget.DTStoreKeyboard;

import java.util.LinkedList;
import java.util.List;

public class EmojiTabStrip extends ViewGroup {
    /**
     * Pool of detached cells that createTab reuses before building new ones.
     */
    protected final LinkedList<TabCell> recycledTabs = new LinkedList<>();
    /**
     * Visible window; a null entry is a padding or out-of-range slot.
     */
    public final LinkedList<TabCell> tabs = new LinkedList<>();
    private final GestureDetector gestureDetector;
    final Scroller scroller;
    private final int tabSpacing;
    final DTStoreKeyboard keyboard;
    protected int firstVisibleIndex = 0;
    private int selectedIndex = 0;
    float scrollOffset = 0;
    /**
     * Both sizes stay -1 until setSize, and updateTabs and selectTab do nothing while either is
     * not positive.
     */
    private int scrollLength = -1;
    private int crossSize = -1;
    /**
     * Scroller x already applied to scrollOffset, so that only the change since the previous frame
     * is added.
     */
    int lastScrollX;
    List<PackageModel> packages;
    boolean hasRecommendTab;

    public EmojiTabStrip(Context context, DTStoreKeyboard keyboard) {
        super(context);
        this.keyboard = keyboard;
        this.scroller = new Scroller(context);
        GestureDetector.OnGestureListener listener = new TabStripGestureListener(this);
        this.gestureDetector = new GestureDetector(context, listener);
        this.tabSpacing = DpUtil.dpToPx(context, 1);
        // Starts with one placeholder; setPackages clears the list.
        this.tabs.add(null);
    }

    @Override
    public void addView(View child) {
        // Adding in layout avoids requesting a new layout for each tab attached during updateTabs.
        this.addViewInLayout(child, -1, new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first, and the gesture detector then sees every event; the strip
        // reports it handled if either did.
        boolean result = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) | result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placement ignores the given bounds and relies only on the sizes from setSize.
        this.updateTabs();
    }

    final int getHeaderCount() {
        if (hasRecommendTab) {
            return 3;
        } else {
            return 2;
        }
    }

    protected int getItemCount() {
        int result;
        if (packages == null) {
            result = getHeaderCount();
        } else {
            result = packages.size() + getHeaderCount();
        }
        // Two extra slots, one empty slot at each end.
        return result + 2;
    }

    protected float getItemSize() {
        // Tabs keep a 50:34 width-to-height ratio, e.g. a cross size of 68 gives 100.
        return (crossSize/34f)*50f;
    }

    protected TabCell createTab(int logicalIndex) {
        // -3: recommend tab, -2: default tab, -1: collection tab, >= 0: package tab
        int pkgIndex = logicalIndex - 1 - getHeaderCount();
        if ((!hasRecommendTab || pkgIndex != -3) && pkgIndex != -2 && pkgIndex != -1 && (packages == null || pkgIndex < 0 || pkgIndex >= packages.size())) {
            return null;
        }
        TabCell tab = recycledTabs.poll();
        if (tab == null) {
            tab = new TabCell(this);
        }
        TabItem data;
        if (pkgIndex == -3) {
            data = new TabItem(true, false, false);
        } else if (pkgIndex == -2) {
            data = new TabItem(false, true, false);
        } else if (pkgIndex == -1) {
            data = new TabItem(false, false, true);
        } else {
            data = new TabItem(packages.get(pkgIndex));
        }
        tab.bind(data);
        tab.setTop(0);
        tab.setBottom(crossSize);
        // selectedIndex is a package index too, so -3 to -1 highlight header tabs.
        if (pkgIndex == selectedIndex) {
            tab.iconView.setSelected(true);
        } else {
            tab.iconView.setSelected(false);
        }
        return tab;
    }

    public void setSize(int scrollLength, int crossSize) {
        this.scrollLength = scrollLength;
        this.crossSize = crossSize;
    }

    public void setPackages(boolean hasRecommendTab, List<PackageModel> packages) {
        for (TabCell tab : tabs) {
            if (tab != null) {
                tab.recycle();
                recycledTabs.add(tab);
            }
        }
        tabs.clear();
        this.hasRecommendTab = hasRecommendTab;
        this.packages = packages;
        updateTabs();
    }

    public void selectTab(int selection) {
        if (selectedIndex == selection) {
            return;
        }
        selectedIndex = selection;
        if (scrollLength <= 0 || crossSize <= 0) {
            return;
        }
        int logicalIndex = selection + 1 + getHeaderCount();
        // The selected tab sits at list position logicalIndex - firstVisibleIndex.
        for (int i = 0; i < tabs.size(); i++) {
            TabCell tab = tabs.get(i);
            if (tab != null) {
                tab.iconView.setSelected(i == (logicalIndex - firstVisibleIndex));
                tab.iconView.invalidate();
            }
        }
        float itemSize = getItemSize() + tabSpacing;
        // Pixel start of the selected tab; it is kept between one tab from the start and two tabs
        // from the end, e.g. with 60 px tabs a start of 20 scrolls right by 40.
        float targetOffset = scrollOffset + (logicalIndex - firstVisibleIndex) * itemSize;
        float endOffset = scrollLength - 2 * itemSize;
        if (targetOffset < itemSize) {
            lastScrollX = 0;
            scroller.startScroll(0, 0, Math.round(itemSize - targetOffset), 0);
            updateTabs();
        } else if (targetOffset > endOffset) {
            lastScrollX = 0;
            scroller.startScroll(0, 0, Math.round(endOffset - targetOffset), 0);
            updateTabs();
        }
    }

    protected void updateTabs() {
        if (scrollLength <= 0 || crossSize <= 0) {
            return;
        }
        // Each frame adds the scroller's change to scrollOffset.
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollOffset -= (lastScrollX - currX);
            lastScrollX = currX;
        }
        int itemCount = getItemCount();
        float itemSize = getItemSize();
        float tabSize = itemSize + tabSpacing;
        float start = firstVisibleIndex * tabSize;
        float contentSize = (itemCount - firstVisibleIndex) * tabSize;
        boolean shouldStopScroller = false;
        // If the content from firstVisibleIndex ends before scrollLength, it is moved right to end
        // at the edge. The next check then stops logical 0 from starting past the left edge, so
        // short content is aligned left.
        if ((scrollLength - scrollOffset) > contentSize) {
            scrollOffset += (scrollLength - scrollOffset - contentSize);
            shouldStopScroller = true;
        }
        if (start < scrollOffset) {
            scrollOffset -= (scrollOffset - start);
            shouldStopScroller = true;
        }
        if (shouldStopScroller) {
            scroller.forceFinished(true);
        }
        float offset;
        TabCell tab;

        // Prepends tabs while there is a gap at the left, appends while the end falls short, then
        // drops any tab lying more than one tab outside either edge.
        while (scrollOffset > 0) {
            firstVisibleIndex--;
            tab = createTab(firstVisibleIndex);
            tabs.add(0, tab);
            scrollOffset -= tabSize;
        }
        while ((scrollOffset + tabs.size() * tabSize) < scrollLength) {
            tab = createTab(firstVisibleIndex + tabs.size());
            tabs.add(tab);
        }

        while (scrollOffset < -tabSize) {
            if (!tabs.isEmpty()) {
                tab = tabs.remove(0);
                if (tab != null) {
                    tab.recycle();
                    recycledTabs.add(tab);
                }
            }
            firstVisibleIndex++;
            scrollOffset += tabSize;
        }
        while ((scrollOffset + tabs.size() * tabSize) > (scrollLength + tabSize)) {
            if (!tabs.isEmpty()) {
                tab = tabs.removeLast();
                if (tab != null) {
                    tab.recycle();
                    recycledTabs.add(tab);
                }
            }
        }

        for (int i = 0; i < tabs.size(); i++) {
            TabCell gridTab = tabs.get(i);
            if (gridTab != null) {
                // Each tab is itemSize wide and followed by a tabSpacing gap.
                offset = scrollOffset + i * tabSize;
                if (!gridTab.isAttached()) {
                    gridTab.attach();
                }
                gridTab.setLeft(offset);
                gridTab.setRight(offset+itemSize);
                gridTab.applyLayout();
            }
        }
        invalidate();
        if (!scroller.isFinished()) {
            // Repeats every frame until the fling or selection scroll ends.
            post(this::updateTabs);
        }
    }
}
