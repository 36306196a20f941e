/*
 * Mutable data class of user fields; every property has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package com.beltetix.quyouchat.bean

data class FamilyUserJoinMessage(
        var uid: String = "",
        var sex: Int = 0,
        var nickname: String = "",
        var appface: String = "",
        var age: Int = 0,
        var level: Int = 0,
        var nobility_level: Int = 0,
        var type: Int = 0,
        var car: Int = 0,
        var car_svg: String = "",
        var effect: Int = 0
)
