package com.beltetix.quyouchat.base.ui.view.smartrefresh.state;

/**
 * The message an empty list shows, e.g. "暂时没有粉丝".
 */
public class EmptyHint {

    private final String hint;

    public EmptyHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }
}
