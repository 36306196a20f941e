/*
 * Maps chest status codes 0 to 3 to their display labels.
 */
package com.mt.family.bean

enum class FamilyBoxStatus(val status:Int, val des:String = "") {
    Receive(0, "点击领取"),//可领取
    Received(1, "已领取"),
    HasBeenReceived(2, "已被领完"),
    Expired(3, "已过期");
}
