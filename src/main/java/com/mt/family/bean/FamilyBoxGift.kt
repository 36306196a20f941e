/*
 * One gift inside a chest: id, count, picture, name, coin.
 */
package com.mt.family.bean

class FamilyBoxGift {
    var giftid:Int = 0
    var num:Int = 0
    var pic: String = ""
    var giftName:String = ""
    var coin:Int = 0
}
