/*
 * Holds a gift id, effect type, local URL and MD5 value, all nullable and mutable.
 */
package com.beltetix.quyouchat.gift.bean

data class BigGiftConfigEntity(
    var giftId: Int?,
    var effectType: Int?,
    var localUrl: String?,
    var MD5: String?,
)
