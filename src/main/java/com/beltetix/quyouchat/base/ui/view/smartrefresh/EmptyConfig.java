package com.beltetix.quyouchat.base.ui.view.smartrefresh;

/**
 * {@link EmptyLayoutConfig} under the short names: emptyIcon() and emptyText().
 */
public interface EmptyConfig extends EmptyLayoutConfig {

    int emptyIcon();

    String emptyText();

    @Override
    default int getEmptyIcon() {
        return emptyIcon();
    }

    @Override
    default String getEmptyMessage() {
        return emptyText();
    }
}
