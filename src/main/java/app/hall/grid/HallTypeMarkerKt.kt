/*
 * Changes the items in place. A list with five or six items is only partly marked, and a list with
 * four or fewer is left untouched.
 */
@file:JvmName("HallTypeMarkerKt")

package app.hall.grid

import com.beltetix.quyouchat.bean.HallMasterData

/**
 * 将第 4、5、6 项的 model_type 设为 5
 */
fun markSpecialModelTypes(list: List<HallMasterData>) {
    for (i in 0 until list.size) {
        when (i) {
            4, 5, 6 -> {
                list[i].model_type = 5
            }
        }
    }
}
