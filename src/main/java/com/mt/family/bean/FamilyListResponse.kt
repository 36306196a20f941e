/*
 * Response whose Family list in data defaults to empty, not null.
 */
package com.mt.family.bean

import com.beltetix.quyouchat.bean.Family
import com.mt.http.net.HttpBaseResponse

class FamilyListResponse : HttpBaseResponse() {
    var data = mutableListOf<Family>()
}
