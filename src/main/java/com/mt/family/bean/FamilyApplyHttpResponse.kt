/*
 * Response carrying a nullable list of FamilyApply records in data.
 */
package com.mt.family.bean

import com.mt.http.net.HttpBaseResponse

class FamilyApplyHttpResponse : HttpBaseResponse() {
    var data: List<FamilyApply>? = null
}
