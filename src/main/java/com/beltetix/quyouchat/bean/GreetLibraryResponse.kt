/*
 * Response whose nested GreetLibrary holds two nullable AutoReply lists, my_library and
 * system_library; the wrapper itself may be null too.
 */
package com.beltetix.quyouchat.bean

import com.mt.http.net.HttpBaseResponse

class GreetLibraryResponse : HttpBaseResponse() {
    var data: GreetLibrary? = null

    class GreetLibrary {
        var my_library: List<AutoReply>? = null
        var system_library: List<AutoReply>? = null
    }
}
