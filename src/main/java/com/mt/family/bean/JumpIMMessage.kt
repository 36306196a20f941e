/*
 * Holds the uuid of a message to jump to and whether that message shows a shadow.
 */
package com.mt.family.bean

class JumpIMMessage {
    var uuid = ""       //跳转的消息的uuid
    var isShowShadow = false    // 消息处是否显示出阴影
}
