package com.beltetix.quyouchat.friendlist;

/**
 * Tells whoever watches the message list that it has been re-sorted.
 */
public class SortNotifier {
    public static final SortNotifier instance = new SortNotifier();

    private Runnable listener;

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public void onSorted() {
        Runnable l = listener;
        if (l != null) {
            l.run();
        }
    }
}
