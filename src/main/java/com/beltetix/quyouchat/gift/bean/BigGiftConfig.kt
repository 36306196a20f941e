package com.beltetix.quyouchat.gift.bean

/**
 * A downloaded big-gift animation (table BigGiftConfig): the gift, its effect type, the local file
 * and the file's md5, so a changed file is downloaded again.
 */
data class BigGiftConfig(
    var giftId: Int?,
    var effectType: Int?,
    var localUrl: String?,
    var md5: String?
)
