/*
 * Mutable holder of gift values: a nullable gift list, a selection flag, nullable strings starting
 * empty, and integers starting at zero.
 */
package com.beltetix.quyouchat.gift.widget

import com.beltetix.quyouchat.bean.GiftInfo

class GiftPanelState {
    var gifts: List<GiftInfo>? = null
    var selected = false
    var name: String? = ""
    var iconUrl: String? = ""
    var level = 0
    var count = 0
    var limit = 0
    var description: String? = ""
    var subtitle: String? = ""
}
