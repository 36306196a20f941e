/*
 * Shows the red-packet tip row by turning the message's UserPairPacket attachment into styled text
 * through MsgSpans and setting it on the inherited text view.
 */
package com.mt.family.adapter.provider

import com.beltetix.quyouchat.chat.span.MsgSpans
import com.beltetix.quyouchat.attachment.UserPairPacket
import com.mt.family.adapter.ChatMessageAdapter

class RedBagTipsProvider(adapter: ChatMessageAdapter) : TipsChatProvider(adapter) {
    override fun setText() {
        val pair = message.attachment as UserPairPacket
        mNetView.setText(MsgSpans.buildRedPacketText(pair))
    }
}
