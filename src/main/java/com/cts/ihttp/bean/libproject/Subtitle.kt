/*
 * Both strings are nullable but start empty, so a new instance holds no nulls.
 */
package com.cts.ihttp.bean.libproject

data class Subtitle(
    var appface: String? = "",//主播头像
    var content: String? = ""//字幕信息
)
