package com.beltetix.quyouchat.exposure

import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose visible rows are reported (exposure): the manager watches getRecyclerView() and
 * calls onVisibleRangeChanged with the first and last visible adapter positions.
 */
interface VisibleRangeListener {
    fun getRecyclerView(): RecyclerView

    fun onVisibleRangeChanged(minIndex: Int, maxIndex: Int)
}
