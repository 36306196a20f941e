/*
 * Response wrapper whose data holds a list of AutoReply items and is null by default.
 */
package com.beltetix.quyouchat.bean.http

import com.beltetix.quyouchat.bean.AutoReply
import com.mt.http.net.HttpBaseResponse

class GreetListResponse : HttpBaseResponse() {
    var data: List<AutoReply>? = null
}
