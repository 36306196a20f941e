/*
 * Family message with sender details and a timeout; only sex has no default, so callers must
 * supply it.
 */
package com.beltetix.quyouchat.bean

data class FamilyTopMessage(
    var sex:Int,
    var appface:String="",
    var nickname:String="",
    var nobility_level:Int=0,
    var level:Int=0,
    var msg:String="",
    var uid:String = "",
    var timeout:Long=0L,
    var age:Int=0,
    var uuid:String?=null
)
