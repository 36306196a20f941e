/*
 * Chest entry fields, with ids, times and start_type defaulting to zero.
 */
package com.mt.family.bean

class FamilyBoxMessage {
    var uid = 0
    var timeout: Long = 0
    var gid = 0
    var starttime = 0
    var chest_id = 0  //宝箱id
    var start_type = 0
}
