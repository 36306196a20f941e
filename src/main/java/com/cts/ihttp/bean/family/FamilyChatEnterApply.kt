package com.cts.ihttp.bean.family

import com.cts.ihttp.bean.im.notification.FamilyApplyIn

/**
 * 家族申请
 */
data class FamilyChatEnterApply(
    var not_apply_count : Int = 0,
    var message_body : FamilyApplyIn? = null
)
