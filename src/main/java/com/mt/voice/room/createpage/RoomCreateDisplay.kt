package com.mt.voice.room.createpage

/**
 * 创建 / 编辑房间表单视图层的“呈现”句柄。
 */
interface RoomCreateDisplay {
    /**
     * 显示创建 / 编辑房间表单。[createMode] 为 true 显示“创建新房间”的标题与按钮文案；
     * false 显示“编辑已有房间”的文案。填充初始 [coverPath] 与 [name] 后显示表单。
     */
    fun show(coverPath: String?, name: String?, createMode: Boolean = true)
}
