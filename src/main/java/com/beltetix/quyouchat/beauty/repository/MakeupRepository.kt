/*
 * Declares a store that saves a MakeupsItem and returns a nullable MakeupsItem by category.
 */
package com.beltetix.quyouchat.beauty.repository

import com.beltetix.quyouchat.beauty.bean.MakeupsItem

interface MakeupRepository {
    fun setMakeup(filterData: MakeupsItem)
    fun getMakeup(category: String): MakeupsItem?
}
