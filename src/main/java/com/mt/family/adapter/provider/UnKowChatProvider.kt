/*
 * Shows a fixed notice asking the user to upgrade the app to see this message type.
 */
package com.mt.family.adapter.provider

import com.mt.family.adapter.ChatMessageAdapter

class UnKowChatProvider(adapter: ChatMessageAdapter) : TextChatProvider(adapter) {

    override fun getDisplayText(): String =
        "该版本不支持此类消息，请升级到最新版本"

}
