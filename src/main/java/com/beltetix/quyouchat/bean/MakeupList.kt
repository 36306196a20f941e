/*
 * Response holding a nullable MakeupsItem list whose setter is private, so outside code can only
 * read it.
 */
package com.beltetix.quyouchat.bean

import com.beltetix.quyouchat.beauty.bean.MakeupsItem
import com.mt.http.net.HttpBaseResponse

class MakeupList : HttpBaseResponse() {
    var data: List<MakeupsItem>? = null
        private set
}
