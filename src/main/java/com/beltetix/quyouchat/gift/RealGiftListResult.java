/*
 * Adapts a GetGiftListResponse from the live gift list to GiftHolder: getGifts reads the real_gift
 * list from the response's data on each call, and getExt delegates to GiftUtils.toExtMap.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.bean.http.GetGiftListResponse;

import java.util.List;
import java.util.Map;

public final class RealGiftListResult implements GiftHolder {
    public RealGiftListResult(GetGiftListResponse response) {
        this.response = response;
    }

    @Override
    public final List<Gift> getGifts() {
        return response.getData().getReal_gift();
    }

    @Override
    public Map<String, Object> getExt() {
        return GiftUtils.toExtMap(this);
    }

    public final GetGiftListResponse response;
}
