/*
 * Carries a nullable FamilyBoxMessage payload on top of HttpBaseResponse.
 */
package com.mt.family.bean

import com.mt.http.net.HttpBaseResponse

class FamilySendBoxResultHttpResponse : HttpBaseResponse() {
    var data: FamilyBoxMessage? = null
}
