package com.beltetix.quyouchat.listener;

import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse;
import com.beltetix.quyouchat.bean.pay.PayProduct;

/**
 * What the pay screen does when a recharge product or a gift package is picked (served by
 * QycPayActivity, called from its product and package grids and the package confirm dialog).
 */
public interface PayActionListener {

    /** Pays for one recharge product directly. */
    void payByProduct(PayProduct product);

    /** Pays amount for a gift package. */
    void payByPackage(int amount, PayPkgResponse.PayPkg pkg);
}
