package com.cts.ihttp.bean.im.notification

//家族任务
data class FamilyTask (
                       var num:Int?=0,
                       var is_all: Int? = 0,
                       var tuids: List<String>?= emptyList()

):FamilyNotify()
