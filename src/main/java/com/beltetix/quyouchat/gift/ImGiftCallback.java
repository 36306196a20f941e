/*
 * Turns the server reply for the IM gift list into a callback result. An IMGiftBeanResponse with
 * result 1, non-null data and a non-null im_giftlist becomes an ImGiftResult reported with code
 * 200. Every other reply, and every transport failure, is reported with code 1000 and a null
 * holder.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.bean.IMGiftBeanResponse;

class ImGiftCallback extends JsonHttpResponseHandler {
    final AbstractResultCallback callback;

    ImGiftCallback(Class clazz, AbstractResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        callback.onResult(1000, null, throwable);
    }

    @Override
    public void onSuccess(HttpBaseResponse response) {
        // The null response is tested first, so a missing body reports 1000 instead of failing on
        // getResult.
        if (response == null || response.getResult() != 1) {
            callback.onResult(1000, null, null);
        } else {

            final IMGiftBeanResponse nr = ((IMGiftBeanResponse) response);
            if (nr.getData() != null && nr.getData().getIm_giftlist() != null) {
                if (nr.getData() != null) {
                    ImGiftResult holder = new ImGiftResult(nr);
                    callback.onResult(200, holder, null);
                }
            } else {
                callback.onResult(1000, null, null);
            }
        }
    }
}
