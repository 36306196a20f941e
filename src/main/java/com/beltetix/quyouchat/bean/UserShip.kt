/*
 * Holds one user record; only uid is required, the other fields have defaults.
 */
package com.beltetix.quyouchat.bean

data class UserShip(
    val uid: String,
    var name: String? = null,
    var level: Int = 0,
    var online_flg: Int? = 0
)
