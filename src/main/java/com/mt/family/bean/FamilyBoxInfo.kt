/*
 * Extends BaseUserInfo with one award entry's time, gift and coin.
 */
package com.mt.family.bean

import com.beltetix.quyouchat.bean.BaseUserInfo

class FamilyBoxInfo : BaseUserInfo() {
    var ctime = ""
    var giftName = ""
    var num = 0
    var pic = ""
    var coin = 0
}
