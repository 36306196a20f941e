/*
 * Carries a nullable list of FamilyUser entries on top of HttpBaseResponse.
 */
package com.mt.family.bean

import com.beltetix.quyouchat.bean.FamilyUser
import com.mt.http.net.HttpBaseResponse

class FamilyUserListHttpResponse : HttpBaseResponse() {
    var data: List<FamilyUser>? = null
}
