/*
 * Profile fields for a family user; the two ids may be null, and numbers default to zero.
 */
package com.beltetix.quyouchat.bean

data class FamilyNimUser(
    var gid: String?="", var tid: String?="",
    var sex:Int=0,
    var age:Int=0,
    var level:Int=0,
    var type:Int=0,
    var nobility_level:Int=0,
    var honor: MemberHonor?=null,
    var header:String="",
    var reg_time:String="",
)
