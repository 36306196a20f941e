/*
 * Carries a nullable FamilyRedBagDetail payload on top of HttpBaseResponse.
 */
package com.mt.family.bean

import com.mt.http.net.HttpBaseResponse

class FamilyRedBagDetailHttpResponse : HttpBaseResponse() {
    var data: FamilyRedBagDetail? = null
}
