package com.cts.ihttp.bean.family

/**
 * Only gid may be null; other text fields default to empty strings.
 */
data class FamilyDetailBean(
    var name: String = "", //家族名称
    var type: Int = 0, //家族类型
    var gid: String? = null, //家族gid
    var tid: String = "", //家族tid
    var appface: String = "", //家族头像
    var num: Int = 0, //家族人数
    var prestige: Long = 0, //家族声望
    var total_rank: String = "", //全服排行
    var notice: String = "", //家族公告
)
