/*
 * Builds an empty MakeupAdapter over a new list, filled when makeups load.
 */
package com.beltetix.quyouchat.beauty.view

import com.beltetix.quyouchat.beauty.adapter.MakeupAdapter

internal object MakeupAdapterProvider : () -> MakeupAdapter {
    override fun invoke(): MakeupAdapter = MakeupAdapter(java.util.ArrayList())
}
