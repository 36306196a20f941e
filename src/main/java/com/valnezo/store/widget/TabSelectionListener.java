/*
 * Turns pager events into background selection changes. A settled page selects what it reports,
 * onNextPage selects the stored prev page, and onPreviousPage selects the stored next page.
 */
package com.valnezo.store.widget;

import com.valnezo.store.emoji.view.KeyboardPagerView;

class TabSelectionListener implements KeyboardPagerView.PageListener {

    final StorePanelController widget;

    TabSelectionListener(StorePanelController controller) {
        widget = controller;
    }

    @Override
    public void onNextPage() {
        widget.scheduleSelect(widget.prevIndex, widget.prevOffset);
    }

    @Override
    public void onPreviousPage() {
        widget.scheduleSelect(widget.nextIndex, widget.nextOffset);
    }

    @Override
    public void onPageSettled(int index, int offset) {
        widget.scheduleSelect(index, offset);
    }
}
