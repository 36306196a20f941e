/*
 * Syncs the broadcaster seat list with its md5 string; the list defaults to an empty ArrayList.
 */
package com.cts.ihttp.bean.live.voiceroom

class ChatSeatInfosSyncMsg(
    var tops_broadcaster: List<SeatInfo>? = ArrayList(),
    var md5_tops_broadcaster: String? = ""
)
