/*
 * Issues the signed POST requests that fetch each kind of gift list. Every method takes the auth
 * parameters from ChatUtils, resolves its path with ServerUrls.getApiUrl and posts through
 * SignedApi with a JsonHttpResponseHandler that parses the body into the given response class. The
 * handler then reports to the caller's AbstractResultCallback: code 200 with a GiftHolder when the
 * reply is usable, and code 1000 with a null holder otherwise. Results arrive later through the
 * callback, and nothing is cached here.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.bean.http.GetGiftListResponse;
import com.beltetix.quyouchat.bean.http.GiftListResponse;
import com.beltetix.quyouchat.bean.http.NobleGiftListResponse;
import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.bean.IMGiftBeanResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftApi {

    /**
     * Unlike the other fetchers, the noble list is handled inline: the parsed
     * NobleGiftListResponse holds its gifts in gift_arr beside an open_type value, and the holder
     * is built here rather than in a separate callback class.
     */
    public static void fetchNobleGifts(final AbstractResultCallback<GiftHolder> callback) {
        final HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/nobility/exclusiveGift"), params, new JsonHttpResponseHandler(NobleGiftListResponse.class
        ) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                callback.onResult(1000, null, throwable);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    final NobleGiftListResponse nr = ((NobleGiftListResponse) response);
                    if (nr.getData() != null) {
                        // The holder reads gift_arr and open_type from nr on each call instead of
                        // keeping its own copy; getExt builds a new map holding only the open_type
                        // key every time.
                        GiftHolder holder = new GiftHolder() {
                            @Override
                            public List<Gift> getGifts() {
                                return nr.getData().getGift_arr();
                            }

                            @Override
                            public Map<String, Object> getExt() {
                                HashMap<String, Object> data = new HashMap<>();
                                data.put("open_type", nr.getData().getOpen_type());
                                return data;
                            }
                        };
                        callback.onResult(200, holder, null);
                    } else {
                        callback.onResult(1000, null, null);
                    }
                } else {
                    callback.onResult(1000, null, null);
                }
            }
        });
    }

    /**
     * Real gifts and live luck gifts both parse into GetGiftListResponse and differ only in path
     * and in the callback class that wraps the result.
     */
    public static void fetchRealGifts(final AbstractResultCallback<GiftHolder> callback) {
        final HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/gift/gift_list"), params, new RealGiftCallback(GetGiftListResponse.class, callback));
    }

    public static void fetchLiveLuckGifts(final AbstractResultCallback<GiftHolder> callback) {
        final HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/gift/luckGiftList"), params, new LiveLuckGiftCallback(GetGiftListResponse.class, callback));
    }

    /**
     * Group, group luck and active lists all parse into GiftListResponse, whose data is the gift
     * list itself.
     */
    public static void fetchGroupLuckGifts(final AbstractResultCallback<GiftHolder> callback) {
        final HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/group/gift/luckGiftList"), params, new GroupLuckGiftCallback(GiftListResponse.class, callback));
    }

    public static void fetchGroupGifts(final AbstractResultCallback<GiftHolder> callback) {
        final HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/group/gift/giftlist"), params, new GroupGiftCallback(GiftListResponse.class, callback));
    }

    public static void fetchImGifts(final AbstractResultCallback<GiftHolder> callback) {
        final HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/social/gift/giftlist"), params, new ImGiftCallback(IMGiftBeanResponse.class, callback));
    }

    public static void fetchActiveGifts(final AbstractResultCallback<GiftHolder> callback) {
        final HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/gift/activeGiftList"), params, new ActiveGiftCallback(GiftListResponse.class, callback));
    }
}
