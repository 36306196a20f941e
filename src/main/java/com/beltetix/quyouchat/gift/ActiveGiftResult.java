/*
 * Adapts a GiftListResponse to GiftHolder: the gift list is the response's data list, read on each
 * call, and the extra-data map comes from GiftUtils.toExtMap applied to this holder.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.bean.http.GiftListResponse;

import java.util.List;
import java.util.Map;

public final class ActiveGiftResult implements GiftHolder {
    public ActiveGiftResult(GiftListResponse response) {
        this.response = response;
    }

    @Override
    public final List<Gift> getGifts() {
        return response.getData();
    }

    @Override
    public Map<String, Object> getExt() {
        return GiftUtils.toExtMap(this);
    }

    public final GiftListResponse response;
}
