/*
 * Response wrapper whose data list of UserShip can be read outside but only assigned inside the
 * class.
 */
package com.beltetix.quyouchat.bean

import com.mt.http.net.HttpBaseResponse

class UserShipHttpResponse : HttpBaseResponse() {
    var data: List<UserShip>? = null
        private set
}
