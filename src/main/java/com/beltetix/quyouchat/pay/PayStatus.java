package com.beltetix.quyouchat.pay;

/**
 * Pay state shared by the pay screens: paying is set while an order is out; resultPending is set
 * when a payment finished while its screen was in the background, to be shown on its return.
 */
public class PayStatus {
    public static boolean paying;
    public static boolean resultPending;
}
