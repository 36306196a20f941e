/*
 * Immutable data class pairing an integer width with a string hid; both are required when
 * constructing it.
 */
package com.beltetix.quyouchat.bean

data class MemberHonor(
        val width: Int,
        val hid : String
)
