/*
 * Extends HttpBaseResponse with a nullable GiftInfo payload that stays null until something
 * assigns it.
 */
package com.beltetix.quyouchat.bean

import com.mt.http.net.HttpBaseResponse

class GiftHttpResponse : HttpBaseResponse() {
    var data: GiftInfo? = null
}
