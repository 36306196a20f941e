/*
 * Serializable state for one red bag rain, listing its earlier red bags as RedBagFrom entries.
 */
package com.cts.ihttp.bean

import java.io.Serializable

class RedBagRain : Serializable {
    var from_id: String = ""
    var from: String? = null
    var icon: String? = null
    var target: Int = 0
    var title: String? = null
    var tips: String? = null
    var got: Int = 0
    var redbag_id: String? = null
    var state: Int = 0
    /**
     * Null, not an empty list, until assigned.
     */
    var history_redbag: List<RedBagFrom>? = null
    var content :String = ""
}
