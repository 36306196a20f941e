/*
 * Carries one snapshot of the store panel's pager state, built by StorePanelController.pushState,
 * to the main thread. Every field is final and set once in the constructor, so the values stay as
 * captured even if the controller's own fields change before the runnable executes. run passes
 * them unchanged through the controller's static bridge to its private applyState.
 */
package com.valnezo.store.widget;

import java.util.ArrayList;

import com.valnezo.store.keyboard.model.StickerData;
public final class ApplyStateRunnable implements Runnable {
   public final StorePanelController controller;
   public final ArrayList packages;
   /**
    * Page count of the selected tab, used by the page indicator.
    */
   public final int pageCount;
   public final int selectedOffset;
   public final boolean scrollToTop;
   public final int prevIndex;
   public final int prevOffset;
   public final StickerData prevSection;
   public final int selectedIndex;
   public final StickerData selectedSection;
   public final int nextIndex;
   public final int nextOffset;
   public final StickerData nextSection;

   public ApplyStateRunnable(StorePanelController controller, ArrayList packages, int pageCount, int selectedOffset, boolean scrollToTop, int prevIndex, int prevOffset, StickerData prevSection, int selectedIndex, StickerData selectedSection, int nextIndex, int nextOffset, StickerData nextSection) {
      this.controller = controller;
      this.packages = packages;
      this.pageCount = pageCount;
      this.selectedOffset = selectedOffset;
      this.scrollToTop = scrollToTop;
      this.prevIndex = prevIndex;
      this.prevOffset = prevOffset;
      this.prevSection = prevSection;
      this.selectedIndex = selectedIndex;
      this.selectedSection = selectedSection;
      this.nextIndex = nextIndex;
      this.nextOffset = nextOffset;
      this.nextSection = nextSection;
   }

   @Override
   public final void run() {
      // Runs on whatever thread the runnable is posted to; pushState posts it to the main handler.
      StorePanelController.applyStateStatic(this.controller, this.packages, this.pageCount, this.selectedOffset, this.scrollToTop, this.prevIndex, this.prevOffset, this.prevSection, this.selectedIndex, this.selectedSection, this.nextIndex, this.nextOffset, this.nextSection);
   }
}
