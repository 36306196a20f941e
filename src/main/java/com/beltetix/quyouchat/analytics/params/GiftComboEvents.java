package com.beltetix.quyouchat.analytics.params;

/**
 * Sources of the combo-send event: which gift panel the combo button was in.
 */
public final class GiftComboEvents {

    public static final String imComboEvent = "私聊连击";
    public static final String liveComboEvent = "直播间连击";

    private GiftComboEvents() {
    }
}
