/*
 * Response holding one nullable FamilyBoxDetail in data.
 */
package com.mt.family.bean

import com.mt.http.net.HttpBaseResponse

class FamilyBoxDetailHttpResponse : HttpBaseResponse() {
    var data:FamilyBoxDetail? = null
}
