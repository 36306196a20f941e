/*
 * Row data for BottomListDialog; a clickPosition of -10000 means the row's own position is
 * reported instead.
 */
package com.beltetix.quyouchat.base.ui.view.dialog

import android.graphics.Color

data class BottomListBean(
    val text: String = "",
    val color: Int = Color.parseColor("#333333"),
    val clickPosition: Int = -10000, //点击项的动作和点击项的条目不符，就需要另外指定点击项的动作，这个字段就是做这个的
)
