package com.beltetix.quyouchat.util2;

/**
 * Messages shown for the app's own error codes.
 */
public class ErrorMessages {

    /** The chat's data (balance, partner) has not loaded yet. */
    public static final int DATA_NOT_READY = 4;

    private ErrorMessages() {
    }

    public static String getErrorMessage(int code) {
        switch (code) {
            case DATA_NOT_READY:
                return "数据正在加载，请稍后再试";
            default:
                return "操作失败，请稍后再试";
        }
    }
}
