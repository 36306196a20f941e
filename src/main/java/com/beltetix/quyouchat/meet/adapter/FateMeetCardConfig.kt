/*
 * Supplies fixed constants for six of CardSetting's values, while d() keeps the inherited result
 * unchanged.
 */
package com.beltetix.quyouchat.meet.adapter

import com.lin.cardlib.CardSetting

/**
 * 缘分偶遇卡片堆叠的布局参数
 */

class FateMeetCardConfig:CardSetting() {
    override fun a() = 12

    override fun l() = false

    override fun e() = 18

    override fun k() = 0.05f

    override fun d(): Float {
        return super.d()
    }

    override fun c() = 0f

    override fun j() = 200
}
