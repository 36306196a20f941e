/*
 * Turns the server reply for the group luck gift list into a callback result. A GiftListResponse
 * with result 1 and a non-null data list is wrapped in a LuckGiftListResult and reported with code
 * 200; any other reply gives code 1000 and a null holder.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.http.GiftListResponse;
import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

class GroupLuckGiftCallback extends JsonHttpResponseHandler {
    final AbstractResultCallback callback;

    GroupLuckGiftCallback(Class clazz, AbstractResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        // Transport failures forward the throwable; rejected replies in onSuccess report 1000 with
        // null.
        callback.onResult(1000, null, throwable);
    }

    @Override
    public void onSuccess(HttpBaseResponse response) {
        if (response.getResult() == 1) {
            final GiftListResponse nr = ((GiftListResponse) response);
            if (nr.getData() != null) {
                if (nr.getData() != null) {
                    final LuckGiftListResult result = new LuckGiftListResult(nr);
                    callback.onResult(200, result, null);
                }
            } else {
                callback.onResult(1000, null, null);
            }
        } else {
            callback.onResult(1000, null, null);
        }
    }
}
