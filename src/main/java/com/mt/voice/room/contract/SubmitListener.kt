package com.mt.voice.room.contract

/** 创建房间表单提交回调。 */
interface SubmitListener {
    /** 提交房间封面 [coverUrl]（可为 null）与房间标题 [roomTitle]。 */
    fun submitRoomInfo(coverUrl: String?, roomTitle: String?)
}
