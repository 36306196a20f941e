/*
 * Asks every slot of one space that has a registered provider for an ad, counts the requests still
 * outstanding, and reports the highest-weight slot that returned one. fetch posts the selection to
 * the background handler, and each provider result is posted back there as well, so the counter
 * and the best-slot fields are only changed on that handler. The caller's callback receives either
 * one success or one of the failure codes.
 */
package com.valnezo.ads;

import android.util.Log;

import com.valnezo.ad.AdItem;
import com.valnezo.ad.AdProvider;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.ads.space.AdSpace;
import com.valnezo.core.task.TaskScheduler;

import java.util.HashMap;

class SlotFetcher {
	private final SlotCallback callback;
	/**
	 * Number of provider requests not yet answered. The final report fires when this returns to
	 * zero.
	 */
	private int retryCount = 0;
	private AdSlot bestSlot = null;
	private AdItem bestConfig = null;

	SlotFetcher(SlotCallback callback) {
		this.callback = callback;
	}

	/**
	 * The local bestSlot, the highest weight among the slots, is only used to check the show
	 * interval. The fields are filled later from actual results.
	 */
	private void selectBestSlot(AdSpace space, SlotManager manager) {
		AdSlot bestSlot = null;
		if (space.platforms != null) {
			for (AdSlot slot : space.platforms.values()) {
				if (slot != null && (bestSlot == null || bestSlot.weight < slot.weight)) {
					bestSlot = slot;
				}
			}
		}
		if (bestSlot != null) {
			long lastShowTime = 0;
			HashMap<AdSlot.Platform, Long> map = SlotManager.lastShowTimes.get(space.space);
			if (map != null) {
				Long t = map.get(bestSlot.platform);
				if (t != null) {
					lastShowTime = t;
				}
			}
			// Example: last shown at 1000 with an interval of 5000 and a current time of 4000
			// gives 6000 > 4000, so the request fails with 400. A platform never shown counts as
			// shown at 0.
			if (lastShowTime + bestSlot.showAdInterval > System.currentTimeMillis()) {
				callback.onFailure(400, "GAI it is not time.");
				return;
			}
			boolean slotFound = false;
			// Each slot with a provider gets its own request, and createCallback adds one to
			// retryCount for it.
			for (AdSlot slot : space.platforms.values()) {
				if (slot != null) {
					AdProvider handler = manager.handlers.get(slot.platform);
					if (handler != null) {
						handler.requestAd(slot, createCallback(slot));
						slotFound = true;
					}
				}
			}
			if (slotFound) {
				return;
			}
		}
		// Reached when the space has no usable slot or no slot has a registered provider.
		callback.onFailure(404, "GAI it has no definition.");
	}

	private void onRequestDone() {
		retryCount--;
		notifyIfDone();
	}

	public void fetch(AdSpace space, SlotManager manager) {
		TaskScheduler.backgroundHandler.post(() -> selectBestSlot(space, manager));
	}

	public class FetchCallback implements AdProvider.AdProviderListener {
		private final AdSlot slot;

		@Override
		public void onLoaded(AdItem config) {
			dispatchAd(slot, config);
		}

		@Override
		public void onFailure(int code, String msg) {
			Log.i("SlotSdk", "GAI fetching data failed: " + code + " " + msg);
			onSlotComplete();
		}

		private FetchCallback(AdSlot slot) {
			this.slot = slot;
		}
	}

	private FetchCallback createCallback(AdSlot slot) {
		retryCount++;
		return new FetchCallback(slot);
	}

	private void dispatchAd(AdSlot slot, AdItem config) {
		TaskScheduler.backgroundHandler.post(() -> onAdLoaded(config, slot));
	}

	private void onAdLoaded(AdItem config, AdSlot slot) {
		// A null ad never wins. A tie keeps the earlier result, because the weight must be
		// strictly greater.
		if (config != null && (bestSlot == null || slot.weight > bestSlot.weight)) {
			bestSlot = slot;
			bestConfig = config;
		}
		retryCount--;
		notifyIfDone();
	}

	private void onSlotComplete() {
		TaskScheduler.backgroundHandler.post(() -> onRequestDone());
	}

	private void notifyIfDone() {
		// Only the answer that brings the count to zero reports; earlier answers just decrement
		// it.
		if (retryCount == 0) {
			if (bestConfig != null && bestSlot != null) {
				callback.onSlotLoaded(bestConfig, bestSlot);
			} else {
				callback.onFailure(404, "GAI not found");
			}
		}
	}
}
