package com.mt.voice.room.contract

import com.mt.voice.room.gift.GiftPanelCallback

/**
 * 创建 / 编辑房间所需回调与宿主入口的组合接口。
 */
interface RoomCreateContract : ModeListener, SubmitListener, RoomCreateHost, GiftPanelCallback
