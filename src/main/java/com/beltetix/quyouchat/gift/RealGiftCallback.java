/*
 * Turns the server reply for the live gift list into a callback result. A GetGiftListResponse with
 * result 1 is wrapped in a RealGiftListResult and reported with code 200; any other reply or
 * failure gives code 1000 with a null holder.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.http.GetGiftListResponse;
import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

class RealGiftCallback extends JsonHttpResponseHandler {
    final AbstractResultCallback callback;

    RealGiftCallback(Class clazz, AbstractResultCallback callback) {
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
        if (response.getResult() == 1) {
            final GetGiftListResponse nr = ((GetGiftListResponse) response);
            // Both data and its real_gift list must be present, because
            // RealGiftListResult.getGifts reads real_gift without checking either.
            if (nr.getData() != null && nr.getData().getReal_gift() != null) {
                if (nr.getData() != null) {
                    RealGiftListResult holder = new RealGiftListResult(nr);
                    callback.onResult(200, holder, null);
                }
            } else {
                callback.onResult(1000, null, null);
            }
        } else {
            callback.onResult(1000, null, null);
        }
    }
}
