/*
 * Immutable data class where every field is nullable, so any value may be absent and callers must
 * null-check.
 */
package com.beltetix.quyouchat.bean

data class RedBagTask(
    val taskid: String?,
    val content: String?,
    val tips: String?,
    val coin: Int?,
    val coin_type: Int?,
    val uri_type: String?,
    val uri_param: String?
)
