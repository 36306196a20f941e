/*
 * Turns navigation requests from links, banners and system messages into screen launches, web
 * pages, external intents, downloads or signed server calls. handleLink is the central dispatcher:
 * it takes a route key plus an optional value. handleBannerClick and handleSystemMessage either
 * launch screens directly or forward unknown keys to handleLink. Several routes post to the server
 * first and act only inside the response callback. Entering a live room is gated by
 * checkFunctionAvailable(2), which reads the call, stream and room singletons. Most routes take
 * the context as a WeakReference and call get() at each launch, including inside callbacks.
 */
package com.beltetix.quyouchat.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.diff.activity.UserInfoActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthActivity;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthResultActivity;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.Banner;
import com.beltetix.quyouchat.bean.BannerRoomInfo;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.ShareBean;
import com.beltetix.quyouchat.bean.http.CustomServiceResponse;
import com.beltetix.quyouchat.bean.http.HomePageVideoResponse;
import com.beltetix.quyouchat.bean.http.InvitationShareResponse;
import com.beltetix.quyouchat.bean.http.MsgSystemOfficiResponse;
import com.beltetix.quyouchat.bean.http.StringResponse;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.live.state.LiveStartChecker;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.beltetix.quyouchat.live.activity.QycNewH5WebViewActivity;
import com.beltetix.quyouchat.live.activity.QycRecommendLiveActivity;
import com.beltetix.quyouchat.live.activity.kefu.KefuV2Activity;
import com.beltetix.quyouchat.login.activity.QycBindPhoneActivity;
import com.beltetix.quyouchat.mission.activity.MissionNewActivity;
import com.beltetix.quyouchat.msg.activity.QycFollowAndFansListActivity;
import com.beltetix.quyouchat.my.activity.QycAllDetailActivity;
import com.beltetix.quyouchat.my.activity.QycConversationActivity;
import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity;
import com.beltetix.quyouchat.my.activity.QycHomePageVideoActivity;
import com.beltetix.quyouchat.my.activity.QycRealnameActivity;
import com.beltetix.quyouchat.my.activity.QycReportActivity;
import com.beltetix.quyouchat.my.activity.QycVoiceShowActivity;
import com.beltetix.quyouchat.my.view.InvitationShareDialog;
import com.beltetix.quyouchat.newlike.activity.QycNearDynamicActivity;
import com.beltetix.quyouchat.newlike.activity.QycNewLikeRecommendActivity;
import com.beltetix.quyouchat.noble.activity.QycNobleDressUpActivity;
import com.beltetix.quyouchat.noble.activity.QycNoblePayActivity;
import com.beltetix.quyouchat.pay.activity.QycPayActivity;
import com.beltetix.quyouchat.pay.activity.QycPayDialogActivity;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;
import com.beltetix.quyouchat.room.ksyfloat.FloatWindowManager;
import com.beltetix.quyouchat.settings.activity.QycGreetActivity;
import com.beltetix.quyouchat.settings.activity.QycInvitationFridensAcitivity;
import com.beltetix.quyouchat.settings.activity.QycMinorLockStartActivity;
import com.beltetix.quyouchat.settings.activity.QycNobleSettingActivity;
import com.beltetix.quyouchat.settings.activity.QycVerifyActivity;
import com.beltetix.quyouchat.share.ShareManager;
import com.beltetix.quyouchat.util3.SweetCirclePublisher;
import com.beltetix.quyouchat.topic.activity.QycTopicActivity;
import com.beltetix.quyouchat.topic.activity.QycTopicDetailActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics2.FamilyEvents;
import com.beltetix.quyouchat.l0.live.LiveStreamManager;
import com.beltetix.quyouchat.l0.live.MissionDialogHelper;
import com.beltetix.quyouchat.videoshow.activity.QycVideoPlayActivity;
import com.beltetix.quyouchat.videoshow.activity.QycVideoShowActivity;
import com.beltetix.quyouchat.dialog3.TipsDialog;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.mt.sdk.core.service.ad.IAdService;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import app.async.ThreadUtils;
import app.core.CoreServices;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：<br>
 * 这里我们定义链接路由，例如打开个人空间，打开用户资料等，将这些功能函数集成到LinkRouter类中
 */
public class LinkRouter {

    /**
     * Passes a null intent so that startIntentAndFinish builds the minor-lock screen intent
     * itself, then finishes the calling activity.
     */
    public static void startMinorLockActivity(Activity activity) {
        startIntentAndFinish(activity, null);
    }

    /**
     * A null intent falls back to QycMinorLockStartActivity. Any intent that is supplied is
     * launched unchanged. After the launch, the caller is finished, so pressing back does not
     * return to it.
     */
    public static void startIntentAndFinish(Activity activity, Intent intent) {
        if (intent == null) intent = new Intent(activity, QycMinorLockStartActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition must run right after startActivity to apply to this launch.
        // The new screen slides up from the bottom while the old one fades out.
        activity.overridePendingTransition(AnimResources.slide_in_from_bottom, AnimResources.alpha_out);
        activity.finish();
    }

    /**
     * The URL travels in the "hall_master_data" extra, the same key every web view launch in this
     * class uses for its page address.
     */
    public static void openNewWebView(Context context, String url) {
        Intent intent = new Intent(context, QycNewH5WebViewActivity.class);
        intent.putExtra("hall_master_data", url);
        context.startActivity(intent);
    }

    /**
     * Opens the nobility page in the shared H5 screen with an empty title, showTop false and
     * whiteBack true.
     */
    public static void openNobilityPage(Context context) {
        openH5Page(context, "", ServerUrls.getApiUrl("/nobility/enterNobility"), false, true);
    }

    /**
     * Anchors the launch to the top activity from ActivityStack rather than to a passed context,
     * so callers without one can use it; handleLink's "pay_dialog" route calls it with a null
     * source. When no activity is current, nothing happens.
     */
    public static void openPayDialog(String source) {
        Activity activity = ActivityStack.getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, QycPayDialogActivity.class);
            // The "from" extra is only added for a non-empty source; a null or empty source leaves
            // the extra absent rather than empty.
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra("from", source);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(AnimResources.slide_in_from_bottom, AnimResources.alpha_out);
        }
    }

    /**
     * The dialog is attached to ActivityStack's current activity, cast to BaseActivity, not to the
     * passed reference. It does nothing when data is null or no activity is current.
     */
    private static void showInvitationDialog(WeakReference<Context> activity, InvitationShareResponse.InvitationShare data) {
        if (data == null) return;
        BaseActivity currentActivity = (BaseActivity) ActivityStack.getCurrentActivity();
        if (currentActivity != null) {
            // Showing is posted with runOnUiThread, so this method can be called from
            // requestInviteShare's network callback whatever thread that callback runs on.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InvitationShareDialog view = new InvitationShareDialog(currentActivity, data);
                    // The dialog can be closed by the back key or by touching outside it. The QR
                    // code URL from the response is loaded before show().
                    view.setCanceledOnTouchOutside(true);
                    view.setCancelable(true);
                    view.loadContentUrl(data.getQrcode());
                    view.show();
                }
            });
        }
    }


    /**
     * Delegates with from = null, so the profile screen gets no "from" extra, only touid, optional
     * webappface and sourceFrom.
     */
    public static void openUserInfo(Context context, String touid, String webappface, String sourceFrom) {
        LinkRouter.openUserInfoPage(context, touid, webappface, null, sourceFrom);
    }

    /**
     * 打开用户资料
     */
    public static void openUserInfoPage(Context context, String touid, String webappface, String from, String sourceFrom) {
        // touid and sourceFrom are always put, even when null. webappface and from are only added
        // when non-empty, so the receiver sees them as absent rather than empty.
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("touid", touid);
        if (!TextUtils.isEmpty(webappface)) {
            intent.putExtra("webappface", webappface);
        }
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("from", from);
        }
        intent.putExtra("sourceFrom", sourceFrom);
        context.startActivity(intent);
    }

    /**
     * 单视频聊列表
     */
    public static void openVideoShow(Context context) {
        // Passes null data and position 0. No cached list is written to preferences and no
        // "userDataPosition" extra is sent.
        openVideoShowList(context, null, 0);
    }

    /**
     * 单视频聊
     *
     * @param data    单个视频对象
     */
    public static void openVideoShowList(Context context, Object data, int position) {
        // Defaults: no target user, more_flg 0, not a topic.
        openVideoShowFull(context, data, position, null, 0, false, null);
    }


    /**
     * 打开视频
     */
    public static void openVideoShowTo(Context context, Object data, int position, String toUid, int more_flg) {
        // Adds a target user: more_flg is only sent along with a non-null toUid.
        openVideoShowFull(context, data, position, toUid, more_flg, false, null);
    }

    /**
     * The data object is not put into the intent. It is serialized to JSON with Gson and written
     * to preferences under "home_video_show_data_refresh", and only its index travels as
     * "userDataPosition". Each non-null call overwrites the stored value. A null data leaves the
     * earlier value in place and omits the position extra.
     */
    public static void openVideoShowFull(Context context, Object data, int position, String toUid, int more_flg, boolean isTopic, String topicId) {
        Intent intent = new Intent(context, QycVideoShowActivity.class);
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data);
            AppConfig.getInstance().getPreferences().put("home_video_show_data_refresh", json);
            intent.putExtra("userDataPosition", position);
        }
        // more_flg is sent only when toUid is non-null. For example, toUid null with more_flg 1
        // sends neither extra.
        if (toUid != null) {
            intent.putExtra("toUid", toUid);
            intent.putExtra("more_flg", more_flg);
        }
        // The topic extras are added only when isTopic is true; otherwise topicId is ignored even
        // if it is non-null.
        if (isTopic) {
            intent.putExtra("isTopic", isTopic);
            intent.putExtra("topic_id", topicId);
        }
        context.startActivity(intent);
    }

    /**
     * Topic variant: it passes no target user, so only data, position and the topic extras can
     * reach the video screen.
     */
    public static void openVideoShowTopic(Context context, Object data, int position, boolean isTopic, String topicId) {
        openVideoShowFull(context, data, position, null, 0, isTopic, topicId);
    }

    /**
     * The playable address is passed under "path", not the "hall_master_data" key that the web
     * view screens use.
     */
    public static void openVideoPlay(Context context, String url) {
        Intent intent = new Intent(context, QycVideoPlayActivity.class);
        intent.putExtra("path", url);
        context.startActivity(intent);
    }


    /**
     * newBanner_flg selects the scheme. With 3, every banner opens as an in-app web page. With 4,
     * the banner's ctype (0 to 6) picks the action. Any other flag does nothing. roominfo is read
     * up front and its URL or tuid is used by every acting branch, so it must be non-null for
     * those cases.
     */
    public static void handleBannerClick(WeakReference<Context> context, Banner banner, int newBanner_flg) {
        BannerRoomInfo roominfo = banner.getRoominfo();
        if (newBanner_flg == 3) {
            // Under flag 3, ctype 1 gets the fixed invitation title and every other ctype uses the
            // banner's own title. Both use roominfo's URL as the page address.
            if (banner.getCtype() == 1) {
                Intent intent = new Intent(context.get(), QycH5WebViewActivity.class);
                intent.putExtra("title", "邀请有礼");
                intent.putExtra("hall_master_data", roominfo.getUrl());
                context.get().startActivity(intent);

            } else {
                Intent intent = new Intent(context.get(), QycH5WebViewActivity.class);
                intent.putExtra("title", banner.getTitle());
                intent.putExtra("hall_master_data", roominfo.getUrl());
                context.get().startActivity(intent);

            }
        } else if (newBanner_flg == 4) {
            // Under flag 4, ctypes 0 and 1 have no action. A ctype above 6 falls through every
            // branch and also does nothing.
            if (banner.getCtype() == 0 || banner.getCtype() == 1) {
                return;
            } else if (banner.getCtype() == 2) {
                // 用户资料
                openUserInfo(context.get(), banner.getRoominfo().getTuid(), null, "banner");
            } else if (banner.getCtype() == 3) {
                // ctype 3 needs a tuid. The user's space is fetched, and the user's live room is
                // entered with source "banner". An empty tuid ends the click silently.
                if (!TextUtils.isEmpty(banner.getRoominfo().getTuid())) {
                    openUserSpace(new WeakReference<Context>(context.get()), banner.getRoominfo().getTuid(), "banner");
                } else {
                    return;
                }


            } else if (banner.getCtype() == 4) {
                // For ctype 4 the URL is a keyword. Fixed keywords are tested first, then a ".apk"
                // suffix, and anything else is forwarded to handleLink as a route key with a null
                // value. For example, "square" opens the main screen on the square tab, and
                // ".../app.apk" goes to the download confirmation.
                if ("app_pay".equals(roominfo.getUrl())) {
                    // 商城
                    QycPayActivity.launchFromSource(context.get(), "banner");


                } else if ("app_rank".equals(roominfo.getUrl())) {
                    // H5 排行榜
                    openH5Page(context.get(), "", AppConfig.getInstance().getRankUrl(), false, true);


                } else if ("app_task".equals(roominfo.getUrl())) {
                    // 任务中心
                    handleLink(context, "task", null);

                } else if ("kuailiao".equals(roominfo.getUrl())) {
                    // 打开快聊
                    openVideoShow(context.get());
                } else if ("yueliao".equals(roominfo.getUrl())) {
                    // 打开约聊
                    MissionDialogHelper.openMissionVideo(context);
                } else if ("voiceintro".equals(newBanner_flg)) {
                    // 语音介绍
                    Intent intent = new Intent(context.get(), QycVoiceShowActivity.class);
                    context.get().startActivity(intent);
                } else if (roominfo.getUrl().endsWith(".apk")) {
                    // The APK address goes into handleLink's value slot, because the
                    // "download_file" route reads the address from the value, not from the link.
                    handleLink(context, "download_file", roominfo.getUrl());
                } else {
                    // 其它指定链接
                    handleLink(context, roominfo.getUrl(), null);
                }
            } else if (banner.getCtype() == 5) {
                // ctype 5 hands roominfo's URL to any installed app that handles ACTION_VIEW for
                // it.
                Uri uri = Uri.parse(roominfo.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.get().startActivity(intent);

            } else if (banner.getCtype() == 6) {

                Uri uri = Uri.parse("market://details?id=" + roominfo.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.get().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ChatUtils.showToast("未安装应用市场");
                    return;
                }

            }
        }
    }

    /**
     * 检测功能按钮是否可用：如果不可用，自动进行提示
     *
     * @param index
     * @return 返回true表示可以使用，返回false表示不能使用
     */
    public static boolean checkFunctionAvailable(int index) {
        // Decides whether a feature may start, based on the floating windows and ongoing sessions,
        // and shows a toast whenever it answers false. Indexes 1, 4 and any unlisted value are
        // blocked by any of the three floating windows. Index 2 ignores the room window. Indexes 3
        // and 5 ignore the stream window. Index 6 has its own rule. A floating-window block keeps
        // the default small-window message. Otherwise an active call, then the user's own live
        // room, block with their own messages.
        boolean valid = false;
        // This default message stays when a floating window caused the block; the call and live
        // branches overwrite it.
        String msg = "小窗中，暂不支持使用该功能";
        if (index == 1) {
            // Index 1 blocks if any floating view exists: call, live stream or room. For example,
            // with only the room window showing, index 1 returns false, while index 2 in the same
            // state can return true.
            if (AgoraAVChatManager.getInstance().getFloatingView() != null || LiveStreamManager.getInstance().getFloatingView() != null || RoomManager.getInstance().isFloatingVisible()) {
                valid = false;
            } else if (AgoraAVChatManager.getInstance().isCallActive()) {
                msg = "通话中，暂不支持使用该功能";
                valid = false;
            } else if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomId()) && RoomManager.getInstance().getRoomId().equals(AppConfig.getInstance().getUid() + "")) {
                msg = "直播中，暂不支持使用该功能";
                valid = false;
            } else {
                valid = true;
            }
        } else if (index == 3) {
            // Index 3 ignores the live-stream floating view; only the call and room floating
            // windows block it.
            if (AgoraAVChatManager.getInstance().getFloatingView() != null || RoomManager.getInstance().isFloatingVisible()) {
                valid = false;
            } else if (AgoraAVChatManager.getInstance().isCallActive()) {
                msg = "通话中，暂不支持使用该功能";
                valid = false;
            } else if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomId()) && RoomManager.getInstance().getRoomId().equals(AppConfig.getInstance().getUid() + "")) {
                msg = "直播中，暂不支持使用该功能";
                valid = false;
            } else {
                valid = true;
            }
        } else if (index == 4) {
            // Index 4 applies the same three-window test as index 1 and the final else branch,
            // written in the inverted form.
            if (AgoraAVChatManager.getInstance().getFloatingView() == null && LiveStreamManager.getInstance().getFloatingView() == null && !RoomManager.getInstance().isFloatingVisible()) {
                if (AgoraAVChatManager.getInstance().isCallActive()) {
                    msg = "通话中，暂不支持使用该功能";
                    valid = false;
                } else if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomId()) && RoomManager.getInstance().getRoomId().equals(AppConfig.getInstance().getUid() + "")) {
                    msg = "直播中，暂不支持使用该功能";
                    valid = false;
                } else {
                    valid = true;
                }
            } else {
                valid = false;
            }
        } else if (index == 2) {
            // Index 2, used by enterLiveRoomChecked, leaves the room floating window out. That
            // method handles the room window itself with a confirmation dialog.
            if (AgoraAVChatManager.getInstance().getFloatingView() == null && LiveStreamManager.getInstance().getFloatingView() == null) {
                if (AgoraAVChatManager.getInstance().isCallActive()) {
                    msg = "通话中，暂不支持使用该功能";
                    valid = false;
                } else if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomId()) && RoomManager.getInstance().getRoomId().equals(AppConfig.getInstance().getUid() + "")) {
                    msg = "直播中，暂不支持使用该功能";
                    valid = false;
                } else {
                    valid = true;
                }
            } else {
                valid = false;
            }
        } else if (index == 5) {
            // Index 5 has the same blocking set as index 3: the call floating view and the room
            // floating window.
            if (AgoraAVChatManager.getInstance().getFloatingView() == null && !RoomManager.getInstance().isFloatingVisible()) {
                if (AgoraAVChatManager.getInstance().isCallActive()) {
                    msg = "通话中，暂不支持使用该功能";
                    valid = false;
                } else if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomId()) && RoomManager.getInstance().getRoomId().equals(AppConfig.getInstance().getUid() + "")) {
                    msg = "直播中，暂不支持使用该功能";
                    valid = false;
                } else {
                    valid = true;
                }
            } else {
                valid = false;
            }
        } else if (index == 6) {
            // && binds tighter than ||, so this reads (video call AND call floating view) OR
            // stream floating view. An audio call with a floating view passes. Index 6 never
            // checks for active calls or the own room, so when blocked it always shows the default
            // message.
            if (AgoraAVChatManager.getInstance().isVideoCall() && AgoraAVChatManager.getInstance().getFloatingView() != null || LiveStreamManager.getInstance().getFloatingView() != null) {
                valid = false;
            } else {
                valid = true;
            }
        } else {
            if (AgoraAVChatManager.getInstance().getFloatingView() == null && LiveStreamManager.getInstance().getFloatingView() == null && !RoomManager.getInstance().isFloatingVisible()) {
                if (AgoraAVChatManager.getInstance().isCallActive()) {
                    msg = "通话中，暂不支持使用该功能";
                    valid = false;
                } else if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomId()) && RoomManager.getInstance().getRoomId().equals(AppConfig.getInstance().getUid() + "")) {
                    msg = "直播中，暂不支持使用该功能";
                    valid = false;
                } else {
                    valid = true;
                }
            } else {
                valid = false;
            }
        }
        // The toast comes from here alone, so every false result is explained to the user and a
        // true result is silent.
        if (!valid) {
            ChatUtils.showToast(msg);
        }
        return valid;
    }


    /**
     * With needRequestPermission true, asks the update library for the install permission through
     * the current activity. When granted, it installs. When denied, it offers a dialog that opens
     * the permission settings, and that settings callback either installs or toasts the refusal.
     * With false, it skips straight to installApkDirect, as the download callback does.
     */
    public static void installUpdate(String url, boolean needRequestPermission) {
        if (needRequestPermission) {
            try {
                // The current activity is cast to BaseActivity. A failure anywhere in this setup,
                // including the cast, is caught below, logged and shown as an install-failed
                // toast.
                com.maning.updatelibrary.InstallUtils.checkInstallPermission((BaseActivity) ActivityStack.getCurrentActivity(), new com.maning.updatelibrary.InstallUtils.InstallPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        installApkDirect(url);
                    }

                    @Override
                    public void onDenied() {
                        try {
                            final Activity currentActivity = ActivityStack.getCurrentActivity();
                            // The dialog is built on the activity that is current at denial time,
                            // which can differ from the one used for the permission request.
                            final CommonDialog dlg = new CommonDialog(currentActivity);
                            dlg.setMessage("必须授权才能安装APK，请设置允许安装");
                            dlg.setPositiveButton("设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses first, then opens the system setting. The grant
                                    // result comes back through the inner callback, not through
                                    // the outer one.
                                    dlg.dismiss();
                                    try {
                                        com.maning.updatelibrary.InstallUtils.openInstallPermissionSetting(ActivityStack.getCurrentActivity(), new com.maning.updatelibrary.InstallUtils.InstallPermissionCallBack() {
                                            @Override
                                            public void onGranted() {
                                                installApkDirect(url);
                                            }

                                            @Override
                                            public void onDenied() {
                                                ChatUtils.showToast("安装权限被拒绝");
                                                Logger.getInstance().logWarn("安装权限被拒绝");
                                            }
                                        });
                                    } catch (Exception e) {
                                        Logger.getInstance().logError(e);
                                    }
                                }
                            });
                            dlg.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dlg.dismiss();
                                }
                            });
                            dlg.show();
                        } catch (Exception e) {
                            Logger.getInstance().logError(e);
                            // Errors while building or showing the denial dialog are logged and
                            // surfaced to the user with the exception text.
                            ChatUtils.showToast("安装失败:" + e.toString());
                        }
                    }
                });
            } catch (Exception e) {
                Logger.getInstance().logError(e);
                ChatUtils.showToast("安装失败:" + e.toString());
            }
        } else {
            installApkDirect(url);
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with request code 100 before downloading. On denial it shows
     * the permission library's settings dialog, attached to the current activity cast to
     * BaseActivity, with any error logged.
     */
    private static void downloadApk(String url) {
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                try {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog((BaseActivity) ActivityStack.getCurrentActivity(), 100).show();
                } catch (Exception e) {
                    Logger.getInstance().logError(e);
                }
            }

            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // The local file name is the text after the last '/': "a/b/app.apk" gives
                // "app.apk". With no slash, lastIndexOf returns -1, so substring(0) keeps the
                // whole string.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                Logger.getInstance().logInfo("JUMP_DOWNLOAD_FILE:" + fileName);
                // The download is configured with the application context from AppContext, not
                // with an activity.
                com.maning.updatelibrary.InstallUtils.with(AppContext.getContext())
                        .setApkUrl(url)
                        .setApkPath(com.maning.updatelibrary.c.c.b(AppContext.getContext(), fileName))
                        .setCallBack(new com.maning.updatelibrary.InstallUtils.DownloadCallBack() {
                            @Override
                            public void onComplete(String filePath) {
                                String savedPath = com.maning.updatelibrary.InstallUtils.with(AppContext.getContext()).g();
                                if (!TextUtils.isEmpty(savedPath))
                                    downloadApk(savedPath);
                                // Installs the finished file with needRequestPermission false, so
                                // the permission check in installUpdate is skipped and
                                // installApkDirect runs at once.
                                installUpdate(filePath, false);
                            }

                            @Override
                            public void onFail(Exception exception) {
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onLoading(long progress, long max) {
                            }

                            @Override
                            public void cancel() {

                            }
                        })
                        .startDownload();
            }
        }).checkPermission(AppContext.getContext(), 100, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns a bare main-screen intent with no "tab" extra; handleLink adds a "tab" value
     * whenever it needs a specific tab.
     */
    public static Intent getMainIntent(Context context) {
        Intent intent = new Intent(context, QycMainActivity.class);
        return intent;
    }

    /**
     * The fast-double-click guard drops repeated taps before any request is sent. Result 1 with
     * data opens the homepage-video screen with that data. Result 400041 asks the user to verify
     * first. Any other result toasts the server message, and a network failure shows the shared
     * network-error string.
     */
    private static void openHomePageVideo(WeakReference<Context> context) {
        if (DoubleUtils.isFastDoubleClick()) return;
        HashMap<String, String> map = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/approve/get"), map, new JsonHttpResponseHandler(HomePageVideoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToastRes(StringResourceIds.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                final HomePageVideoResponse roomResponse = (HomePageVideoResponse) response;
                // result is read from the base response, while data comes from the same object
                // cast to HomePageVideoResponse.
                if (response.getResult() == 1 && roomResponse.getData() != null) {
                    Intent intent = new Intent(context.get(), QycHomePageVideoActivity.class);
                    intent.putExtra("data", roomResponse.getData());
                    context.get().startActivity(intent);
                } else if (roomResponse.getResult() == 400041) {
                    final CommonDialog dlg = new CommonDialog(context.get());
                    // Back and outside touches are disabled, so the dialog only closes through its
                    // two buttons.
                    dlg.setCancelable(false);
                    dlg.setCanceledOnTouchOutside(false);
                    dlg.setMessage(roomResponse.getMsg());
                    dlg.setPositiveButton("去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This reads the data of the 400041 response, so that response must
                            // carry data. realpersonverify 2 opens the auth result screen. Any
                            // other value opens the auth flow with realpersoncomplete passed on.
                            if (roomResponse.getData().getRealpersonverify() == 2) {
                                Intent intent = new Intent(context.get(), QycAppfaceAuthResultActivity.class);
                                context.get().startActivity(intent);

                            } else {
                                Intent intent = new Intent(context.get(), QycAppfaceAuthActivity.class);
                                intent.putExtra("realpersoncomplete", roomResponse.getData().getRealpersoncomplete());
                                context.get().startActivity(intent);
                            }
                            dlg.dismiss();
                        }
                    });
                    dlg.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dlg.dismiss();
                        }
                    });
                    dlg.show();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }


    /**
     * 请求分享
     */
    private static void requestInviteShare(WeakReference<Context> context, String type) {
        // type comes from the "invite_share" route's value. The dialog only appears for result 1
        // with both data and its share config present; otherwise the server message is toasted.
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("type", type);
        SignedApi.post(ServerUrls.getApiUrl("/invite/get"), map, new JsonHttpResponseHandler(InvitationShareResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // The failure toast resolves its text through the referenced context, so that
                // context must still be alive when the callback fires.
                ChatUtils.showToast(context.get().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                final InvitationShareResponse roomResponse = (InvitationShareResponse) response;
                if (response.getResult() == 1 && roomResponse.getData() != null && roomResponse.getData().getShareCfg() != null) {
                    showInvitationDialog(context, roomResponse.getData());
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Uses the same user-space endpoint as openUserRoom, here only to get the nickname for the
     * chat screen. A result other than 1, or missing data, ends with no feedback.
     */
    private static void openChatWithUser(WeakReference<Context> context, String touid) {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("touid", touid);
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/user/space"), map, new JsonHttpResponseHandler(ToUserRoomInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(context.get().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ToUserRoomInfoResponse roomResponse = (ToUserRoomInfoResponse) response;
                    if (roomResponse.getData() != null) {
                        // The source label passed to the chat screen is a fixed Chinese string,
                        // not the caller's source.
                        ChatHelper.startChatting(context.get(), touid, null, roomResponse.getData().getNickname(), "其他");
                    }
                }

            }
        });
    }


    /**
     * HallMasterData travels as a Serializable inside a Bundle ("hall_master_data"), and that
     * Bundle travels under "hall_master_bundle". requestFocus is sent as "fromWindow". The from
     * slot carries enterLiveRoomChecked's request type and is only added when non-null.
     */
    private static void startRoomPlayer(WeakReference<Context> context, HallMasterData data, boolean requestFocus, String from, String sourceFrom) {
        Intent intent = new Intent(context.get(), QycRoomPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hall_master_data", data);
        intent.putExtra("hall_master_bundle", bundle);
        intent.putExtra("fromWindow", requestFocus);
        intent.putExtra("sourceFrom", sourceFrom);
        if (from != null) {
            intent.putExtra("from", from);
        }
        context.get().startActivity(intent);
    }

    /**
     * Installs from the current activity. A failure reported by the library callback and an
     * exception thrown by the call both end in an install-failed toast with the exception text,
     * and in a log entry.
     */
    private static void installApkDirect(String apkPath) {
        try {
            com.maning.updatelibrary.InstallUtils.installAPK(ActivityStack.getCurrentActivity(), apkPath, new com.maning.updatelibrary.InstallUtils.InstallCallBack() {
                @Override
                public void onFail(Exception e) {
                    ChatUtils.showToast("安装失败:" + e.toString());
                    Logger.getInstance().logWarn("安装失败:" + e.toString());
                }


                @Override
                public void onSuccess() {
                    Logger.getInstance().logInfo("正在安装程序");
                }
            });
        } catch (Exception e) {
            Logger.getInstance().logError(e);
            ChatUtils.showToast("安装失败:" + e.toString());
        }
    }

    /**
     * Maps requestFocus to a request type: true becomes "3" and false becomes null. For example,
     * true means FloatWindowManager is not suppressed in enterLiveRoomChecked.
     */
    public static void enterLiveRoom(WeakReference<Context> context, HallMasterData data, boolean requestFocus, String roomSource) {
        enterLiveRoomChecked(context, data, requestFocus, requestFocus ? "3" : null, roomSource);
    }

    /**
     * Nothing happens unless checkFunctionAvailable(2) passes; a blocked call has already shown
     * its toast.
     */
    public static void enterLiveRoomChecked(WeakReference<Context> context, HallMasterData data, boolean requestFocus, String requestType, String roomSource) {
        if (checkFunctionAvailable(2)) {
            // Every request type except "3" suppresses the FloatWindowManager window before
            // entering, including null, which openUserSpace passes.
            if (!"3".equals(requestType)) {
                FloatWindowManager.getInstance().setSuppressed(true);
            }
            // When the room service reports the current activity as a room activity, the player
            // starts at once. Otherwise a tips dialog must be confirmed, and confirming closes the
            // room floating window before the player starts.
            if (CoreServices.getCoreService().getRoomService().isRoomActivity(ActivityStack.getCurrentActivity())) {
                startRoomPlayer(context, data, requestFocus, requestType, roomSource);
            } else {
                // The cancel button has no listener attached, so cancelling leaves the floating
                // window open and enters no room.
                final TipsDialog paramDlg = new TipsDialog(context.get(), "温馨提示", "进入直播间将关闭语聊房悬浮窗", "取消", null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CoreServices.getCoreService().getRoomService().closeFloatingWindow();
                        startRoomPlayer(context, data, requestFocus, requestType, roomSource);
                    }
                }, false);
                paramDlg.show();
            }
        }
    }


    /**
     * Same as openUserRoom with no "from" value, which leads enterLiveRoomChecked to suppress the
     * float window.
     */
    public static void openUserSpace(WeakReference<Context> context, String touid, String sourceFrom) {
        openUserRoom(context, touid, null, sourceFrom);
    }

    /**
     * 从指定途径进入直播间
     */
    public static void openUserRoom(WeakReference<Context> context, String touid, String from, String sourceFrom) {
        // Fetches the user's space and builds HallMasterData from it. The room id is set to the
        // user's uid, which matches checkFunctionAvailable's own-room test comparing room id with
        // uid. The room is entered with requestFocus false, and from becomes the request type.
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("touid", touid);
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/user/space"), map, new JsonHttpResponseHandler(ToUserRoomInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(context.get().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 with data leads anywhere; other results and network success
                // without data end silently.
                if (response.getResult() == 1) {
                    final ToUserRoomInfoResponse roomResponse = (ToUserRoomInfoResponse) response;
                    if (roomResponse.getData() != null) {
                        ToUserRoomInfoResponse.ToUserRoom data = roomResponse.getData();
                        HallMasterData master = new HallMasterData();
                        master.setRoomid(data.getUid());
                        master.setNumid(data.getNumid());
                        master.setAppface(data.getAppface());
                        master.setNickname(data.getNickname());
                        master.setChatRoomid(data.getChatRoomid());
                        enterLiveRoomChecked(context, master, false, from, sourceFrom);
                    }
                }

            }
        });
    }

    /**
     * 处理系统消息
     */
    public static void handleSystemMessage(WeakReference<Context> context, MsgSystemOfficiResponse.MsgSystem msg) {
        // Nothing happens for a null message or an empty URL. For category 300 the URL is a
        // keyword. Category 301 opens the URL as the invitation web page. Category 302 opens it
        // titled with the message title. Any other category does nothing.
        if (msg != null && !TextUtils.isEmpty(msg.getUrl())) {
            Intent intent = null;
            // Some keywords act directly and leave intent null: the task, live and realname
            // keywords, and any unknown keyword. Those set intent, and that intent is launched
            // once after the branches.
            if (msg.getCat() == 300) {
                if (msg.getUrl().equals("app_faceEdit")) {
                    intent = new Intent(context.get(), QycEditUserAlbumActivity.class);

                } else if (msg.getUrl().equals("app_task")) {
                    // The task keyword reuses handleLink's "task" route, so the message's value is
                    // not used here.
                    handleLink(context, "task", null);

                } else if (msg.getUrl().equals("app_live")) {
                    LiveStartChecker.check(context);

                } else if (msg.getUrl().equals("app_walletRecord")) {
                    intent = new Intent(context.get(), QycAllDetailActivity.class);

                } else if (msg.getUrl().equals("app_shoolCenter")) {
                    intent = new Intent(context.get(), QycH5WebViewActivity.class);
                    intent.putExtra("title", "我的等级");
                    // The level page address is built from ServerUrls, not taken from the message.
                    intent.putExtra("hall_master_data", ServerUrls.getApiUrl("/event/jump/mylevel"));

                } else if (msg.getUrl().equals("app_realname")) {
                    QycRealnameActivity.start(context.get());

                } else if (msg.getUrl().equals("autosayhi")) {
                    intent = new Intent(context.get(), QycGreetActivity.class);
                } else if (msg.getUrl().equals("harass_setting")) {
                    intent = new Intent(context.get(), QycConversationActivity.class);
                } else if (msg.getUrl().equals("add_invite")) {
                    //邀请送礼
                    intent = new Intent(context.get(), QycInvitationFridensAcitivity.class);
                } else if (msg.getUrl().equals("bind_phone")) {
                    intent = new Intent(context.get(), QycBindPhoneActivity.class);
                } else {
                    // Unknown category-300 keywords are forwarded as route keys, with the
                    // message's value as their argument.
                    handleLink(context, msg.getUrl(), msg.getValue());
                }


            } else if (msg.getCat() == 301) {
                intent = new Intent(context.get(), QycH5WebViewActivity.class);
                intent.putExtra("title", "邀请有礼");
                intent.putExtra("hall_master_data", msg.getUrl());
            } else if (msg.getCat() == 302) {
                intent = new Intent(context.get(), QycH5WebViewActivity.class);
                intent.putExtra("hall_master_data", msg.getUrl());
                intent.putExtra("title", msg.getTitle());
            }
            // Only the branches that built an intent reach this launch; routes that launched on
            // their own left intent null.
            if (intent != null) {
                context.get().startActivity(intent);
            }
        }
    }

    /**
     * 处理链接
     */
    public static void handleLink(WeakReference<Context> context, String link, String value) {
        // value is the route's argument, and its meaning depends on the key: a URL, user id, tab
        // index, JSON or a comma pair. Keys with no matching branch are ignored, as is an empty
        // link.
        if (TextUtils.isEmpty(link)) return;
        if ("newWebview".equals(link)) {//跳转webview
            // The newer web view screen gets value as its page address and no title.
            Intent intent = new Intent(context.get(), QycNewH5WebViewActivity.class);
            intent.putExtra("hall_master_data", value);
            context.get().startActivity(intent);

        } else if ("webview".equals(link)) {//跳转webview
            // The older web view screen gets value as its address and the fixed title "详情".
            Intent intent = new Intent(context.get(), QycH5WebViewActivity.class);
            intent.putExtra("hall_master_data", value);
            intent.putExtra("title", "详情");
            context.get().startActivity(intent);


        } else if ("usercenter".equals(link)) {//跳转我的tab
            // Main-screen tab keys sent through the "tab" extra: "my", "recommend", "video_show",
            // "square", "live" and "msg".
            Intent intent = new Intent(context.get(), QycMainActivity.class);
            intent.putExtra("tab", "my");
            context.get().startActivity(intent);

        } else if ("recommend".equals(link)) {//跳转首页tab
            Intent intent = new Intent(context.get(), QycMainActivity.class);
            intent.putExtra("tab", "recommend");
            context.get().startActivity(intent);

        } else if ("video_show".equals(link)) {
            Intent intent = new Intent(context.get(), QycMainActivity.class);
            intent.putExtra("tab", "video_show");
            context.get().startActivity(intent);


        } else if ("square".equals(link)) {
            Intent intent = new Intent(context.get(), QycMainActivity.class);
            intent.putExtra("tab", "square");
            context.get().startActivity(intent);

        } else if ("live".equals(link)) {
            // With an empty value this opens the live tab. Otherwise value is a user id whose live
            // room is entered through openUserSpace, with source "H5".
            if (TextUtils.isEmpty(value)) {
                Intent intent = new Intent(context.get(), QycMainActivity.class);
                intent.putExtra("tab", "live");
                context.get().startActivity(intent);

            } else {
                openUserSpace(context, value, "H5");

            }

        } else if ("imchat".equals(link)) {
            // An empty value opens the message tab; a user id opens a chat with that user after
            // fetching the user's nickname.
            if (TextUtils.isEmpty(value)) {//消息tab
                Intent intent = new Intent(context.get(), QycMainActivity.class);
                intent.putExtra("tab", "msg");
                context.get().startActivity(intent);


            } else {//指定用户聊天
                openChatWithUser(context, value);
            }
        } else if ("rank".equals(link)) {
            // 排行榜
            openH5Page(context.get(), "", AppConfig.getInstance().getRankUrl(), false, true);
        } else if ("userinfo".equals(link)) {
            // 用户资料
            openUserInfo(context.get(), value, null, "H5");
        } else if ("walletrecord".equals(link)) {
            context.get().startActivity(new Intent(context.get(), QycAllDetailActivity.class));
        } else if ("pay".equals(link)) {
            if (!TextUtils.isEmpty(value)) {
                // value is read as a tab index with Integer.parseInt: "2" opens tab 2, and an
                // empty value opens tab 0. Both record "H5" as the source.
                QycPayActivity.launchAtTabFrom(context.get(), Integer.parseInt(value), "H5");
            } else {
                QycPayActivity.launchAtTabFrom(context.get(), 0, "H5");
            }
        } else if ("task".equals(link)) {
            // The task center opens with showTop false and whiteBack false, unlike the rank and
            // mall pages, which pass whiteBack true.
            LinkRouter.openH5Page(context.get(), "任务中心", ServerUrls.getApiUrl("/event/jump/taskCenter"), false, false);
        } else if ("realname".equals(link)) {
            // 实名认证
            ThreadUtils.runOnMainThread(() -> QycRealnameActivity.startWithExtra(context.get(), value));

        } else if ("user_recom".equals(link)) {
            // 发现页
            Intent intent = new Intent(context.get(), QycNewLikeRecommendActivity.class);
            context.get().startActivity(intent);

        } else if ("useredit".equals(link)) {
            // 用户编辑资料页
            Intent intent = new Intent(context.get(), QycEditUserAlbumActivity.class);
            context.get().startActivity(intent);
        } else if ("liveroom".equals(link)) {
            LiveStartChecker.check(context);
        } else if ("invite".equals(link)) {
            // 邀请页
            String invite_url = (String) AppConfig.getInstance().getPreferences().get("invite_url", "");
            if (!TextUtils.isEmpty(invite_url)) {
                Intent intent = new Intent(context.get(), QycH5WebViewActivity.class);
                intent.putExtra("title", "邀请有礼");
                intent.putExtra("hall_master_data", invite_url);
                context.get().startActivity(intent);
            }

        } else if ("invite_share".equals(link)) {
            //分享
            requestInviteShare(context, value);
        } else if ("autosayhi".equals(link)) {
            //打招呼
            Intent intent = new Intent(context.get(), QycGreetActivity.class);
            context.get().startActivity(intent);
        } else if ("bind_phone".equals(link)) {
            Intent intent = new Intent(context.get(), QycBindPhoneActivity.class);
            context.get().startActivity(intent);
        } else if ("yueliao".equals(link)) {
            MissionDialogHelper.openMissionVideo(context);
        } else if ("yueliao_video".equals(link)) {
            // The video and audio variants differ only in the boolean passed to
            // checkFeatureAndOpen.
            MissionDialogHelper.checkFeatureAndOpen(context, true);
        } else if ("yueliao_audio".equals(link)) {
            MissionDialogHelper.checkFeatureAndOpen(context, false);
        } else if ("kuailiao".equals(link)) {
            //打开快聊
            openVideoShow(context.get());
        } else if ("mycertification".equals(link)) {
            //跳转到认证
            Intent intent = new Intent(context.get(), QycVerifyActivity.class);
            context.get().startActivity(intent);

        } else if ("ext_browser".equals(link)) {
            //跳转到浏览器
            Uri uri = Uri.parse(value);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.get().startActivity(intent);

        } else if ("ext_market".equals(link)) {
            //跳转到应用市场
            Uri uri = Uri.parse("market://details?id=" + value);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.get().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ChatUtils.showToast("未安装应用市场");
                return;
            }

        } else if ("voiceintro".equals(link)) {
            //语音介绍
            Intent intent = new Intent(context.get(), QycVoiceShowActivity.class);
            context.get().startActivity(intent);


        } else if ("sweet_circle".equals(link)) {
            // Re-enters handleLink as "recommend", so this key opens the main screen on the
            // recommend tab.
            handleLink(context, "recommend", null);

        } else if ("jump_contact".equals(link)) {
            //跳转到通讯录
            Intent intent = new Intent(context.get(), QycFollowAndFansListActivity.class);
            context.get().startActivity(intent);
        } else if ("magic_mall".equals(link)) {
            //商城
            openH5Page(context.get(), "装扮商城", ServerUrls.getApiUrl("/event/jump/magicmall"), false, true);
        } else if ("my_magic_mall".equals(link)) {
            //我的装扮
            Intent intent = new Intent(context.get(), QycH5WebViewActivity.class);
            intent.putExtra("title", "我的商品");
            intent.putExtra("hall_master_data", ServerUrls.getApiUrl("/event/jump/mymagicmall"));
            context.get().startActivity(intent);
        } else if ("pay_dialog".equals(link)) {
            openPayDialog(null);
        } else if ("download_file".equals(link)) {

            // An empty address is ignored. Otherwise a non-cancellable confirmation dialog is
            // shown, and confirming toasts that the download has started and then calls
            // downloadApk.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            try {
                // The current activity is cast to BaseActivity. Any exception while building or
                // showing the dialog, including a failed cast, is only logged.
                final BaseActivity currentActivity = (BaseActivity) ActivityStack.getCurrentActivity();
                final CommonDialog dlg = new CommonDialog(currentActivity);
                dlg.setMessage("是否下载该文件");
                dlg.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                        ChatUtils.showToast("开始下载，请稍后...");
                        downloadApk(value);
                    }
                });
                dlg.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
                dlg.setCancelable(false);
                dlg.setCanceledOnTouchOutside(false);
                dlg.show();
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if ("appface_auth".equals(link)) {
            //appface认证界面
            Intent intent = new Intent(context.get(), QycAppfaceAuthActivity.class);
            // A non-empty value is parsed with Integer.valueOf as the realpersoncomplete level; an
            // empty value sends 0.
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra("realpersoncomplete", Integer.valueOf(value));
            } else {
                intent.putExtra("realpersoncomplete", 0);
            }

            context.get().startActivity(intent);
        } else if ("appface_auth_check".equals(link)) {

            Intent intent = new Intent(context.get(), QycAppfaceAuthResultActivity.class);

            context.get().startActivity(intent);
        } else if ("recommend_near".equals(link)) {
            Intent intent = new Intent(context.get(), QycNearDynamicActivity.class);
            context.get().startActivity(intent);
        } else if ("report".equals(link)) {
            // value is the reported user's id; the other target is null and the report type is
            // "default".
            QycReportActivity.startForUser(context.get(), value, null, "default");


        } else if ("recommend_live".equals(link)) {
            Intent intent = new Intent(context.get(), QycRecommendLiveActivity.class);
            if (!TextUtils.isEmpty(value)) {
                // The roomid extra is omitted when value is empty.
                intent.putExtra("roomid", value);
            }
            context.get().startActivity(intent);


        } else if ("videopa".equals(link)) {
            LiveStreamManager.getInstance().openCamera();
        } else if ("kefu".equals(link)) {
            //联系客服
            openCustomService(context.get());
        } else if ("topic".equals(link)) {
            // A non-empty value is a topic id that opens its detail screen; otherwise the topic
            // list opens.
            if (!TextUtils.isEmpty(value)) {
                QycTopicDetailActivity.start(context.get(), value, null, null, null, null);
            } else {
                context.get().startActivity(new Intent(context.get(), QycTopicActivity.class));
            }
        } else if ("homepage_video".equals(link)) {
            //个人主页视频认证
            openHomePageVideo(context);
        } else if ("release_dynamic".equals(link)) {
            // 发布动态
            if (context.get() instanceof Activity) {
                SweetCirclePublisher.startPublishWithTopic((Activity) context.get(), value, null);
            }

        } else if ("noble_pay".equals(link)) {
            //开通贵族
            try {
                QycNoblePayActivity.start(context.get(), Integer.valueOf(value));
            } catch (NumberFormatException e) {
                // No usable level: open at the screen's own default level, 1.
                QycNoblePayActivity.start(context.get(), 1);
            }

        } else if ("noble_dress_up".equals(link)) {
            //贵族装扮
            Intent intent = new Intent(context.get(), QycNobleDressUpActivity.class);
            context.get().startActivity(intent);
        } else if ("noble_auth_settings".equals(link)) {
            //贵族权益
            Intent intent = new Intent(context.get(), QycNobleSettingActivity.class);
            context.get().startActivity(intent);
        } else if ("noble_pay_center".equals(link)) {
            //贵族中心
            openNobilityPage(context.get());
        } else if ("mission_page".equals(link)) {

            //约聊任务界面
            Intent intent = new Intent(context.get(), MissionNewActivity.class);
            // isVideo is true only when value is exactly "video"; null or any other text gives
            // false.
            intent.putExtra("isVideo", "video".equals(value));
            context.get().startActivity(intent);
        } else if ("reward_video".equals(link)) {
            //看激励广告
            if (DoubleUtils.isFastDoubleClick()) return;
            if (context.get() instanceof Activity) {
                IAdService adService = CoreServices.getCoreService().getAdService();
                if (adService != null) {
                    // The lambda passed to showAd marks the "watchVideo" task on the server. The
                    // lambda must return a value, so it returns null.
                    adService.showAd((Activity) context.get(), () -> {
                        HashMap<String, String> map = ChatUtils.getAuthParams();
                        map.put("task_name", "watchVideo");
                        SignedApi.post(ServerUrls.getApiUrl("/task/newTaskMark"), map, new JsonHttpResponseHandler(StringResponse.class));

                        return null;
                    });
                }

            }
        } else if ("share_api".equals(link)) {
            // Fast repeats and an empty value are dropped; otherwise value is JSON that Gson
            // decodes into a ShareBean, which is then shared.
            if (DoubleUtils.isFastDoubleClick()) return;
            //分享
            if (TextUtils.isEmpty(value)) return;
            ShareBean shareBean = new Gson().fromJson(value, ShareBean.class);
            new ShareManager(context.get()).share(shareBean);
        } else if ("family_space".equals(link)) {
            // After opening the family space, an entry event is reported with the user's uid as a
            // string and source "H5".
            CoreServices.getCoreService().getFamilyService().openFamilySpace();
            FamilyEvents.reportFamilyPlazaEnter("" + AppConfig.getInstance().getUid(), "H5");
            //家族广场
        } else if ("family_home".equals(link)) {
            //某个家族主页
            if (!TextUtils.isEmpty(value)) {
                CoreServices.getCoreService().getFamilyService().openFamilyHome(value);
            }
        } else if ("family_chat".equals(link)) {
            //指定家族群聊
            if (!TextUtils.isEmpty(value)) {
                // value must split on commas into exactly two parts. For example, "12,34" opens
                // chat "12","34" and reports "12". "12", "12," (trailing empties are dropped by
                // split) and "1,2,3" are ignored.
                final String[] values = value.split(",");
                if (values.length == 2) {
                    CoreServices.getCoreService().getFamilyService().openFamilyChat(values[0], values[1]);
                    FamilyEvents.reportFamilyChatEnter("" + AppConfig.getInstance().getUid(), "H5", values[0]);
                }
            }
        } else if ("family_invite".equals(link)) {
            //家族邀请页
            CoreServices.getCoreService().getFamilyService().openFamilyInvite();
        }
    }


    /**
     * 打开首次充值界面
     */
    public static void openFirstRecharge(Context context) {
        // Uses openWebPage, so the page shows its top bar (showTop true) with whiteBack false.
        openWebPage(context, "", ServerUrls.getApiUrl("/firstRecharge/firstRechargeUrl"));
    }

    /**
     * Fixes showTop true and whiteBack false; openH5Page is the variant that lets callers choose
     * both flags.
     */
    public static void openWebPage(Context context, String title, String hall_master_data) {
        openH5Page(context, title, hall_master_data, true, false);
    }


    /**
     * The shared builder for the older web view: title, address under "hall_master_data", and the
     * two display flags are always put, even when empty.
     */
    public static void openH5Page(Context context, String title, String hall_master_data, boolean showTop, boolean whiteBack) {
        Intent intent = new Intent(context, QycH5WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hall_master_data", hall_master_data);
        intent.putExtra("showTop", showTop);
        intent.putExtra("whiteBack", whiteBack);

        context.startActivity(intent);
    }

    /**
     * 打开客服
     */
    public static void openCustomService(Context context) {
        // Fetches the service config. Only result 1 with a non-null URL continues, to a runtime
        // check for camera and storage permissions with request code 200. When they are granted,
        // the chat screen opens with that URL. When they are refused, the permission library's
        // settings dialog is shown. Other results end silently.
        HashMap<String, String> map = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/customservice/cfg"), map, new JsonHttpResponseHandler(CustomServiceResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // This callback and the permission callbacks use the context captured directly,
                // not through a WeakReference as the other network routes do.
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    CustomServiceResponse roomResponse = (CustomServiceResponse) response;
                    if (roomResponse.getData() != null && roomResponse.getData().getUrl() != null) {

                        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                Intent intent = new Intent(context, KefuV2Activity.class);
                                intent.putExtra("url", roomResponse.getData().getUrl());
                                intent.putExtra("title", "咨询客服");
                                context.startActivity(intent);
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(context).show();
                            }
                        }).checkPermission(context, 200, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);


                    }
                }

            }
        });
    }


}
