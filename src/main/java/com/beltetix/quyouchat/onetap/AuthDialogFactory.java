/*
 * Builds two look configurations for the one-key login SDK's auth page: a bind-phone dialog and a
 * full-screen quick-login page. Each builder creates its own views, sized with dp values converted
 * through ScreenUtil. Each falls back to the app_name string when NetworkUtil2 gives no app name,
 * and feeds colors, sizes and texts into a ShanYanUIConfig.Builder. The custom views it attaches
 * have click handlers that open a follow-up activity on top of whatever ActivityStack reports as
 * current.
 */
package com.beltetix.quyouchat.onetap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;
import com.beltetix.quyouchat.login.activity.QycBindPhoneActivity;
import com.beltetix.quyouchat.login.activity.QycPhoneLoginActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Both builders are static and package-private and create new views on every call, so a returned
 * config never shares views with an earlier one.
 */
public class AuthDialogFactory {

    /**
     * 绑定手机弹窗
     *
     * @param context 用于解析Layout
     */
    static ShanYanUIConfig buildBindPhoneDialog(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //根布局
        RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(LayoutRes.loading_item, null);
        RelativeLayout.LayoutParams rootrelLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(rootrelLayoutParams);
        // The rule is added after setLayoutParams, which still takes effect because the view holds
        // this same params object.
        rootrelLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The inflated root stays hidden; it is only handed to the builder at the end.
        rootView.setVisibility(View.GONE);

        //关闭按钮
        Button btWechatLogin = new Button(context);
        btWechatLogin.setBackgroundResource(DrawableResources.close5);
        RelativeLayout.LayoutParams btWechatParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        btWechatParam.setMargins(0, 0, 0, 0);
        // 35 dp on each side; at a density of 3 this is 105 px. The view is pinned to the parent's
        // right edge.
        btWechatParam.width = ScreenUtil.dip2px(35);
        btWechatParam.height = ScreenUtil.dip2px(35);
        btWechatParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btWechatLogin.setLayoutParams(btWechatParam);

        LinearLayout tips = (LinearLayout) layoutInflater.inflate(LayoutRes.sy_phone_tips_layout, null);
        RelativeLayout.LayoutParams tipslayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The tips layout sits 75 dp below the top, centered horizontally.
        tipslayoutParam.setMargins(0, ScreenUtil.dip2px(75), 0, 0);
        tipslayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tips.setLayoutParams(tipslayoutParam);

        TextView loginTitleView = new TextView(context);
        loginTitleView.setText("绑定其他手机号");
        loginTitleView.setTextSize(12);
        loginTitleView.setTextColor(context.getResources().getColor(ColorRes.white));
        RelativeLayout.LayoutParams logintitlelayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The clickable 12 sp title sits 485 dp from the top; at density 3 that is 1455 px.
        logintitlelayoutParam.setMargins(0, ScreenUtil.dip2px(485), 0, 0);
        logintitlelayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginTitleView.setLayoutParams(logintitlelayoutParam);


        // Loading a color resource as a drawable yields a plain color drawable, here a transparent
        // fill.
        Drawable window_cancel = context.getResources().getDrawable(ColorRes.transparent);
        Drawable bg = context.getResources().getDrawable(DrawableResources.sy_phone_login_bg);
        String name = NetworkUtil2.getAppName();
        // TextUtils.isEmpty covers both null and an empty name, so either one falls back to the
        // app_name string.
        if (TextUtils.isEmpty(name)) {
            name = context.getResources().getString(StringResourceIds.app_name);
        }
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        // The second argument is the screen width in dp less 40: a 1080 px wide screen at density
        // 3 gives 360 - 40 = 320.
        builder.setDialogTheme(true, ScreenUtil.px2dip(ScreenMetrics.screenWidth) - 40, 600, 0, 0, false);
        builder.f2(Color.parseColor("#ffffff"));
        builder.h2("");
        // Integer literals such as 0xFF080808 are ARGB colors with full alpha, the same int form
        // that Color.parseColor returns.
        builder.i2(0xFF080808);
        builder.g2(false);
        builder.O1(true);
        builder.N1(window_cancel);
        builder.e2(true);
        builder.m2(-258);
        builder.l2(375);
        builder.n2(12);
        builder.setLogBtnText("1秒快速绑定");
        builder.b2(0xFF7D532E);
        builder.X1(bg);
        builder.Z1(410);
        builder.c2(16);
        builder.d2(187);
        builder.W1(55);
        // Both agreement URLs come from ServerUrls; the first gets an extra /soul segment appended
        // after the resolved URL.
        builder.setAppPrivacyOne( "用户协议", ServerUrls.getApiUrl("/h5/guide/license/soul") + "/soul");
        builder.setAppPrivacyTwo( "隐私协议", ServerUrls.getApiUrl("/h5/guide/privacyPolicy"));
        builder.setAppPrivacyColor( Color.WHITE, 0xFFF5C584);
        builder.o2(30);
        builder.P1(true);
        // The last string embeds the app name resolved above, so the fallback decides what the
        // consent text shows.
        builder.q2("同意", "、", "和", "、", "并授权" + name + "获取本机号码");
        builder.u2(0xff999999);
        builder.t2(44);
        builder.v2(9);
        builder.s2(true);
        // Three custom views are added; only the title carries a click handler.
        builder.addCustomView(btWechatLogin, true, false, null);
        builder.addCustomView(tips, false, false, null);
        builder.addCustomView(loginTitleView, true, false, new ShanYanCustomInterface() {

            @Override
            public void onClick(Context context, View view) {
                // The activity is looked up when the click happens, not when the dialog is built;
                // with no current activity the click does nothing.
                Activity currentActivity = ActivityStack.getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.startActivity(new Intent(currentActivity, QycBindPhoneActivity.class));
                }
            }
        });
        builder.V1(rootView);
        return builder.build();
    }

    /**
     * 极速登录弹窗
     */
    static ShanYanUIConfig buildOneTapLoginDialog(Context context) {
        // The name is resolved first here because the top layout below displays it.
        String name = NetworkUtil2.getAppName();
        if (TextUtils.isEmpty(name)) {
            name = context.getResources().getString(StringResourceIds.app_name);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //根布局
        RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(LayoutRes.loading_item, null);
        // Zero width and height plus GONE keep this root from taking any space.
        RelativeLayout.LayoutParams rootrelLayoutParams = new RelativeLayout.LayoutParams(0, 0);
        rootView.setLayoutParams(rootrelLayoutParams);
        rootrelLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootView.setVisibility(View.GONE);

        LinearLayout topView = (LinearLayout) layoutInflater.inflate(LayoutRes.login_top_layout, null);
        RelativeLayout.LayoutParams toplayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        topView.setLayoutParams(toplayoutParam);

        // The app name view is found by id inside the inflated top layout, so that layout must
        // contain it.
        TextView appNameView = topView.findViewById(ViewIds.login_appname);
        appNameView.setTextColor(context.getResources().getColor(ColorRes.black_light_333333));
        appNameView.setText(name);

        TextView othertyLogin = new TextView(context);
        othertyLogin.setText("其它手机号登录 >");
        othertyLogin.setTextSize(12);
        // The 10 dp padding above and below enlarges the view and with it the area that accepts
        // the tap.
        othertyLogin.setPadding(0, ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10));
        othertyLogin.setTextColor(context.getResources().getColor(ColorRes.gray_99));
        RelativeLayout.LayoutParams othertyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed 85 dp above the bottom edge, centered.
        othertyParams.setMargins(0, 0, 0, ScreenUtil.dip2px(85));
        othertyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        othertyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        othertyLogin.setLayoutParams(othertyParams);

        TextView loginPhoneView = new TextView(context);
        loginPhoneView.setText("本机号码 | ");
        loginPhoneView.setTextSize(16);
        loginPhoneView.setTextColor(context.getResources().getColor(ColorRes.black));
        RelativeLayout.LayoutParams loginPhoneParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label's bottom sits 216 dp above the parent bottom, inside the 201 to 251 dp band
        // covered by the strip below and 15 dp above the strip's lower edge.
        loginPhoneParams.setMargins(ScreenUtil.dip2px(93), 0, 0, ScreenUtil.dip2px(216));
        loginPhoneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        loginPhoneView.setLayoutParams(loginPhoneParams);

        View buttomView = new View(context);
        buttomView.setBackgroundResource(DrawableResources.shape_rect_corners_50_dddddd);
        // The rounded strip is drawn at 30% opacity behind the label; its 315 x 50 dp size equals
        // the numbers later passed to d2 and W1.
        buttomView.setAlpha(0.3f);
        RelativeLayout.LayoutParams buttomrelLayoutParams = new RelativeLayout.LayoutParams(
                ScreenUtil.dip2px(315), ScreenUtil.dip2px(50));
        buttomrelLayoutParams.setMargins(0, 0, 0, ScreenUtil.dip2px(201));
        buttomrelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttomrelLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttomView.setLayoutParams(buttomrelLayoutParams);

        // Unlike the bind dialog, this page uses a white color drawable.
        Drawable window_cancel = context.getResources().getDrawable(ColorRes.white);
        Drawable bg = context.getResources().getDrawable(DrawableResources.btn_circle_bg_selector);
        Drawable checkBoxImgPath = context.getResources().getDrawable(DrawableResources.shape_oval_stroke_1_999999);
        Drawable btnBg = context.getResources().getDrawable(DrawableResources.choice_yes);
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        builder.f2(Color.parseColor("#ffffff"));
        builder.h2("");
        builder.i2(0xFF080808);
        builder.N1(window_cancel);
        builder.g2(false);
        builder.O1(true);
        builder.p2(!ChatUtils.isSpecialChannel(context));
        builder.U1(false);
        builder.e2(true);
        builder.m2(Color.BLACK);
        builder.j2(215);
        builder.k2(168);
        builder.n2(16);
        builder.setLogBtnText("本机手机号一键登录");
        builder.b2(Color.WHITE);
        builder.X1(bg);
        builder.Y1(135);
        builder.c2(16);
        builder.d2(315);
        builder.W1(50);

        builder.o2(20);
        builder.r2(10);
        builder.w2(checkBoxImgPath);
        builder.S1(btnBg);
        builder.R1(13, 13);
        builder.Q1(0, 0, 3, 15);
        builder.x2(0, 5);
        builder.P1(false);
        // Compared with the bind dialog, the fourth connector string is empty.
        builder.q2("同意", "、", "和", "", "并授权" + name + "获取本机号码");
        builder.s2(true);

        // Four custom views are added; only the other-number link reacts to clicks.
        builder.addCustomView(topView, false, false, null);
        builder.addCustomView(loginPhoneView, false, false, null);
        builder.addCustomView(buttomView, false, false, null);
        builder.addCustomView(othertyLogin, false, false, new ShanYanCustomInterface() {

            @Override
            public void onClick(Context context, View view) {
                // Same late lookup as the bind dialog: the phone login screen opens over the
                // activity that is current at click time, or nothing happens if there is none.
                Activity currentActivity = ActivityStack.getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.startActivity(new Intent(currentActivity, QycPhoneLoginActivity.class));
                }
            }
        });
        builder.V1(rootView);

        return builder.build();
    }
}
