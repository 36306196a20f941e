/*
 * Carries a nullable FamilyRedBag payload on top of HttpBaseResponse.
 */
package com.mt.family.bean

import com.mt.http.net.HttpBaseResponse

class FamilyRedBagHttpResponse : HttpBaseResponse() {

    var data: FamilyRedBag? = null
}
