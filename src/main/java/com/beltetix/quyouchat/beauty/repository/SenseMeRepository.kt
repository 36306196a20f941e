/*
 * Declares a store of SenseMEEntity values with a current entry, a clear operation and a nullable
 * lookup by group name.
 */
package com.beltetix.quyouchat.beauty.repository

import com.beltetix.quyouchat.beauty.bean.SenseMEEntity

interface SenseMeRepository {


    fun clear()

    fun setCurrent(filterData: SenseMEEntity)

    fun getCurrent(): SenseMEEntity?

    fun getSenseMe(groupName: String): SenseMEEntity?

}
