/*
 * Renders a new-member card: avatar, shortened nickname, level badge, optional nobility medal and
 * a welcome button. The button works once per message: a tap appends an @-mention with a fixed
 * welcome text through the adapter's host action, then sets "isCanClick" to false in the message's
 * local extension and saves it through MsgService, so later binds show the greyed style. The card
 * is a middle message with 20dp top padding and no side padding.
 */
package com.mt.family.adapter.provider

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.beltetix.quyouchat.attachment.UserInfoPacket as FamilyUserJoinAttachment
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.R
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.tendcloud.dot.DotOnclickListener

class NewJoinChatProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {
    private lateinit var mAppfaceView: ImageView
    private lateinit var mNickNameView: TextView
    private lateinit var mLevelView: TextView
    private lateinit var mMedalView: ImageView
    private lateinit var mWelcomeView: TextView



    /**
     * A missing extension or key means the button is still usable.
     */
    private fun isCanClick(): Boolean {
        val localExtension = message.localExtension
        return localExtension?.get("isCanClick") as Boolean?
            ?: true
    }

    private fun updateCanClick() {
        // Creates an extension map when the message has none before storing the flag.
        val localExtension = message.localExtension ?: mutableMapOf()
        localExtension["isCanClick"] = false
        message.localExtension = localExtension
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    override fun bindContentView() {
        val attachment = message.attachment as FamilyUserJoinAttachment
        val userId = attachment.userId
        val nickname = attachment.nickname
        val gender = attachment.sex
        val level = attachment.level
        val nobility = attachment.nobilityLevel
        val appface = attachment.appface
        if (nickname != null) {
            // Names over five characters keep only three plus an ellipsis, e.g. "abcdef" becomes
            // "abc..."; a null nickname leaves the text untouched.
            if (nickname.length > 5) {
                val cutNick = nickname.substring(0, 3)
                mNickNameView.text = "$cutNick..."
            } else {
                mNickNameView.text = nickname

            }
        }
        GlideImageLoader.loadImageWithoutPlaceholder(mAppfaceView, appface)
        // Gender and level are asserted non-null; a missing one throws NullPointerException here.
        ChatUtils.setLevelBadge(mLevelView, gender!!, level!!)
        // The medal is only set for a nonzero nobility level. Otherwise the image is cleared.
        if (null != nobility && nobility != 0) {
            mMedalView.setImageResource(NobleHelper.getNobleMedalFamilyIcon(nobility))
        } else {
            mMedalView.setImageDrawable(null)
        }
        if (isCanClick()) {
            mWelcomeView.setBackgroundResource(R.drawable.shape_rect_corners_6_main)
            mWelcomeView.setTextColor(Color.WHITE)
            mWelcomeView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                // Checked again at tap time because the listener stays attached after the first
                // tap; a second tap finds the flag false and does nothing.
                if (isCanClick()) {
                    msgAdapter.hostAction.appendAtMention(
                        userId!!,
                        nickname!!,
                        " 欢迎加入大家族\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89"
                    )
                    // Saved before restyling so the greyed state also holds after the row is
                    // rebound.
                    updateCanClick()
                    mWelcomeView.setBackgroundResource(R.drawable.shape_rect_corners_6_dbdbdb)
                    mWelcomeView.setTextColor(Color.WHITE)
                }
            })
        } else {
            // An already-used button only gets the greyed background; no listener is set in this
            // branch.
            mWelcomeView.setBackgroundResource(R.drawable.shape_rect_corners_6_dbdbdb)
            mWelcomeView.setTextColor(Color.WHITE)
        }
    }

    override fun getContentResId(): Int =
            R.layout.item_family_new_join_layout
    override val paddingTop: Int
        get() = DimenUtils.dpToPx(20f)

    override val isMiddleMessage: Boolean get() = true

    override val paddingLeft: Int
        get() = 0
    override val paddingRight: Int
        get() = 0

    override fun inflateContentView() {
        mAppfaceView = findViewById(R.id.item_family_new_join_appface)
        mNickNameView = findViewById(R.id.item_family_new_join_nickname)
        mLevelView = findViewById(R.id.item_family_new_join_level)
        mMedalView = findViewById(R.id.item_family_new_join_noble_medal)
        mWelcomeView = findViewById(R.id.item_family_new_join_welcome)
    }

}
