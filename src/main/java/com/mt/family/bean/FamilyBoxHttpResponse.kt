/*
 * Response carrying a nullable list of FamilyBox options in data.
 */
package com.mt.family.bean

import com.mt.http.net.HttpBaseResponse

class FamilyBoxHttpResponse : HttpBaseResponse() {
    var data: List<FamilyBox>? = null
}
