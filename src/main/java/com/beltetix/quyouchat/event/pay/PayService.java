package com.beltetix.quyouchat.event.pay;

import com.beltetix.quyouchat.bean.pay.PayMode;
import com.beltetix.quyouchat.event.Cancelable;
import com.beltetix.quyouchat.event.PayResultListener;
import com.beltetix.quyouchat.noble.NobleHelper;

/**
 * Places payment orders (coins for a room, products, nobility) and refreshes what the pay
 * screens show; served by PayManagerImpl through the ServiceLocator.
 */
public interface PayService {

    Cancelable<String> createRoomOrder(PayMode mode, long totalFee, int val, String type, PayResultListener callback);

    Cancelable<String> createProductOrder(PayMode mode, String productId, String roomId, PayResultListener callback);

    Cancelable<String> createNobilityOrder(PayMode mode, String productId, String roomId,
                                           NobleHelper.NobleSource callback, PayResultListener resultCallback);

    /** Loads the first-recharge offer again. */
    void resetState();

    void refreshProducts();

    void refreshPackages();

    void notifyPayFailure(int level, String roomID);

    /** The pay SDK's answer for the running order. */
    void notifyPayResult(int result);
}
