/*
 * Places queued lucky-gift wins on up to two banners: showNext gives the queue head to each free
 * layout and posts, per shown win, a hide after SHOW_MILLIS followed by another showNext, so the
 * queue drains as banners free up.
 */
package com.beltetix.quyouchat.gift.widget.giftwin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * Shows lucky-gift win banners one at a time per layout, each for SHOW_MILLIS; further wins wait
 * in the queue.
 */
public class GiftWinController {
    public static final long SHOW_MILLIS = 4000;

    private final Context context;
    private final LinkedList<GiftWinItem> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GiftWinFrameLayout[] layouts = new GiftWinFrameLayout[0];

    public GiftWinController(Context context) {
        this.context = context;
    }

    public void bindLayouts(GiftWinFrameLayout first, GiftWinFrameLayout second) {
        // Binding the same layout twice keeps one slot, so it never gets two wins at once; a null
        // layout stays in the array and is skipped.
        layouts = first == second ? new GiftWinFrameLayout[]{first} : new GiftWinFrameLayout[]{first, second};
    }

    public void init(GiftWinFrameLayout first, GiftWinFrameLayout second) {
        bindLayouts(first, second);
    }

    public void bind(GiftWinFrameLayout first, GiftWinFrameLayout second) {
        bindLayouts(first, second);
    }

    public void addItem(GiftWinItem item) {
        if (item == null) {
            return;
        }
        queue.add(item);
        showNext();
    }

    private void showNext() {
        for (final GiftWinFrameLayout layout : layouts) {
            if (queue.isEmpty()) {
                return;
            }
            if (layout == null || layout.isShowing()) {
                continue;
            }
            layout.show(queue.poll());
            handler.postDelayed(() -> {
                layout.hide();
                showNext();
            }, SHOW_MILLIS);
        }
    }

    public int getPendingCount() {
        return queue.size();
    }

    public void release() {
        // Drops every pending hide-and-show callback on this handler before hiding, so no queued
        // win reappears afterwards.
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        for (GiftWinFrameLayout layout : layouts) {
            if (layout != null) {
                layout.hide();
            }
        }
    }
}
