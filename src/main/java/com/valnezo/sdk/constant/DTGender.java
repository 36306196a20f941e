package com.valnezo.sdk.constant;

import com.valnezo.core.sticker.Gender;

/**
 * The user's gender as the app passes it to the SDK.
 */
public enum DTGender {
    MALE,
    FEMALE;

    /**
     * The SDK's own gender code; null stays null.
     */
    public static Gender toInternal(DTGender gender) {
        if (gender == null) return null;
        return gender == MALE ? Gender.MALE : Gender.FEMALE;
    }
}
