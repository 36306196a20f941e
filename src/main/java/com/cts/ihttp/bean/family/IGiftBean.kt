package com.cts.ihttp.bean.family

/**
 * 赠送礼物数据结构
 */
data class IGiftBean(
    var giftid: String? = null,
    var giftnum: Int? = 0,
    var code: Int = 0,
    var msg: String = "网络不稳定~",
)
