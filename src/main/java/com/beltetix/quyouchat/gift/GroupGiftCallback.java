/*
 * Turns the server reply for the group gift list into a callback result. A GiftListResponse with
 * result 1 and a non-null data list becomes a GroupGiftListResult reported with code 200; anything
 * else is reported with code 1000 and a null holder.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.http.GiftListResponse;
import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

class GroupGiftCallback extends JsonHttpResponseHandler {
    final AbstractResultCallback callback;

    GroupGiftCallback(Class clazz, AbstractResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        // Transport failures forward the throwable; rejected replies below report 1000 with null
        // instead.
        callback.onResult(1000, null, throwable);
    }

    @Override
    public void onSuccess(HttpBaseResponse response) {
        if (response.getResult() == 1) {
            final GiftListResponse nr = ((GiftListResponse) response);
            if (nr.getData() != null) {
                if (nr.getData() != null) {
                    GroupGiftListResult holder = new GroupGiftListResult(nr);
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
