package com.beltetix.quyouchat.room.view.wheelsurf;

/**
 * Told when the lucky wheel's highlight has stopped on the won item.
 */
public interface SpinEndCallback {
    void onSpinEnd();
}
