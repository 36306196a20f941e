/*
 * Response with a privately settable, nullable StickBean list that stays null unless this class
 * assigns it.
 */
package com.beltetix.quyouchat.bean

import com.beltetix.quyouchat.beauty.bean.StickBean
import com.mt.http.net.HttpBaseResponse

class StickersList : HttpBaseResponse() {
    var data: List<StickBean>? = null
        private set
}
