/*
 * Turns touch gestures on the tab strip into changes to the strip's package-private state. A down
 * stops any scroll, a drag moves scrollOffset directly, and a fling starts the Scroller whose
 * progress updateTabs consumes. A tap maps its x position to a tab, selects it, notifies the
 * keyboard and records tracking events.
 */
package com.valnezo.store.emoji.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valnezo.store.PackageFetcher;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

class TabStripGestureListener extends GestureDetector.SimpleOnGestureListener {
    final EmojiTabStrip tabStrip;
    TabStripGestureListener(EmojiTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true reports the down as handled, so the strip receives the rest of the
        // gesture.
        this.tabStrip.scroller.forceFinished(true);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this.tabStrip) {
            // The fling starts at x 0 with an unbounded range, so updateTabs applies its progress
            // relative to lastScrollX reset to 0.
            this.tabStrip.lastScrollX = 0;
            this.tabStrip.scroller.fling(
                    0,
                    0,
                    Math.round(velocityX),
                    0,
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE,
                    0, 0);
            this.tabStrip.updateTabs();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (this.tabStrip) {
            // distanceX is positive when the finger moves left, which shifts the tabs left.
            this.tabStrip.scrollOffset -= distanceX;
            this.tabStrip.updateTabs();
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The tap position is converted to a logical index, then to a package index. For example,
        // with two header tabs, offset 0, first index 0 and 100 px tabs, x 150 gives 1, then 0,
        // then -2, the default tab.
        int logicalIndex = (int) ((e.getX() - this.tabStrip.scrollOffset) / this.tabStrip.getItemSize());
        logicalIndex += this.tabStrip.firstVisibleIndex - 1;
        int pkgIndex = logicalIndex - this.tabStrip.getHeaderCount();
        // Taps on padding slots or outside the list do nothing.
        if ((this.tabStrip.hasRecommendTab && pkgIndex == -3) || pkgIndex == -2 || pkgIndex == -1 || (pkgIndex >= 0 && this.tabStrip.packages != null && this.tabStrip.packages.size() > pkgIndex)) {
            this.tabStrip.selectTab(pkgIndex);
            tabStrip.keyboard.onTabStripClick(pkgIndex);

            BQMMEventParam _event= new BQMMEventParam();
            // Header tabs and packages share one running tab index here, e.g. the default tab with
            // two headers gives 2.
            _event.setIndex(pkgIndex + 2 + tabStrip.getHeaderCount());
            PackageFetcher.trackEvent(EventConstants.EventName.clickTabAt.toString(),_event);

            if (pkgIndex == -3) {
                PackageFetcher.trackPlainEvent(EventConstants.EventName.clickRecommendTab.toString());
            }
            else if (pkgIndex == -2) {
                PackageFetcher.trackPlainEvent(EventConstants.EventName.clickDefaultTab.toString());

            } else if (pkgIndex == -1) {
                PackageFetcher.trackPlainEvent(EventConstants.EventName.clickCollectionTab.toString());
            }
            else {


                PackageModel pkg = this.tabStrip.packages.get(pkgIndex);

                BQMMEventParam downloadPackage = new BQMMEventParam();
                downloadPackage.setPackageId(pkg.packageId);
                // Package events use a one-based package position.
                downloadPackage.setIndex(pkgIndex + 1);
                PackageFetcher.trackEvent(EventConstants.EventName.clickDownloadedPackage.toString(),downloadPackage);

            }
        }
        return true;
    }
}
