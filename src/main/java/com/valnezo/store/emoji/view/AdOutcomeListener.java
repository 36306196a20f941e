/*
 * Turns the outcome of an ad open into state on the owning StickerPanelView: either callback hops
 * to the UI thread, marks the panel opened, records success or failure in openSuccess and reports
 * the open with the item's slot position type. The failure code and message are not passed on.
 */
package com.valnezo.store.emoji.view;

import com.valnezo.promotion.Promotion;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.keyboard.model.StickerData;

class AdOutcomeListener implements DTOutcomeListener {
  final StickerPanelView owner;
  final Promotion ad;
  final StickerData item;

  AdOutcomeListener(StickerPanelView owner, Promotion ad, StickerData item) {
    this.owner = owner;
    this.ad = ad;
    this.item = item;
  }

  private void handleSuccess(Promotion ad, StickerData item) {
    owner.opened = true;
    owner.openSuccess = true;
    owner.reportOpen(ad, item.slot.positionType);
  }

  @Override
  public void onSuccess() {
    TaskScheduler.runOnUi(() -> handleSuccess(ad, item));
  }

  private void handleFailure(Promotion ad, StickerData item) {
    owner.opened = true;
    owner.openSuccess = false;
    owner.reportOpen(ad, item.slot.positionType);
  }

  @Override
  public void onFailure(int code, String message) {
    TaskScheduler.runOnUi(() -> handleFailure(ad, item));
  }
}
