/*
 * Refills the controller's packages after an order change. Models are appended in packageIdOrder
 * with offset 0, skipping ids missing from the map. Then the selected offset is clamped, the
 * neighbours are recomputed, and both the tab bar and the pages are redrawn with a scroll to top.
 */
package com.valnezo.store.widget;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.PackageModel;

import java.util.HashMap;

class EmojiMapRefreshCallback implements ValueCallback2<HashMap<String, PackageModel>> {

    final StorePanelController widget;

    EmojiMapRefreshCallback(StorePanelController controller) {
        widget = controller;
    }

    private void refreshEmojis(HashMap<String, PackageModel> emojiMap) {
        for (String id : widget.packageIdOrder) {
            PackageModel pkg = emojiMap.get(id);
            if (pkg != null) {
                widget.dataModel.packages.add(pkg);
                widget.packageOffsets.add(0);
            }
        }
        widget.categoriesLoaded = true;
        widget.selectedOffset = widget.dataModel.clampOffset(widget.selectedIndex, widget.selectedOffset);
        widget.recalcOffsets();
        widget.postUpdateUi();
        widget.pushState(true);
    }

    /**
     * A failed fetch leaves the package list as onOrderChanged cleared it, with no redraw.
     */
    @Override
    public void onFailure(int code, String message) {
        // empty
    }

    @Override
    public void onValue(final HashMap<String, PackageModel> emojiMap) {
        TaskScheduler.backgroundHandler.post(() -> refreshEmojis(emojiMap));
    }
}
