/*
 * Shows a centered tip about a greeting gift, built with SimplifySpanBuild from fixed text and
 * small gift icons decoded from drawables; nothing is read from the message itself. The wording
 * and the number of icons depend only on AppConfig's age value at bind time, so the same message
 * can render differently if that value changes.
 */
package com.beltetix.quyouchat.chat.viewholder;

import cn.iwgang.simplifyspan.view.NetTextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import cn.iwgang.simplifyspan.SimplifySpanBuild;

public class HelloGiftTipsViewHolder extends MsgViewHolderBase {

    private NetTextView tipsText;

    @Override
    protected int getContentResId() {
        return LayoutRes.im_msg_hello_gift_tips_layout;
    }

    @Override
    protected void inflateContentView() {
        tipsText = (NetTextView) findView(ViewIds.im_msg_hello_gift_tips_nettextview);
    }

    /**
     * Same constant flags as GiftTipsViewHolder; they do not vary per message.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    public boolean isFillScreen() {
        return true;
    }

    @Override
    protected void bindContentView() {


        // When getAge() returns 2, the tip is one text segment followed by one gift icon.
        if(AppConfig.getInstance().getAge() == 2){
            SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
            SpecialTextUnit tipsTextUnit = new SpecialTextUnit("对方24小时内回复消息，即可领取你的免费招呼礼物");
            spanBuilder.append(tipsTextUnit);

            // Each icon bitmap is decoded scaled to DensityUtil.dp2px(15) by DensityUtil.dp2px(15) on every bind.
            SpecialImageUnit bitmapSpan = new SpecialImageUnit(context, ChatUtils.decodeScaledBitmap(context.getResources(),
                DrawableResources.icon_msg_strike_gift, DensityUtil.dp2px(15), DensityUtil.dp2px(15)));
            spanBuilder.append(bitmapSpan);

            // A new span builder is made on every bind, so no spans carry over from the row's
            // previous message.
            tipsText.setText(spanBuilder.build());
        }else {
            // Any other age value gets two text segments, each followed by its own icon: the gift
            // icon, then the love icon.
            SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
            SpecialTextUnit tipsTextUnit = new SpecialTextUnit("24小时内回复对方消息即可领取礼物");
            spanBuilder.append(tipsTextUnit);

            SpecialImageUnit bitmapSpan = new SpecialImageUnit(context, ChatUtils.decodeScaledBitmap(context.getResources(),
                DrawableResources.icon_msg_strike_gift, DensityUtil.dp2px(15), DensityUtil.dp2px(15)));
            spanBuilder.append(bitmapSpan);

            SpecialTextUnit tipsTextUnit2 = new SpecialTextUnit("请珍惜这份缘分哦");
            spanBuilder.append(tipsTextUnit2);
            // The same square decode as the first icon, but from the love drawable.
            SpecialImageUnit bitmapSpan2 = new SpecialImageUnit(context, ChatUtils.decodeScaledBitmap(context.getResources(),
                DrawableResources.icon_msg_strike_gift_love, DensityUtil.dp2px(15), DensityUtil.dp2px(15)));
            spanBuilder.append(bitmapSpan2);

            tipsText.setText(spanBuilder.build());
        }
    }
}
