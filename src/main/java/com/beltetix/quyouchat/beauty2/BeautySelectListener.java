package com.beltetix.quyouchat.beauty2;

/**
 * Receives the choices made in BeautyPopupWindow: beauty strengths, filter and makeup.
 */
public interface BeautySelectListener {
    void onBeautyChanged(float value, int type, boolean selected);

    void onFilterSelected(String path);

    void onFilterCleared();

    void onMakeupsSelected(String path);

    void onMakeupsStrengthChanged(String path, float strength);

    void onMakeupsCleared();

    /** All beauty strengths went back to their defaults. */
    default void onReset() {
    }
}
