/*
 * Carries a nullable FamilyPermission payload on top of HttpBaseResponse.
 */
package com.mt.family.bean

import com.mt.http.net.HttpBaseResponse

class FamilyPermissionHttpResponse : HttpBaseResponse() {
    var data: FamilyPermission? = null
}
