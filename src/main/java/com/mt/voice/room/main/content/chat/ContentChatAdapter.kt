/*
 * Binds voice-room chat rows in a multi-type list: type 0 renders system, text and gift messages
 * as spans, type 1 wires a follow button and type 2 shows a share line. For text and gift rows,
 * convert delegates to buildSpannable, which chains noble medal, honor badges, a charm or wealth
 * level label, a clickable nickname and clickable content into one SimplifySpanBuild, sets it on
 * the view and returns it. Gift rows then append a gift icon and set the text again. Each bind
 * resets margins, background, visibility and tags, because recycled views keep what the previous
 * row set.
 */
package com.mt.voice.room.main.content.chat

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.voice.room.VoiceRoomManager
import cn.iwgang.simplifyspan.view.NetTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.ChatBean
import com.cts.ihttp.bean.live.voiceroom.RoomMsgType
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.voice.room.contract.Control
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.tendcloud.dot.DotOnclickListener
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import cn.iwgang.simplifyspan.unit.SpecialUrlImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import cn.iwgang.simplifyspan.other.OnClickableSpanListener
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialImageUnit

/**
 * callback receives clicks on the nickname and content spans, which are tagged
 * "commonmes_nickname" and "commonmes_content" so the listener can tell them apart.
 */
class ContentChatAdapter(
    private val context: Context,
    control: Control,
    data: List<ChatBean>?,
    private var callback: OnClickableSpanListener?
) : BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder>(data) {
    /**
     * Kept public; the click handlers for type 1 and type 2 rows reach the room through it.
     */
    val control: Control = control
    private val resources: Resources = context.resources
    /**
     * Read on every type 0 bind as an sp size; nothing in this class changes it, so rows use 13sp.
     */
    private var textSize: Int = 13
    private var bold: Boolean = false

    /*
    * 构造视图
    * */

    init {
        // These keys must match the values returned by ChatBean's item type, since convert
        // switches on the same 0, 1 and 2.
        addItemType(0, LayoutIds.live_voice_room_msg_item)
        addItemType(1, LayoutIds.live_voice_room_msg_follow_item)
        addItemType(2, LayoutIds.live_voice_room_msg_share_item)
    }

    /**
     * 构建聊天文字类型
     */
    private fun buildSpannable(
        tv: NetTextView?,
        bagLabelFL: View,
        bean: ChatBean?,
        contentColor: Long
    ): SimplifySpanBuild {
        val mystery = bean?.userinfo?.mystery.let { it }
        val level = bean?.userinfo?.nobility_level ?: 0
        val nobleColor = bean?.userinfo?.nicknameColor
        // True when the user is NOT mysterious: any mystery value other than 1, including null,
        // counts. Medal, seat status, badges, level label and noble background all require it.
        val isMiystery = mystery != 1
        val builder = SimplifySpanBuild()


        // Level 0 means no nobility, so no medal is drawn even for non-mysterious users.
        if (isMiystery && level != 0) {
            /*贵族等级标签*/
            val bitmap = BitmapFactory.decodeResource(
                tv?.resources,
                NobleHelper.getNobleMedalIcon(level)
            )
            val bitmapSpan = SpecialImageUnit(tv?.context, bitmap)
            bitmapSpan.setGravity(2)
            bitmapSpan.setMarginRight(DimenUtils.dpToPx(4f))
            builder.append(bitmapSpan)
        }
        /** 判断用户是否在座位上 */
        if (isMiystery && VoiceRoomManager.isOnMicStatus(bean?.userinfo?.sid)) {
            tv?.layoutParams?.let {
                (it as FrameLayout.LayoutParams).topMargin = DimenUtils.dpToPx(10f)
                tv.layoutParams = it
            }
            bagLabelFL.setVisible()
        } else {
            tv?.layoutParams?.let {
                (it as FrameLayout.LayoutParams).topMargin = DimenUtils.dpToPx(5f)
                tv.layoutParams = it
            }
            bagLabelFL.setGone()
        }

        /*徽章标签*/
        if (isMiystery) {
            if (!(bean?.userinfo?.honor_icon.isNullOrEmpty())) {
                // Badge height is fixed at 12.6dp and width scales from a 30-unit base, e.g. width
                // 60 gives 60 * 12.6 / 30 = 25.2dp.
                for (imageIcon in bean?.userinfo?.honor_icon!!) {
                    val avatarSpan = SpecialUrlImageUnit(
                        tv,
                        ServerUrls.getHonorImageUrl("user", imageIcon.hid, 0),
                        ScreenUtil.dip2px(imageIcon.width * 12.6f / 30),
                        ScreenUtil.dip2px(12.6f)
                    )
                    avatarSpan.setGravity(2)
                    avatarSpan.setMarginRight(ScreenUtil.dip2px(4f))
                    avatarSpan.setGravity(2)
                    builder.append(avatarSpan)
                }
            }

        }

        /*贵族相关*/
        val nameColor = NobleHelper.getBarrageTextColor(level, nobleColor, isMiystery)


        //魅力财富等级
        if (isMiystery) {
            // sex 2 shows the charm level; every other value, including null, shows the wealth
            // level. A missing level falls back to 0.
            if (bean?.userinfo?.sex == 2) {
                //神秘用户不显示 等级信息
                builder.append(createLevelLabel(LEVEL_TYPE_CHARM, bean?.userinfo?.charm_level ?: 0))
            } else {
                builder.append(createLevelLabel(LEVEL_TYPE_WEALTH, bean?.userinfo?.wealth_level ?: 0))
            }
            // Mysterious users always get the level-0 background, hiding their noble styling.
            tv?.setBackgroundResource(NobleHelper.getLiveMsgBackground(level))
        } else {
            tv?.setBackgroundResource(NobleHelper.getLiveMsgBackground(0))
        }

        /** 昵称点击事件 */
        val nicknameStr = "${bean?.userinfo?.nickname}: "
        val nickNameSpanText =
            SpecialTextUnit(nicknameStr, nameColor.toInt())

        nickNameSpanText.setGravity(tv, 2)
        val nicknameSpan = SpecialClickableUnit(tv, callback)
        nicknameSpan.setTag("commonmes_nickname")
        nickNameSpanText.setClickableUnit(nicknameSpan)
        builder.append(nickNameSpanText)

        /** 聊天内容  点击事件*/
        val contentSpanText =
            SpecialTextUnit(bean?.content, contentColor.toInt())
        val contentSpan = SpecialClickableUnit(tv, callback)
        contentSpan.setTag("commonmes_content")
        contentSpanText.setClickableUnit(contentSpan)
        contentSpanText.setGravity(tv, 2)
        builder.append(contentSpanText)

        // The uid, mystery flag and nickname are stored on the view under these keys, so later
        // readers of the view get the values of the row last bound.
        tv?.setTag(ViewIds.span_tag_uid, bean?.userinfo?.uid)
        tv?.setTag(ViewIds.span_tag_mystery, mystery)
        tv?.setTag(ViewIds.span_tag_nickname, bean?.userinfo?.nickname)
        // The text is set here, and the builder is also returned so the gift branch can append to
        // it and set the text again.
        tv?.text = builder.build()
        return builder
    }

    /**
     * 创建魅力财富标签
     */
    private fun createLevelLabel(sex: Int, weatlLevel: Int): SpecialLabelUnit {
        val badget = SpecialLabelUnit(
            if (weatlLevel < 10) " $weatlLevel" else weatlLevel.toString(), -0x1,
            ScreenUtil.sp2px(8f).toFloat(),
            ChatUtils.decodeScaledBitmap(
                resources,
                ChatUtils.getLevelIconRes(sex, weatlLevel),
                ScreenUtil.dip2px(27.5f),
                ScreenUtil.dip2px(12.6f)
            )
        )
        badget.useTextBold()
        badget.setGravity(2)
        badget.setLabelBgSize(ScreenUtil.dip2px(27.5f), ScreenUtil.dip2px(12.6f))
        // The 15dp left padding moves the number off the start of the 27.5dp icon background.
        badget.setPaddingLeft(ScreenUtil.dip2px(15f))
        badget.setMarginRight(ScreenUtil.dip2px(4f))
        badget.setGravity(2)
        return badget
    }

    override fun convert(helper: BaseViewHolder, bean: ChatBean) {
        when (helper.itemViewType) {
            0 -> {

                // Any exception while binding, including a failed LayoutParams cast, is logged and
                // the row is left as it was.
                try {
                    val tv: NetTextView? =
                        helper.getView(ViewIds.room_msg_item_text)

                    // textSize is in sp (13 by default).
                    tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                    if (bold) {
                        tv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        tv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    // It stays null for message types without a branch. The view then keeps the
                    // text from its previous binding.
                    var builder: SimplifySpanBuild? = null
                    var str: String? = null
                    when (bean.msgType) {
                        RoomMsgType.System -> {
                            val bagLabelFL =
                                helper.getView<View>(ViewIds.room_msg_item_manager_tag)
                            // System rows reset the margin and hide the tag themselves because
                            // they bypass buildSpannable.
                            bagLabelFL?.layoutParams?.let {
                                (it as FrameLayout.LayoutParams).topMargin = DimenUtils.dpToPx(5f)
                                bagLabelFL.layoutParams = it
                            }
                            bagLabelFL.setGone()
                            tv?.setBackgroundResource(DrawableIds.room_msg_item_bg0)
                            //系统通知
                            builder = SimplifySpanBuild()
                            if (bean.userinfo?.nickname?.isNotEmpty() == true) {
                                builder.append(SpecialTextUnit("${bean.userinfo?.nickname}: ", -0x7266a))
                            }
                            builder.append(
                                SpecialTextUnit(
                                    bean.content,
                                    -0x7266a
                                )
                            )
                            // The uid tag is cleared so a recycled view does not keep the uid of
                            // an earlier user row.
                            tv?.setTag(ViewIds.span_tag_uid, "")
                        }
                        RoomMsgType.Text -> {
                            val bagLabelFL =
                                helper.getView<View>(ViewIds.room_msg_item_manager_tag)
                            // Text content uses 4294967295, which becomes -1 after toInt.
                            builder = buildSpannable(tv, bagLabelFL, bean, 4294967295)
                        }

                        RoomMsgType.Gift -> {
                            val bagLabelFL =
                                helper.getView<View>(ViewIds.room_msg_item_manager_tag)
                            builder = buildSpannable(tv, bagLabelFL, bean, 4294498710)
                            // If the gift or its giftID is null, str stays null and that null is
                            // passed to the icon span.
                            str = bean?.gift?.giftID?.toInt()?.let {
                                ServerUrls.getGiftImageUrl(it)
                            }
                            /*礼物图标*/
                            val span = SpecialUrlImageUnit(
                                tv,
                                str,
                                ScreenUtil.dip2px(20f),
                                ScreenUtil.dip2px(20f)
                            )
                            span.setMarginLeft(ScreenUtil.dip2px(2f))
                            span.setGravity(2)
                            // Appending after buildSpannable already set the text means the view
                            // only shows the icon after the rebuild below.
                            builder.append(span)
                        }
                        else -> {
                            str = null
                        }
                    }

                    // The safe call after the null check is redundant but harmless; the text is
                    // set only when a branch produced a builder.
                    if (builder != null) {
                        tv?.text = builder?.build()
                    }
                } catch (e: Exception) {
                    Logger.getInstance().logException(e)
                }
            }
            1 -> {
                /*关注*/
                helper.getView<View>(ViewIds.follow_btn)
                    .setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View? ->
                        control.listener?.sender?.updateRoomState(true)
                    })
            }
            2 -> {
                /*分享*/
                val tv = helper.getView<TextView>(ViewIds.room_msg_item_text)
                // Two spaces separate nickname and content; a null nickname or content prints as
                // "null".
                tv?.text = "${bean.userinfo?.nickname}  ${bean.content}"
                tv?.setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View? ->
                    control.seatControl?.onRefresh()
                })
            }
        }
    }

    /**
     * Delegates to the base adapter's itemCount on every read.
     */
    val count: Int
        get() = this.itemCount

    companion object {
        /*等级类型标签*/
        private const val LEVEL_TYPE_WEALTH = 1 //财富等级
        private const val LEVEL_TYPE_CHARM = 2 //魅力等级
    }
}
