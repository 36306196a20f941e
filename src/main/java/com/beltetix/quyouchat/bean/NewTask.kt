package com.beltetix.quyouchat.bean

//新手任务
data class NewTask(
    val taskid: Int,
    val task_name: String,
    val task_tips: String,
    val task_award_tips: String,
    var status: Int,
    var num: Int
)
