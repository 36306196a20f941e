package com.beltetix.quyouchat.base.ui.view.smartrefresh;

/**
 * What an {@link EmptyLayoutView} shows: an icon (drawable id, 0 for none) and a message.
 */
public interface EmptyLayoutConfig {

    int getEmptyIcon();

    String getEmptyMessage();
}
