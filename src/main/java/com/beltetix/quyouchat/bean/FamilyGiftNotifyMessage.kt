/*
 * Family gift notice holding a link type and parameters, a gift id that has no default, and
 * optional rich text.
 */
package com.beltetix.quyouchat.bean

import com.beltetix.quyouchat.room.bean.RichMessage

data class FamilyGiftNotifyMessage(
    var uri_type: String = "",
    var uri_params: String = "",
    var giftid: Int,
    var richText: List<RichMessage>? = null,
)
