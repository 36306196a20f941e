package com.cts.ihttp.bean.im.notification

//家族群公告
data class FamilyTip(
    var content:String ="",
    var need_exit_chat: Int? = 0,
    var is_all: Int? = 0,
    var tuids: List<String>?= emptyList(),
    var uri_type: String = "",
):FamilyNotify()
