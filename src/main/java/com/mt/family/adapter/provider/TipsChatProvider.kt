/*
 * Renders a centred tip whose body is built from the pieces of an OfficialTextPacket, text and
 * network images, into one spannable text. bindContentView centres the view and then calls
 * setText, which builds the spans and installs a new click handler on every bind. A click either
 * hands the packet's uri to LinkRouter or, for "family_user_ait", inserts an @-mention once. After
 * that mention, a flag is saved in the message's local extension so later binds read isCanClick as
 * false.
 */
package com.mt.family.adapter.provider

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import cn.iwgang.simplifyspan.view.NetTextView
import com.beltetix.quyouchat.attachment.OfficialTextPacket
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.util.DimenUtils
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.tendcloud.dot.DotOnclickListener
import cn.iwgang.simplifyspan.SimplifySpanBuild
import f.c.a.c.e
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import app.ids.LayoutRes
import app.ids.ViewIds
import java.lang.ref.WeakReference

open class TipsChatProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {

    /**
     * Assigned in inflateContentView; as a lateinit field it throws if it is read before then.
     */
    lateinit var mNetView: NetTextView

    // Whether the "@ welcome" link may still be clicked; defaults to true when not stored yet
    private val isCanClick: Boolean
        get() {
            val localExtension: Map<String, Any>? = message.localExtension
            return if (localExtension != null) {
                localExtension["isCanClick"] as Boolean? ?: true
            } else true
        }

    /**
     * Writes false into the local extension, creating the map when there is none, then saves the
     * message through MsgService so the flag still holds on later binds.
     */
    private fun updateCanClick() {
        var localExtension: MutableMap<String, Any>? = message.localExtension
        if(localExtension == null){
            localExtension = HashMap()
        }
        localExtension["isCanClick"] = false
        message.localExtension = localExtension
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    override fun getContentResId(): Int =
            LayoutRes.item_family_netview_layout

    override val isMiddleMessage: Boolean
        get() = true

    override fun inflateContentView() {
        mNetView = findViewById(ViewIds.item_family_netview_layout)
    }

    override fun bindContentView() {
        val params =
            mNetView.layoutParams as FrameLayout.LayoutParams

        // The gravity is reset on every bind, and the cast requires the parent to be a
        // FrameLayout.
        params.gravity = Gravity.CENTER_HORIZONTAL

        mNetView.layoutParams = params
        setText()
    }

    open fun setText() {
        val contents = message.attachment as OfficialTextPacket
        val mOfficialTextList = contents.officialTextList
        val content = mOfficialTextList?.content
        val builder = SimplifySpanBuild()
        // A null content list leaves the text empty, but the click handler below is still
        // installed.
        if (null!=content) {
            for (child in content) {
                // Type 0 pieces become coloured, sized text and type 1 pieces are built from a url
                // with width and height converted from dp to pixels; any other type is skipped.
                if (child.type == 0) {
                    val b_text = SpecialTextUnit(
                        child.text,
                        Color.parseColor(child.textColor),
                        child.textSize
                    )
                    // Underlined only when the flag is exactly 1.
                    if (child.isShowUnderLine == 1) {
                        b_text.showUnderline()
                    }
                    builder.append(b_text)
                } else if (child.type == 1) {
                    val mImageSpan = e(
                        mNetView, child.url,
                        DimenUtils.dpToPx(child.width), DimenUtils.dpToPx(child.height),
                        16
                    )
                    builder.append(mImageSpan)
                }
            }
        }
        mNetView.text = builder.build()
        // A null or blank uri_type makes the click do nothing.
        mNetView.setOnClickListener(DotOnclickListener.getDotOnclickListener{
            if (!mOfficialTextList?.uri_type.isNullOrBlank()) {
                if (mOfficialTextList?.uri_type.equals("family_user_ait")) {
                    // Uses uri_params as the account and its looked-up name, then clears the flag,
                    // so a second click on the same message does nothing.
                    if (isCanClick) {
                        msgAdapter.hostAction.appendAtMention(
                            mOfficialTextList?.uri_params!!,
                            UserInfoHelper.getUserName(mOfficialTextList.uri_params),
                            " 欢迎进入大家庭!"
                        )
                        updateCanClick()
                    }
                } else {
                    // Every other uri_type goes to LinkRouter with a weakly held context, along
                    // with its params.
                    LinkRouter.handleLink(
                        WeakReference(holder.itemView.context),
                        mOfficialTextList?.uri_type,
                        mOfficialTextList?.uri_params
                    )
                }
            }
        })
    }
    override val paddingLeft: Int
        get() = 0
    override val paddingRight: Int
        get() = 0
    override val paddingTop: Int
        get() = 0
    override val paddingBottom: Int
        get() = 0
}
