/*
 * Response wrapper whose data holds one BulletStatus and is null until it is set.
 */
package com.beltetix.quyouchat.bean.http

import com.beltetix.quyouchat.bean.BulletStatus
import com.mt.http.net.HttpBaseResponse

/**
 * 弹屏状态
 */
class BulletStatusHttpResponse : HttpBaseResponse() {
    var data: BulletStatus? = null
}
