/*
 * Response wrapper whose data holds a list of BaseUserInfo and is null until it is set.
 */
package com.beltetix.quyouchat.bean.http

import com.beltetix.quyouchat.bean.BaseUserInfo
import com.mt.http.net.HttpBaseResponse

/**
 * 获取用户列表响应数据
 */
class UserListHttpResponse : HttpBaseResponse() {
    var data: List<BaseUserInfo>? = null
}
