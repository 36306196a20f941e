/*
 * Response holding a nullable, publicly settable list of NewTask entries that is null by default.
 */
package com.beltetix.quyouchat.bean

import com.mt.http.net.HttpBaseResponse

class TasksHttpResponse : HttpBaseResponse() {
    var data: List<NewTask>? = null
}
