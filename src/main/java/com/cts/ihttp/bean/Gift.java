package com.cts.ihttp.bean;

import com.beltetix.quyouchat.bean.GiftInfo;

/**
 * A gift of a voice-room gift message (blind box content); the same fields as GiftInfo.
 */
public class Gift extends GiftInfo {
}
