/*
 * Plain class, not a data class, so equality compares references; all four strings default to
 * null.
 */
package com.beltetix.quyouchat.bean

class SearchResult(
    var uid: String? = null,
    var appface: String? = null,
    var nickname: String? = null,
    var remarkNickName: String? = null
)
