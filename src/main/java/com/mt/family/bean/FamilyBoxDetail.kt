/*
 * Details for one chest: its gift, sender fields, award count, award_list entries and file_url
 * with its file_md5, all with empty or zero defaults.
 */
package com.mt.family.bean

class FamilyBoxDetail {
    var is_timeout: Int = 0
    var chest_name: String = ""
    var giftid = 0
    var img = ""
    var pic = ""
    var giftName = ""
    var num = 0
    var coin = 0
    var send_uid: String = ""
    var send_nickname = ""
    var send_appface = ""
    var award_num = 0
    var new_effect = 0
    var award_list: List<FamilyBoxInfo>? = null
    var file_url = ""
    var file_md5 = ""
}
