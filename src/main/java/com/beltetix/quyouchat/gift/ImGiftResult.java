/*
 * Adapts an IMGiftBeanResponse to GiftHolder: getGifts reads im_giftlist from the response's data
 * on each call, and getExt delegates to GiftUtils.toExtMap with this holder.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.Gift;
import com.netease.nim.uikit.bean.IMGiftBeanResponse;

import java.util.List;
import java.util.Map;

public final class ImGiftResult implements GiftHolder {
    public ImGiftResult(IMGiftBeanResponse response) {
        this.response = response;
    }

    @Override
    public final List<Gift> getGifts() {
        return response.getData().getIm_giftlist();
    }

    @Override
    public Map<String, Object> getExt() {
        return GiftUtils.toExtMap(this);
    }

    public final IMGiftBeanResponse response;
}
