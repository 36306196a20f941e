/*
 * Holds a target user's id, avatar and nickname, defaulting to zero or empty.
 */
package com.beltetix.quyouchat.bean

class FamilyGiftUser {
    var t_uid: Int = 0
    var t_appface: String = ""
    var t_nickname: String = ""
}
