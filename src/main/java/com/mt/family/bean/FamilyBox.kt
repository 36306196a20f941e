/*
 * One chest option with its prices, discount, name and gift list.
 */
package com.mt.family.bean

class FamilyBox {
    var type:Int = 0
    var discount:Int = 0
    var name: String = ""
    var discount_coin:Int = 0
    var coin:Int = 0
    var gift: List<FamilyBoxGift>? = null
}
