/*
 * Response carrying a nullable list of FamilyBoxMessage entries in data.
 */
package com.mt.family.bean

import com.mt.http.net.HttpBaseResponse

class FamilyBoxMessageListHttpResponse : HttpBaseResponse() {
    var data: List<FamilyBoxMessage>? = null
}
