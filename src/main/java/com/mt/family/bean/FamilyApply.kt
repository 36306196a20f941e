/*
 * Extends BaseUserInfo with an application's ctime and message content.
 */
package com.mt.family.bean

import com.beltetix.quyouchat.bean.BaseUserInfo

class FamilyApply : BaseUserInfo() {
    var ctime: Long = 0
    var content: String? = null
}
