package com.beltetix.quyouchat.event.pay;

import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse;
import com.beltetix.quyouchat.bean.pay.PayProduct;
import com.beltetix.quyouchat.event.EventCallback;

import java.util.List;

/**
 * Where the pay screens and panels register for loaded pay data (products, packages, rooms,
 * balance); isStick = true adds the callback, false removes it. Served by PayListenerHub.
 */
public interface PayListener {

    void onVipProductsLoaded(EventCallback<List<PayProduct>> callback, boolean isStick);

    void onCoinProductsLoaded(EventCallback<List<PayProduct>> callback, boolean isStick);

    void onPackagesLoaded(EventCallback<List<PayPkgResponse.PayPkg>> callback, boolean isStick);

    void onPropProductsLoaded(EventCallback<List<PayProduct>> callback, boolean isStick);

    void onRoomsLoaded(EventCallback<List<RoomInfo>> callback, boolean isStick);

    void onGiftProductsLoaded(EventCallback<List<PayProduct>> callback, boolean isStick);

    void onBalanceLoaded(EventCallback<Integer> callback, boolean isStick);
}
