/*
 * Adapts a GiftListResponse from the group luck list to GiftHolder: getGifts returns the
 * response's data list on each call, and getExt delegates to GiftUtils.toExtMap with this holder.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.bean.http.GiftListResponse;

import java.util.List;
import java.util.Map;

public final class LuckGiftListResult implements GiftHolder {
    public LuckGiftListResult(GiftListResponse response) {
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
