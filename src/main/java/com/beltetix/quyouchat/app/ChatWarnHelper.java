/*
 * Builds the warning and tip content shown in a chat. Two methods pass a content string and
 * timestamp to MessageContentHelper's warn-image factory with different codes and link arguments,
 * and one adds a fixed platform notice through its warn-tips factory. buildVerifySpan assembles a
 * styled line with a badge icon and notice text for a user's verification state, for display in a
 * NetTextView. The class also holds a shared static message list and a flag that setFlag writes.
 */
package com.beltetix.quyouchat.app;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import cn.iwgang.simplifyspan.view.NetTextView;

import com.beltetix.quyouchat.DrawableResources;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import java.util.ArrayList;
import java.util.List;

public class ChatWarnHelper {
    public static List<IMMessage> messageCache = new ArrayList<>();
    /**
     * Process-wide value shared by every caller through the class; written only through setFlag in
     * this class.
     */
    public static boolean flag = false;

    public static void sendFraudGuideTips(String content, long time, boolean local) {
        // Differs from sendWarnImageTips only by code 2 and by passing a "webview" action with a
        // guide URL instead of nulls, so this tip carries a link target.
        MessageContentHelper.createWarnImageTipsMessage(content, true, 2, time, "webview", "http://guide.example/?p=3781", local);
    }

    public static void sendWarnImageTips(String content, long time, boolean local) {
        MessageContentHelper.createWarnImageTipsMessage(content, true, 1, time, null, null, local);
    }

    // 1: verified user, 2: not verified user
    public static CharSequence buildVerifySpan(Context context, NetTextView textView, int color) {
        // Any color other than 1 or 2 matches no case, so the builder stays empty and an empty
        // span is returned.
        SimplifySpanBuild ssBuilder = new SimplifySpanBuild();

        switch (color){
            case 1:
                // The badge bitmap is decoded from resources on every call and scaled to a 17dp
                // square, with a 6dp gap before the text.
                SpecialImageUnit bitmapSpan = new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), DrawableResources.im_user_renzheng),
                        ScreenUtil.dip2px(17), ScreenUtil.dip2px(17));
                bitmapSpan.setGravity(2);
                bitmapSpan.setMarginRight(ScreenUtil.dip2px(6f));
                bitmapSpan.setGravity(2);
                ssBuilder.append(bitmapSpan);
                SpecialTextUnit verifiedText = new SpecialTextUnit("对方已完成真人认证，请放心聊天");
                verifiedText.setGravity(textView, 17);
                ssBuilder.append(verifiedText);
                break;
            case 2:
                // Unlike case 1, this branch loads its bitmap through AppContext rather than the
                // passed context.
                SpecialImageUnit bitmapSpan2 = new SpecialImageUnit(AppContext.getContext(), BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                        DrawableResources.im_user_not_renzheng),
                        ScreenUtil.dip2px(17), ScreenUtil.dip2px(17));
                bitmapSpan2.setGravity(2);
                bitmapSpan2.setMarginRight(ScreenUtil.dip2px(6f));
                bitmapSpan2.setGravity(2);
                ssBuilder.append(bitmapSpan2);
                // The notice is drawn in white, and the guide label appended after it is drawn in
                // pink (#fc5c9c).
                SpecialTextUnit unverifiedText = new SpecialTextUnit("对方尚未完成真人认证，请注意隐私安全，谨防诈骗", Color.WHITE);
                unverifiedText.setGravity(textView, 17);
                ssBuilder.append(unverifiedText);

                SpecialTextUnit guideText = new SpecialTextUnit("用户防骗指南", Color.parseColor("#fc5c9c"));
                guideText.setGravity(textView, 17);
                ssBuilder.append(guideText);

                break;
        }


        return ssBuilder.build();
    }

    public static void sendPlatformWarnTips(String content) {
        // The timestamp is set five seconds before now; for example, at now = 100000 ms the tip
        // carries 95000, so in a time-ordered list it sits before anything created at the current
        // moment.
        MessageContentHelper.createWarnTipsMessage(content, 3, true, "平台提倡绿色交友，严禁低俗色情等违规行为", System.currentTimeMillis() - 5000, null, null);
    }

    public static void setFlag(boolean flag) {
        // The class name is needed because the parameter shadows the static field; a bare
        // assignment would only reassign the parameter.
        ChatWarnHelper.flag = flag;
    }
}
