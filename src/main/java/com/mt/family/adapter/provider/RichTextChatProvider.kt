/*
 * Renders a family chat message whose text comes from a FamilyChatPacket and is formatted with its
 * rule. bindContentView sets the background, side and text color from whether the message was
 * received. It then shows or hides the pinned marker and calls setText, which hands the display
 * text and rule to FamilyTextFormatter to bind into bodyTextView. The three views are looked up in
 * inflateContentView, which must run before binding.
 */
package com.mt.family.adapter.provider

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import app.ids.LayoutRes
import app.ids.ViewIds
import app.modules.family.util.FamilyTextFormatter
import com.beltetix.quyouchat.attachment.FamilyChatPacket
import com.beltetix.quyouchat.filter.TextCodec
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nim.uikit.common.util.sys.ScreenUtil

class RichTextChatProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {
    lateinit var bodyTextView: TextView
    lateinit var mTopView: View
    lateinit var rootView: View

    override fun getContentResId(): Int {
        return LayoutRes.item_chat_text_layout
    }

    override fun inflateContentView() {
        rootView = findViewById(ViewIds.item_chat_root_view)
        bodyTextView = findViewById(ViewIds.item_chat_text_view)
        mTopView = findViewById(ViewIds.item_chat_top_view)
    }

    /**
     * Received rows align to the start with dark text, and sent rows align to the end with white
     * text. All three views get the same gravity, so the marker and the bubble sit on the same
     * side.
     */
    override fun bindContentView() {
        bodyTextView.setBackgroundResource(getTextBackground())
        if (isReceivedMessage) {
            (rootView.layoutParams as FrameLayout.LayoutParams).let {
                it.gravity = Gravity.START
                rootView.layoutParams = it
            }
            (bodyTextView.layoutParams as LinearLayout.LayoutParams).let {
                it.gravity = Gravity.START
                bodyTextView.layoutParams = it
            }
            (mTopView.layoutParams as LinearLayout.LayoutParams).let {
                it.gravity = Gravity.START
                mTopView.layoutParams = it
            }
            bodyTextView.setTextColor(Color.parseColor("#333333"))
        } else {
            (rootView.layoutParams as FrameLayout.LayoutParams).let {
                it.gravity = Gravity.END
                rootView.layoutParams = it
            }
            (bodyTextView.layoutParams as LinearLayout.LayoutParams).let {
                it.gravity = Gravity.END
                bodyTextView.layoutParams = it
            }
            (mTopView.layoutParams as LinearLayout.LayoutParams).let {
                it.gravity = Gravity.END
                mTopView.layoutParams = it
            }
            bodyTextView.setTextColor(Color.WHITE)
        }
        // Padding is set after the background because setBackgroundResource can replace the
        // padding with the drawable's own.
        bodyTextView.setPadding(
            DimenUtils.dpToPx(9f),
            DimenUtils.dpToPx(8f),
            DimenUtils.dpToPx(9f),
            DimenUtils.dpToPx(7f)
        )
        //是否显示置顶
        if (msgAdapter.hostAction.getPanelState() == -1){
            // The marker is hidden whenever getPanelState() returns -1, whatever the message
            // carries.
            mTopView.setGone()
        }else{
            if (message.remoteExtension !=null){
                val isTop = message.remoteExtension.get("isTop")
                if (isTop != null){
                    // The entry is cast to Boolean, so a non-boolean isTop value throws. A missing
                    // extension map or a missing entry hides the marker.
                    val isTopStatus = isTop as Boolean
                    if (isTopStatus){
                        mTopView.setVisible()
                    }else{
                        mTopView.setGone()
                    }
                }else{
                    mTopView.setGone()
                }
            }else{
                mTopView.setGone()
            }
        }
        setText()
    }

    /**
     * Expands the chat text with its rule, decodes it, and applies the filter to both sent and
     * received messages. A packet with no chat text starts from an empty string.
     */
    protected fun getDisplayText(): String {
        val packet = message.attachment as FamilyChatPacket
        val chatText = packet.chatText
        val s = if (chatText != null) {
            FamilyTextFormatter.buildRuleText(chatText.content, chatText.rule)
        } else {
            ""
        }
        return TextCodec.filterIfEnabled(TextCodec.decode(s))
    }

    protected fun setText() {
        // Nothing is bound for other attachment types.
        if (message.attachment is FamilyChatPacket) {
            val chatText = (message.attachment as FamilyChatPacket).chatText
            if (chatText != null) {
                FamilyTextFormatter.bindText(
                    this,
                    holder.context,
                    !isReceivedMessage,
                    bodyTextView,
                    getDisplayText(),
                    chatText.rule,
                    ScreenUtil.dip2px(17f),
                    ScreenUtil.dip2px(14f)
                )
            } else {
                // Without chat text, the formatter gets an empty string, no rule, and false for
                // the flag that is otherwise !isReceivedMessage.
                FamilyTextFormatter.bindText(
                    this,
                    holder.context,
                    false,
                    bodyTextView,
                    "",
                    null,
                    ScreenUtil.dip2px(17f),
                    ScreenUtil.dip2px(14f)
                )
            }
        }
    }
}
