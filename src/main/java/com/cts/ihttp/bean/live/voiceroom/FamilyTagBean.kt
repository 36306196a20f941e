package com.cts.ihttp.bean.live.voiceroom

/**
 * Only title is required; every other field defaults to an empty value.
 */
class FamilyTagBean(
    var title: String, // 标签文字
    var icon: String = "", // 图标
    var font_color: String = "", // 字体颜色
    var back_color: MutableList<String> = mutableListOf(), // {"#12D2D8", "0.1", "#FF00AA"}, 背景颜色，只有2个值的话表示：左|中|右，类似Android GradientDrawable，3个值表示颜色，透明度，颜色，  0.1为10%透明度
    var url_type: String = "", // 跳转类型
    var url_value: String = "" // 跳转值
)
