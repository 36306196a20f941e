/*
 * Adds family fields to BaseUserInfo: a type and its name, prestige, a selection flag, and two
 * status ints.
 */
package com.beltetix.quyouchat.bean

class FamilyUser: BaseUserInfo() {
    var type = 0
    var prestige = 0L
    var isSelect = false
    var type_name = ""
    var is_in_room = 0
    var forbidden_status = 0
}
