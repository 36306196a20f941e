/*
 * Declares loading of a GiftFile and a nullable path lookup by gift id.
 */
package com.beltetix.quyouchat.config.dao

import com.beltetix.quyouchat.gift.bean.GiftFile

interface GiftLoader {

    fun getGiftPath(giftId: Int): String?
    fun loadGift(file: GiftFile)
}
