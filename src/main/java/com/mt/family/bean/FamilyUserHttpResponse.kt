/*
 * Carries a nullable FamilyUser payload on top of HttpBaseResponse.
 */
package com.mt.family.bean

import com.beltetix.quyouchat.bean.FamilyUser
import com.mt.http.net.HttpBaseResponse

class FamilyUserHttpResponse : HttpBaseResponse() {
    var data: FamilyUser? = null
}
