/*
 * Mutable holder for one payment option; every field is nullable but starts at zero or empty text.
 */
package com.cts.ihttp.bean.libproject

data class PayCfg(
    var coin: Long? = 0,
    var price: Long? = 0,
    var product_id: String? = "",
    var pbid: Int? = 0,
    var rebate: Int? = 0,
    var tips: String? = "",
    var tips_2: String? = "",
    var true_coin: Long? = 0,
    var left_corner: Int? = 0
)
