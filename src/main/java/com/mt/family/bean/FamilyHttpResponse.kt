/*
 * Response holding one nullable Family in data.
 */
package com.mt.family.bean

import com.beltetix.quyouchat.bean.Family
import com.mt.http.net.HttpBaseResponse

class FamilyHttpResponse: HttpBaseResponse() {
    var data: Family? = null
}
