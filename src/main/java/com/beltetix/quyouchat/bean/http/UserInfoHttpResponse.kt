/*
 * Response wrapper whose data holds one BaseUserInfo and is null until it is set.
 */
package com.beltetix.quyouchat.bean.http

import com.beltetix.quyouchat.bean.BaseUserInfo
import com.mt.http.net.HttpBaseResponse

/**
 * 用户信息响应
 */
class UserInfoHttpResponse : HttpBaseResponse() {
    var data: BaseUserInfo? = null
}
