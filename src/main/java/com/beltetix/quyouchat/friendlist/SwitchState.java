package com.beltetix.quyouchat.friendlist;

/**
 * The family small-vault switch (/showSmallVault): when on, the family row shows its gift box.
 */
public class SwitchState {
    public static final SwitchState instance = new SwitchState();

    private volatile boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        instance.flag = flag;
    }
}
