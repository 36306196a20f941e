package com.valnezo.ad;

import com.valnezo.ads.space.AdSlot;

/**
 * One ad network of the keyboard and store slots: fetches an ad for a slot and builds its landing
 * and report urls.
 */
public interface AdProvider {

    interface AdProviderListener {
        void onLoaded(AdItem item);

        void onFailure(int code, String msg);
    }

    void requestAd(AdSlot slot, AdProviderListener listener);

    String buildUrl(AdItem item);

    String buildReportUrl(AdItem item);

    void setDeviceId(String deviceId);
}
