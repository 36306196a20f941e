/*
 * Declares a store that saves a FilterItem and returns a nullable FilterItem by category.
 */
package com.beltetix.quyouchat.beauty.repository

import com.beltetix.quyouchat.beauty.bean.FilterItem

interface FilterRepository {
    fun setFilter(filterData: FilterItem)
    fun getFilter(category: String): FilterItem?
}
