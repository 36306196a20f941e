/*
 * Queues gift items and places them on the bound banners, all timed on the main looper. addItem
 * and each tick run drain, which gives the queue head to a banner already showing the same combo,
 * else to the first free banner, and stops when neither exists, so gifts keep arrival order. A 200
 * ms tick, posted only while something is queued or showing, hides banners whose last gift is
 * SHOW_MILLIS old and drains again; a banner thus disappears between 3000 and about 3200 ms after
 * its last gift.
 */
package com.beltetix.quyouchat.gift.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows incoming gifts on a few banner layouts: a gift continuing a showing banner's combo adds to
 * it, otherwise it takes a free banner, or waits in the queue until one frees up.
 */
public class GiftFrameController {
    private static final long TICK_MILLIS = 200;

    protected final Context context;
    private final List<GiftFrameLayout> layouts = new ArrayList<>();
    private final LinkedList<GiftFrameItem> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a tick is posted, so schedule never posts a second one.
     */
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            long now = SystemClock.uptimeMillis();
            for (GiftFrameLayout layout : layouts) {
                if (layout.isExpired(now)) {
                    // hide clears the banner's item at once, so the drain below can already reuse
                    // it while it fades.
                    layout.hide();
                }
            }
            drain();
            schedule();
        }
    };

    public GiftFrameController(Context context) {
        this.context = context;
    }

    public void bindLayouts(GiftFrameLayout... frameLayouts) {
        // Replaces any earlier set; nulls are dropped, and the order given is the order in which
        // free banners are picked.
        layouts.clear();
        for (GiftFrameLayout layout : frameLayouts) {
            if (layout != null) {
                layouts.add(layout);
            }
        }
    }

    public void init(GiftFrameLayout... frameLayouts) {
        bindLayouts(frameLayouts);
    }

    public void addItem(GiftFrameItem item) {
        if (item == null) {
            return;
        }
        queue.add(item);
        drain();
        schedule();
    }

    private void drain() {
        long now = SystemClock.uptimeMillis();
        while (!queue.isEmpty()) {
            GiftFrameItem item = queue.peek();
            GiftFrameLayout target = null;
            for (GiftFrameLayout layout : layouts) {
                if (layout.isShowing() && GiftFrameLayout.sameCombo(layout.getItem(), item)) {
                    target = layout;
                    break;
                }
            }
            if (target == null) {
                for (GiftFrameLayout layout : layouts) {
                    if (!layout.isShowing()) {
                        target = layout;
                        break;
                    }
                }
            }
            // Even a later queued gift that would join a showing combo waits behind this head.
            if (target == null) {
                return;
            }
            queue.poll();
            target.show(item, now);
        }
    }

    private void schedule() {
        if (ticking) {
            return;
        }
        // With no layouts bound, a queued gift keeps this true and the tick keeps polling until
        // layouts are bound.
        boolean busy = !queue.isEmpty();
        for (GiftFrameLayout layout : layouts) {
            busy |= layout.isShowing();
        }
        if (busy) {
            ticking = true;
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    /** Gifts waiting for a free banner. */
    public int getPendingCount() {
        return queue.size();
    }

    public void release() {
        handler.removeCallbacks(tick);
        // Cleared so that the next addItem can post a tick again.
        ticking = false;
        queue.clear();
        for (GiftFrameLayout layout : layouts) {
            layout.clear();
        }
    }
}
