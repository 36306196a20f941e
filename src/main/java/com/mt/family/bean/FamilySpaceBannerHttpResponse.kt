/*
 * Carries a nullable list of Banner entries on top of HttpBaseResponse.
 */
package com.mt.family.bean

import com.beltetix.quyouchat.bean.Banner
import com.mt.http.net.HttpBaseResponse

class FamilySpaceBannerHttpResponse : HttpBaseResponse() {
    var data: List<Banner>? = null
}
