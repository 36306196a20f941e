/*
 * Holds mutable user profile fields with defaults, so it can be built empty; being open, other
 * classes may extend it.
 */
package com.beltetix.quyouchat.bean

open class BaseUserInfo(
    var uid:String = "",
    var nickname:String = "",
    var appface:String = "",
    var intro:String? = null,
    var age:Int = 0,
    var sex:Int = 0,
    var level:Int = 0,
    var location:String? = null,
    var beforeSecond:Int? = null,
    var header:String? = null,
    var nobility_level:Int = 0
)
