/*
 * Delivers the ad item that was picked, together with the slot that supplied it.
 */
package com.valnezo.ads;

import com.valnezo.ad.AdItem;
import com.valnezo.core.callback.BaseCallback;
import com.valnezo.ads.space.AdSlot;

public interface SlotCallback extends BaseCallback {
	void onSlotLoaded(AdItem config, AdSlot slot);
}
