/*
 * Extends HttpBaseResponse with a nullable FilterItem list that only this class or reflection can
 * assign.
 */
package com.beltetix.quyouchat.bean

import com.beltetix.quyouchat.beauty.bean.FilterItem
import com.mt.http.net.HttpBaseResponse

class FilterList : HttpBaseResponse() {
    var data: List<FilterItem>? = null
        private set
}
