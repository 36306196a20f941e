package com.valnezo.ad.material;

import com.valnezo.ad.AdItem;
import com.valnezo.ad.AdProvider;
import com.valnezo.ads.SlotManager;
import com.valnezo.ads.space.AdSlot;

/**
 * Stand-in for an ad network that is not rebuilt: it serves no ads, so every request answers
 * "no ad" and the slot stays empty.
 */
public class MaterialProvider implements AdProvider {
    private final SlotManager manager;
    private String deviceId;

    public MaterialProvider(SlotManager manager) {
        this.manager = manager;
    }

    @Override
    public void requestAd(AdSlot slot, AdProviderListener listener) {
        if (listener != null) {
            listener.onFailure(404, "no ad");
        }
    }

    @Override
    public String buildUrl(AdItem item) {
        return item != null ? item.landingUrl : null;
    }

    @Override
    public String buildReportUrl(AdItem item) {
        return null;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
