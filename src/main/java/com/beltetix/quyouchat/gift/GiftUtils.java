/*
 * Static helper whose conversion of a GiftHolder to a raw Map returns null as written.
 */
package com.beltetix.quyouchat.gift;

import java.util.Map;

public final class GiftUtils {
    public static Map toExtMap(GiftHolder holder) {
        return null;
    }
}
