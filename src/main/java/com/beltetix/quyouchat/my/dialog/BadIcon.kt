/*
 * Pairs a drawable resource id with the label shown under it.
 */
package com.beltetix.quyouchat.my.dialog

data class BadIcon(val icon: Int, val content: String)
