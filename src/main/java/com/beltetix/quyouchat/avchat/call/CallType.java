/*
 * Maps the integer call-type codes (1 audio, 2 video) to enum values. fromCode scans all values
 * and returns UNKNOWN, code -1, for any unmatched code such as 0.
 */
package com.beltetix.quyouchat.avchat.call;

public enum CallType {
    UNKNOWN(-1), // 未设置

    AUDIO(1),

    VIDEO(2);

    private int code;

    private CallType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static CallType fromCode(int code) {
        for (CallType type : CallType.values()) {
            if (type.getCode() == code)
                return type;
        }
        return UNKNOWN;
    }
}
