/*
 * Pairs four red bag states with integer codes 0 to 3 and display text.
 */
package com.mt.family.bean

enum class FamilyRedBagStatus(val status: Int, val des: String = "") {

    Receive(0, "待领取"),
    Received(1, "已领取"),
    HasBeenReceived(2, "已被领完"),
    Expired(3, "已过期")

}
