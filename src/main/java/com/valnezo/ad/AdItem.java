package com.valnezo.ad;

/**
 * An ad as a network returns it: image url and landing url.
 */
public class AdItem {
    public final String url;
    public final String landingUrl;

    public AdItem(String url, String landingUrl) {
        this.url = url;
        this.landingUrl = landingUrl;
    }
}
