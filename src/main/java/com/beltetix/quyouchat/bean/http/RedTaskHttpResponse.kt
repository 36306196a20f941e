/*
 * Response wrapper whose data holds one RedBagTask and is null until it is set.
 */
package com.beltetix.quyouchat.bean.http

import com.beltetix.quyouchat.bean.RedBagTask
import com.mt.http.net.HttpBaseResponse

/**
 * 红包任务响应
 */
class RedTaskHttpResponse : HttpBaseResponse() {
    var data: RedBagTask? = null
}
