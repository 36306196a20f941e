/*
 * Decorator over a BeautySelectListener. Every callback first writes the choice into the shared
 * BeautyInfoDepository singleton and only then forwards the same arguments to the wrapped target.
 * The target and any later reader of the depository, such as BeautyConfigImpl, therefore see the
 * same state.
 */
package com.beltetix.quyouchat.beauty2;

import com.beltetix.quyouchat.beauty.bean.BeautyInfoDepository;

/**
 * Wraps a BeautySelectListener: records each choice in BeautyInfoDepository (committed strengths
 * are saved), then passes it on.
 */
public class BeautySelectDelegate implements BeautySelectListener {
    private final BeautySelectListener target;

    public BeautySelectDelegate(BeautySelectListener target) {
        this.target = target;
    }

    private BeautyInfoDepository depository() {
        return BeautyInfoDepository.getInstance();
    }

    @Override
    public void onBeautyChanged(float value, int type, boolean selected) {
        // Only a change with selected true is stored; others reach the target without touching the
        // depository.
        if (selected) {
            depository().saveBeautyItems(type, value);
        }
        target.onBeautyChanged(value, type, selected);
    }

    @Override
    public void onFilterSelected(String path) {
        depository().setFilterPath(path);
        target.onFilterSelected(path);
    }

    @Override
    public void onFilterCleared() {
        // Null marks that no filter is chosen.
        depository().setFilterPath(null);
        target.onFilterCleared();
    }

    @Override
    public void onMakeupsSelected(String path) {
        depository().setMakeupsPath(path);
        target.onMakeupsSelected(path);
    }

    @Override
    public void onMakeupsStrengthChanged(String path, float strength) {
        // Path and strength are stored together, so the strength stays paired with its makeup even
        // when onMakeupsSelected was not called first.
        depository().setMakeupsPath(path);
        depository().setMakeupsStrength(strength);
        target.onMakeupsStrengthChanged(path, strength);
    }

    @Override
    public void onMakeupsCleared() {
        depository().setMakeupsPath(null);
        target.onMakeupsCleared();
    }

    @Override
    public void onReset() {
        // The reset is recorded before the target hears of it, so a target that reads the
        // depository from onReset already sees it.
        depository().saveBeautyItemsReset();
        target.onReset();
    }
}
