/*
 * Builds styled chat text for system messages, strike previews and family red-packet lines, and
 * supplies the click handler for the system messages. Each builder creates a SimplifySpanBuild,
 * appends icons decoded from drawables at a fixed dp size and text runs with fixed colors, and
 * returns the built SpannableStringBuilder. Only buildStrikeHint returns the unbuilt builder, so
 * callers can keep appending. Resources come from NimCache.getContext() rather than a caller's
 * context. Integer type codes 1, 3 and 4 pick the variant, and any other code gives null.
 */
package com.beltetix.quyouchat.chat.span

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alibaba.fastjson.JSON
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.app.AppContext as NimCache
import com.beltetix.quyouchat.attachment.UserPairPacket
import com.beltetix.quyouchat.ext.dp
import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity
import com.beltetix.quyouchat.app2.AppConfig as UserLoginInfo
import com.beltetix.quyouchat.util.Utils
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * Holds no state; all members sit in the companion named factory, so callers reach them through
 * the class name without an instance.
 */
class MsgSpans {

    companion object factory {
        /**
         * Starts QycEditUserAlbumActivity with the given context; it is reached only through the
         * listener built by createClickListener.
         */
        private fun openAlbum(context: Context, view: View) {
            context.startActivity(Intent(context, QycEditUserAlbumActivity::class.java))
        }

        /**
         * Returns a listener only for types 1 and 4, the two buildMessageText variants whose text
         * includes a bold profile-completion prompt, so the message can open the album. Type 3 and
         * every other code get null, which callers must handle.
         */
        fun createClickListener(context: Context, type: Int): View.OnClickListener? {
            return when (type) {
                1, 4 -> View.OnClickListener {
                    openAlbum(context, it)
                }
                else -> null
            }
        }

        /**
         * Types 1 and 3 share the same opening: the love icon, the gift line and the gift icon.
         * They differ only in the ending. Type 4 uses the heart icon and a different grey and red.
         * Any other type returns null.
         */
        fun buildMessageText(type: Int, msgJson: String?): SpannableStringBuilder? {
            if (type == 1) {
                val builder = SimplifySpanBuild()
                // Icons are decoded at 16 dp square; on a screen with density 3.0,
                // DensityUtil.dp2px(16f) gives 48 px, so the bitmap is 48 by 48.
                val iconBitmap = SpecialImageUnit(
                    NimCache.getContext(),
                    Utils.decodeResource(
                        NimCache.getContext().resources,
                        DrawableResources.icon_msg_strike_gift_love, DensityUtil.dp2px(16f),
                        DensityUtil.dp2px(16f)
                    )
                )

                builder.append(iconBitmap)
                builder.append(
                    SpecialTextUnit(
                        " 缘分牵线成功，24小时内给对方发送消息可领取系统礼物 ",
                        Color.parseColor("#82787e")
                    )
                )
                builder.append(
                    SpecialImageUnit(NimCache.getContext(),
                        Utils.decodeResource(
                            NimCache.getContext().resources,
                            DrawableResources.icon_msg_strike_gift,
                            DensityUtil.dp2px(16f),
                            DensityUtil.dp2px(16f)
                        )
                    )
                )
                builder.append(SpecialTextUnit(" 完善个人资料可提高对方对你的兴趣 ", Color.parseColor("#82787e")))
                // This bold call to action is the text that the album listener from
                // createClickListener goes with for type 1.
                val completeText = SpecialTextUnit("立即完善", Color.parseColor("#E7402E"))
                completeText.useTextBold()
                builder.append(completeText)
                return builder.build()
            } else if (type == 3) {
                val builder = SimplifySpanBuild()
                val iconBitmap = SpecialImageUnit(
                    NimCache.getContext(), Utils.decodeResource(
                        NimCache.getContext().resources,
                        DrawableResources.icon_msg_strike_gift_love, DensityUtil.dp2px(16f),
                        DensityUtil.dp2px(16f)
                    )
                )

                builder.append(iconBitmap)
                builder.append(
                    SpecialTextUnit(
                        " 缘分牵线成功，24小时内给对方发送消息可领取系统礼物 ",
                        Color.parseColor("#82787e")
                    )
                )
                builder.append(
                    SpecialImageUnit(
                        NimCache.getContext(),
                        Utils.decodeResource(
                            NimCache.getContext().resources,
                            DrawableResources.icon_msg_strike_gift,
                            DensityUtil.dp2px(16f), DensityUtil.dp2px(16f)
                        )
                    )
                )
                builder.append(SpecialTextUnit(" 请珍惜缘分哦~", Color.parseColor("#82787e")))
                return builder.build()
            } else if (type == 4) {
                val builder = SimplifySpanBuild()
                val iconBitmap = SpecialImageUnit(
                    NimCache.getContext(), Utils.decodeResource(
                        NimCache.getContext().resources,
                        DrawableResources.icon_like_tips_heart,
                        (DensityUtil.dp2px(16f)).toInt(), (DensityUtil.dp2px(16f)).toInt()
                    )
                )

                builder.append(iconBitmap)
                builder.append(
                    SpecialTextUnit(
                        " 对方被你的魅力吸引并悄悄喜欢了你，12小时内回复消息可领取他的惊喜礼物 ",
                        Color.parseColor("#666666")
                    )
                )
                builder.append(
                    SpecialImageUnit(
                        NimCache.getContext(),
                        Utils.decodeResource(
                            NimCache.getContext().resources,
                            DrawableResources.icon_msg_strike_gift,
                            (DensityUtil.dp2px(16f)).toInt(), (DensityUtil.dp2px(16f)).toInt()
                        )
                    )
                )
                // The leading newline puts the bold prompt on its own line after the gift icon,
                // and the grey tail follows on that same line.
                val completeText = SpecialTextUnit("\n完善个人资料", Color.parseColor("#FB271A"))
                completeText.useTextBold()
                builder.append(completeText)
                builder.append(SpecialTextUnit("可获得更多人喜欢哦~", Color.parseColor("#666666")))
                return builder.build()
            }
            return null
        }

        /** The red-packet line of a family message (Java callers' name of buildRedPacketText). */
        @JvmStatic
        fun format(attachment: UserPairPacket): CharSequence = buildRedPacketText(attachment)

        /**
         * Builds the line telling who took whose red packet. Each party is shown as 你 when
         * UserLoginInfo says that uid is the current user, and otherwise by nickname. For example,
         * if the current user sent the packet and a user named N took it, the result reads
         * N领取了你的红包.
         */
        fun buildRedPacketText(attachment: UserPairPacket): SpannableStringBuilder {
            val builder = SimplifySpanBuild()
            val iconBitmap = SpecialImageUnit(
                NimCache.getContext(), Utils.decodeResource(
                    NimCache.getContext().resources,
                    DrawableResources.icon_msg_family_red_bag, DensityUtil.dp2px(10f),
                    DensityUtil.dp2px(10f)
                )
            )
            // The 4 dp right margin separates the 10 dp icon from the receiver's name.
            iconBitmap.setMarginRight(4f.dp())
            builder.append(iconBitmap)
            // The receiver comes first, then the fixed verb, then the sender.
            builder.append(
                SpecialTextUnit(
                    (if (UserLoginInfo.getInstance()
                            .isSelf(attachment.receiveUid)
                    ) "你" else attachment.receiveNickname),
                    Color.parseColor("#FC5C9C")
                )
            )
            builder.append(SpecialTextUnit("领取了", Color.parseColor("#666666")))
            // The sender test is written negated, but it makes the same self-or-nickname choice as
            // the receiver test.
            builder.append(
                SpecialTextUnit(
                    (if (!UserLoginInfo.getInstance().isSelf(attachment.sendUid)
                    ) attachment.sendNickname else "你"),
                    Color.parseColor("#FC5C9C")
                )
            )
            builder.append(SpecialTextUnit("的红包", Color.parseColor("#666666")))
            return builder.build()
        }

        /**
         * Builds the short bracketed preview of a strike message by type and returns null for
         * unknown types; only type 3 reads msgJson.
         */
        fun buildStrikeText(type: Int, msgJson: String?): SpannableStringBuilder? {
            return when (type) {
                1 -> {
                    val builder: SimplifySpanBuild = SimplifySpanBuild()
                    builder.append(SpecialTextUnit("[ ", Color.parseColor("#E7402E")))
                    val iconBitmap =
                        SpecialImageUnit(
                            NimCache.getContext(), Utils.decodeResource(
                                NimCache.getContext().getResources(),
                                DrawableResources.icon_msg_strike_gift,
                                (DensityUtil.dp2px(16f)).toInt(), (DensityUtil.dp2px(16f)).toInt()
                            )
                        )
                    builder.append(iconBitmap)
                    builder.append(SpecialTextUnit(" 回消息得红包 ]", Color.parseColor("#E7402E")))
                    return builder.build()
                }
                3 -> {
                    // Type 3 takes its text from the showText field of msgJson. The map?. call
                    // covers a null parse result, and a missing or empty field leaves only the
                    // bracketed prefix from buildStrikeHint.
                    val map = JSON.parseObject(msgJson)
                    // buildStrikeHint returns an unbuilt builder, so build() is called here.
                    return buildStrikeHint(map?.getString("showText")).build()
                }
                4 -> {
                    val builder: SimplifySpanBuild = SimplifySpanBuild()
                    builder.append(SpecialTextUnit("[ ", Color.parseColor("#E7402E")))
                    val iconBitmap =
                        SpecialImageUnit(
                            NimCache.getContext(),
                            Utils.decodeResource(
                                NimCache.getContext().resources,
                                DrawableResources.icon_like_heart,
                                (DensityUtil.dp2px(16f)).toInt(), (DensityUtil.dp2px(16f)).toInt()
                            )
                        )
                    builder.append(iconBitmap)
                    builder.append(SpecialTextUnit(" 对方悄悄喜欢了你 ]", Color.parseColor("#E7402E")))
                    return builder.build()
                }
                else -> {
                    return null
                }
            }
        }

        /**
         * Appends the bracketed gift-icon prefix and then msgHint in dark grey. TextUtils.isEmpty
         * skips both null and empty hints, so a null hint yields just the prefix, ending in a
         * space.
         */
        fun buildStrikeHint(msgHint: String?): SimplifySpanBuild {
            val builder: SimplifySpanBuild = SimplifySpanBuild()

            builder.append(SpecialTextUnit("[ ", Color.parseColor("#E7402E")))
            val iconBitmap =
                SpecialImageUnit(
                    NimCache.getContext(), Utils.decodeResource(
                        NimCache.getContext().resources,
                        DrawableResources.icon_msg_strike_gift, (DensityUtil.dp2px(16f)).toInt(),
                        (DensityUtil.dp2px(16f)).toInt()
                    )
                )
            builder.append(iconBitmap)
            builder.append(SpecialTextUnit(" 缘分牵线] ", Color.parseColor("#E7402E")))
            if (!TextUtils.isEmpty(msgHint)) {
                builder.append(SpecialTextUnit(msgHint, Color.parseColor("#333333")))
            }
            // Returned unbuilt so that a caller can append further units before calling build().
            return builder
        }
    }

}
