/*
 * Wraps one nullable team id string, empty by default.
 */
package com.beltetix.quyouchat.bean

data class FamilyNimTeam(
    var gid: String?="",
)
