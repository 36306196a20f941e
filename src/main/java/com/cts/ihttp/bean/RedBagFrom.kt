/*
 * Serializable record pairing a source string with a red bag id, both defaulting to empty.
 */
package com.cts.ihttp.bean

import java.io.Serializable

class RedBagFrom : Serializable {
    var from: String = ""
    var redbag_id: String = ""
}
