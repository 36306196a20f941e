/*
 * Declares a store that saves a nullable big-gift config and returns a nullable one for an integer
 * type.
 */
package com.beltetix.quyouchat.config.dao

import com.beltetix.quyouchat.gift.bean.BigGiftConfig as BigGiftConfigEntity

interface BigGiftStore {
    fun setGift(config: BigGiftConfigEntity?)
    fun getGift(type: Int): BigGiftConfigEntity?
}
