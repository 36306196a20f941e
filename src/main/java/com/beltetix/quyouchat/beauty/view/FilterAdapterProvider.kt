/*
 * Builds an empty FilterAdapter over a new list, filled when filters load.
 */
package com.beltetix.quyouchat.beauty.view

import com.beltetix.quyouchat.beauty.adapter.FilterAdapter

internal object FilterAdapterProvider : () -> FilterAdapter {
    override fun invoke(): FilterAdapter = FilterAdapter(java.util.ArrayList())
}
