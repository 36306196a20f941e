/*
 * Contract for sources of a gift list plus an extension map.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.Gift;

import java.util.List;
import java.util.Map;

public interface GiftHolder {
    Map<String, Object> getExt();
    List<Gift> getGifts();
}
