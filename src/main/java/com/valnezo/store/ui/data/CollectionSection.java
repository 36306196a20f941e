package com.valnezo.store.ui.data;

import com.valnezo.store.ui.model.ItemSource;
import com.valnezo.store.ui.model.StoreItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The collection tab of the keyboard: item 0 is the settings button, the rest are the user's
 * collected stickers and GIFs, 8 to a page. While loading, or after a failed load, it is one page
 * showing that state.
 */
public class CollectionSection {
    public static final int PAGE_SIZE = 8;

    public volatile boolean loading = true;
    public volatile boolean failed = false;
    public final List<StoreItem> items = new ArrayList<>();
    /** One ItemSource per page, rebuilt by refresh. */
    public final List<ItemSource> pages = new ArrayList<>();
    private int limit = -1;

    public CollectionSection() {
        items.add(new StoreItem(true, null));
        refresh();
    }

    /** Rebuilds the pages from the flags and the items. */
    public synchronized void refresh() {
        pages.clear();
        if (loading) {
            pages.add(new ItemSource(ItemSource.LoadState.INITIALIZING));
        } else if (failed) {
            pages.add(new ItemSource(ItemSource.LoadState.FAILED));
        } else {
            int count = items.size();
            for (int start = 0; start < count; start += PAGE_SIZE) {
                if (limit >= 0 && pages.size() >= limit) {
                    break;
                }
                StoreItem[] page = items.subList(start, Math.min(count, start + PAGE_SIZE))
                        .toArray(new StoreItem[0]);
                pages.add(new ItemSource(page));
            }
        }
    }

    /** Keeps at most limit pages (a negative limit keeps all), and rebuilds. */
    public void resize(int limit) {
        this.limit = limit;
        refresh();
    }

    public synchronized int getPageCount() {
        return pages.size();
    }

    public synchronized ItemSource page(int offset) {
        return offset >= 0 && offset < pages.size() ? pages.get(offset) : null;
    }
}
