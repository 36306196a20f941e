/*
 * Holds a family chat check result; every field has a default, so any can be omitted.
 */
package com.cts.ihttp.bean.family

data class FamilyChatCheck(
    var body : String? = "",
    var blessing_bag_count : Int = 0,//是否有红包
    var is_sign : Int = 0,//是否签到
    var apply_message : FamilyChatEnterApply? = null,//入族申请
    var can_view_msg_num : Int? = 0//可以查看多少人发言
)
