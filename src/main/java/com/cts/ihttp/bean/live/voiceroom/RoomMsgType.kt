/*
 * Names the five message kinds: system, text, gift, follow and share.
 */
package com.cts.ihttp.bean.live.voiceroom

/**
 * Description: 消息类型
 */
enum class RoomMsgType{
    System,
    Text,
    Gift,
    Follow,
    Share
}
