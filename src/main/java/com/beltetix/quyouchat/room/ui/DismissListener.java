package com.beltetix.quyouchat.room.ui;

/**
 * Told when a room panel (PK start, PK countdown) closes on its own.
 */
public interface DismissListener {
    void onDismiss();
}
