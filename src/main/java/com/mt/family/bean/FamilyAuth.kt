/*
 * Family ranks with numeric levels 10, 9, 8 and 0, plus display labels.
 */
package com.mt.family.bean

enum class FamilyAuth(val authLevel: Int = 0, val authDes: String = "") {
    ZuZhang(10, "族长"),
    FuZuZhang(9, "副族长"),
    ZhangLao(8, "长老"),
    Member(0, "成员");
}
