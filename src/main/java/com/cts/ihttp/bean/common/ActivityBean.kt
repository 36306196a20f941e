/*
 * Groups nullable text fields, a nested ActivityBeanExtend and a UserTipsInfo; only position,
 * is_admin and userinfo can be reassigned after construction.
 */
package com.cts.ihttp.bean.common

import com.cts.ihttp.bean.UserTipsInfo

data class ActivityBean(
        var position: Int = 0,
        val font: String? = null,
        val icon: String? = null,
        val link: String? = null,
        val title: String? = null,
        val tips: String? = null,
        val extend: ActivityBeanExtend? = null,
        val isSelect: Boolean = false,
        val small_icon: String? = null,
        var is_admin: Int = 0,
        var userinfo:UserTipsInfo? = null
)
