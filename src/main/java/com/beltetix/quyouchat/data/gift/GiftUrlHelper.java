package com.beltetix.quyouchat.data.gift;

import android.text.TextUtils;

import com.beltetix.quyouchat.net.api.ServerUrls;

/**
 * Image address of a gift from its id (as the message extensions carry it, a string).
 */
public final class GiftUrlHelper {

    private GiftUrlHelper() {
    }

    /** A numeric id picks the gift or imgift folder by its range; anything else the imgift one. */
    public static String getGiftUrl(String giftId) {
        if (TextUtils.isEmpty(giftId)) {
            return "";
        }
        try {
            return ServerUrls.getGiftImageUrl(Integer.parseInt(giftId.trim()));
        } catch (NumberFormatException e) {
            return ServerUrls.getImgiftUrl(giftId);
        }
    }
}
