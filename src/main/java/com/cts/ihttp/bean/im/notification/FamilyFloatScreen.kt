package com.cts.ihttp.bean.im.notification

/**
 * 家族公告通知
 * @property icon String? 图标
 * @property content String? 内容
 * @property start_color String? 渐变开始颜色
 * @property end_color String? 渐变结束颜色
 * @property border_color String? 边框颜色
 * @property uri_value String? 跳转参数
 */
data class FamilyFloatScreen(
    var type: String? = "",
    var icon: String? = "",
    var appface: String = "",
    var content: String? = "",
    var start_color: String? = "",
    var end_color: String? = "",
    var border_color: String? = "",
    var uri_type: String? = "",
    var uri_value: String? = ""
) : FamilyNotify()
