/*
 * Renders a plain text chat message in one bubble whose side, background and text color follow
 * whether the message was received. It then fills the bubble from getDisplayText, which subclasses
 * may override.
 */
package com.mt.family.adapter.provider

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.ids.LayoutRes
import app.ids.ViewIds
import com.beltetix.quyouchat.filter.TextCodec
import com.beltetix.quyouchat.util.DimenUtils
import com.mt.family.adapter.ChatMessageAdapter

open class TextChatProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {
    lateinit var bodyTextView: TextView

    override fun getContentResId(): Int {
        return LayoutRes.item_chat_text1_layout
    }

    override fun inflateContentView() {
        bodyTextView = findViewById(ViewIds.item_chat_text_view)
    }

    override fun bindContentView() {
        bodyTextView.setBackgroundResource(getTextBackground())
        if (isReceivedMessage) {
            (bodyTextView.layoutParams as FrameLayout.LayoutParams).let {
                it.gravity = Gravity.START
                bodyTextView.layoutParams = it
            }
            bodyTextView.setTextColor(Color.parseColor("#333333"))
        } else {
            (bodyTextView.layoutParams as FrameLayout.LayoutParams).let {
                it.gravity = Gravity.END
                bodyTextView.layoutParams = it
            }
            bodyTextView.setTextColor(Color.WHITE)
        }
        // Padding follows the background call because setBackgroundResource may reset it to the
        // drawable's padding.
        bodyTextView.setPadding(
            DimenUtils.dpToPx(9f),
            DimenUtils.dpToPx(8f),
            DimenUtils.dpToPx(9f),
            DimenUtils.dpToPx(7f)
        )
        setText()
    }

    /**
     * Decodes the raw message content. Only received messages are filtered, so senders see their
     * own text unfiltered.
     */
    protected open fun getDisplayText(): String {
        val text = TextCodec.decode(message.content)
        return if (isReceivedMessage) TextCodec.filterIfEnabled(text) else text
    }

    protected fun setText() {
        bodyTextView.text = (getDisplayText())
    }
}
