package com.beltetix.quyouchat.chat.viewholder;

import cn.iwgang.simplifyspan.view.NetTextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.scwang.smartrefresh.layout.h.a;

import f.c.a.c.c;
import f.c.a.c.g_2;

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
     * This shows as a centred, full-width tip row with no avatar.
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


        // A value of 2 gets one sentence followed by one icon. Any other value gets two sentences,
        // each followed by its own icon.
        if(AppConfig.getInstance().getAge() == 2){
            f.c.a.a spanBuilder = new f.c.a.a();
            g_2 tipsTextUnit = new g_2("对方24小时内回复消息，即可领取你的免费招呼礼物");
            spanBuilder.b(tipsTextUnit);

            // Each icon bitmap is decoded scaled to a.b(15) by a.b(15) on every bind.
            c bitmapSpan = new c(context, ChatUtils.decodeScaledBitmap(context.getResources(),
                DrawableResources.icon_msg_strike_gift, a.b(15), a.b(15)));
            spanBuilder.b(bitmapSpan);

            tipsText.setText(spanBuilder.d());
        }else {
            f.c.a.a spanBuilder = new f.c.a.a();
            g_2 tipsTextUnit = new g_2("24小时内回复对方消息即可领取礼物");
            spanBuilder.b(tipsTextUnit);

            c bitmapSpan = new c(context, ChatUtils.decodeScaledBitmap(context.getResources(),
                DrawableResources.icon_msg_strike_gift, a.b(15), a.b(15)));
            spanBuilder.b(bitmapSpan);

            g_2 tipsTextUnit2 = new g_2("请珍惜这份缘分哦");
            spanBuilder.b(tipsTextUnit2);
            c bitmapSpan2 = new c(context, ChatUtils.decodeScaledBitmap(context.getResources(),
                DrawableResources.icon_msg_strike_gift_love, a.b(15), a.b(15)));
            spanBuilder.b(bitmapSpan2);

            tipsText.setText(spanBuilder.d());
        }
    }
}
