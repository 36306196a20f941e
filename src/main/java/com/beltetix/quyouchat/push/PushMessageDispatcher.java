/*
 * Turns push payload strings into alerts the user can see. When AppConfig is enabled,
 * dispatchPayload picks the path by app visibility. In the background, the payload's title and
 * content become a system notification that opens QycNotificationHandlerActivity with the "data"
 * extra, or QycEmptyActivity when the intent is empty. In the foreground, an in-app
 * NormalNotifyView is shown instead, unless the user is already in the room the payload points to.
 * Each system notification gets its id from the shared notificationId counter and has an
 * unread-count badge attached.
 */
package com.beltetix.quyouchat.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.beltetix.quyouchat.ActivityLifecycleTracker;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.acitivity.QycEmptyActivity;
import com.beltetix.quyouchat.base.ui.view.notify.NormalNotifyView;
import com.beltetix.quyouchat.base.ui.view.notify.NotifyManager;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.push.activity.QycNotificationHandlerActivity;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;
import com.beltetix.quyouchat.room.activity.QycRoomStartLiveActivity;
import com.beltetix.quyouchat.util2.ProcessChecker;
import app.async.ThreadUtils;
import badge.count.util.BadgeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import org.json.JSONObject;

/**
 * 个推消息的分发器
 */
public class PushMessageDispatcher {
    /**
     * Starts at a random value in 0..9999 and is incremented with each notify, giving every
     * notification its own id and PendingIntent request code. For example, a start of 4321 gives
     * the first notification id and request code 4321, and the next one 4322.
     */
    private static int notificationId = (int) (Math.random() * 10000);

    public static void dispatchPayload(Context context, String payload) {
        Logger.getInstance().log("PushMessageDispatcher", "receiver payload = " + payload);
        if (AppConfig.getInstance().isEnabled()) {
            if (!ActivityLifecycleTracker.isAppInForeground()) {
                // appIsAlive is only logged, and the background path runs whatever its value.
                boolean appIsAlive = ProcessChecker.isAppAlive(context, context.getPackageName());
                Logger.getInstance().log("PushMessageDispatcher", "appIsAlive:" + appIsAlive);
                handleNormalPayload(context, payload);
            } else {
                handleInnerPayload(context, payload);
            }
        }
    }

    /**
     * App内消息,以自定义的通知视图展示
     */
    private static void handleInnerPayload(Context context, String payload) {
        try {
            if (TextUtils.isEmpty(payload)) {
                return;
            }

            // Missing keys make getInt, getJSONObject or getString throw. The catch below logs the
            // message and nothing is shown.
            JSONObject jsonPayload = new JSONObject(payload);
            int isAppInner = jsonPayload.getInt("is_app_inner");
            // A payload with is_app_inner 0 is dropped on this path.
            if (isAppInner == 0) {
                return;
            }
            JSONObject jsonData = jsonPayload.getJSONObject("data");
            JSONObject appInnerData = jsonData.getJSONObject("app_inner_data");
            String uriType = appInnerData.getString("uri_type");
            final String uriParam = appInnerData.getString("uri_param");
            final String content = appInnerData.getString("content");
            final String title = appInnerData.getString("title");
            final String icon = appInnerData.getString("icon");
            final String buttonText = appInnerData.getString("button_text");

            Activity topActivity = ActivityStack.getCurrentActivity();
            // No in-app banner appears while the start-live screen is on top.
            if (topActivity instanceof QycRoomStartLiveActivity) {
                return;
            }
            if (topActivity instanceof QycRoomPlayerActivity) {
                String currentRoomId = RoomManager.getInstance().getRoomId();
                // Example: uri_type "live" with uri_param "88" is suppressed while room "88" is
                // open in the player. Any other room or uri type is still shown.
                if ("live".equals(uriType)
                        && !TextUtils.isEmpty(uriParam)
                        && !TextUtils.isEmpty(currentRoomId)
                        && uriParam.equals(currentRoomId)) {
                    return;
                }
            }
            // The view is created and shown on the main thread, because Android views must be
            // built and attached there.
            ThreadUtils.runOnMainThread(() -> {
                NormalNotifyView normalNotifyView = new NormalNotifyView(context);
                normalNotifyView.setNormalInfo(icon, content, title, buttonText, uriType, uriParam);
                NotifyManager.getInstance().show(normalNotifyView);
            });

        } catch (Exception e) {
            Logger.getInstance().logError("PushMessageDispatcher", e.getMessage());
        }
    }


    /**
     * 普通推送消息
     */
    private static void handleNormalPayload(Context context, String payload) {
        //服务端传过来的后台推送消息,展示之
        try {
            // Title and content must be non-empty. A missing key throws from getString and ends in
            // the catch log.
            if (TextUtils.isEmpty(payload)) {
                Logger.getInstance().logInvalid("handlerData, data is null");
                return;
            }
            JSONObject data = new JSONObject(payload);
            String title = data.getString("title");
            if (TextUtils.isEmpty(title)) {
                Logger.getInstance().logInvalid("handlerData, title is null");
                return;
            }
            String content = data.getString("content");
            if (TextUtils.isEmpty(content)) {
                Logger.getInstance().logInvalid("handlerData, content is null");
                return;
            }
            String intentJson = data.getString("intent");
            // This branch runs only when the "intent" key exists with an empty value, because a
            // missing key throws above.
            if (TextUtils.isEmpty(intentJson)) {
                Logger.getInstance().logInvalid("handlerData, intentJson is null");
                /**
                 * 这里通知的动作是跳去空的Activity
                 */
                Intent intent = new Intent(context, QycEmptyActivity.class);
                String ticker = "有新消息";
                showNotification(context, title, content, ticker, intent);
                return;
            }
            // Only the "data" extra of the parsed URI intent is kept. It is rewrapped for
            // QycNotificationHandlerActivity, and the parsed target is discarded.
            Intent intent = Intent.parseUri(intentJson, Intent.URI_INTENT_SCHEME);

            /**
             * 处理消息的Activity
             */
            intent = buildHandlerIntent(context, intent.getStringExtra("data"));
            String ticker = "有新消息";
            /**
             * 展示通知
             */
            showNotification(context, title, content, ticker, intent);
        } catch (Exception e) {
            Logger.getInstance().logError("PushMessageDispatcher", e.getMessage());
        }
    }

    /**
     * 构建首页Intent
     */
    public static Intent buildHomeIntent(Activity activity, Class<?> cls) {
        // Copies the "data" extra from the activity's launching intent to a new intent for cls, so
        // push data carries over to that activity. An empty or absent extra is not copied.
        Intent mIntent = activity.getIntent();
        String data = mIntent.getStringExtra("data");
        Logger.getInstance().log("PushMessageDispatcher", "intoHomePage: " + mIntent.toUri(Intent.URI_INTENT_SCHEME));
        Intent intent = new Intent(activity, cls);
        if (!TextUtils.isEmpty(data)) {
            intent.putExtra("data", data);
        }
        return intent;
    }

    /**
     * 构造处理消息的Intent,用QycNotificationHandlerActivity处理的Intent
     *
     * @param context
     * @param data
     * @return
     */
    public static Intent buildHandlerIntent(Context context, String data) {
        Intent intent = new Intent(context, QycNotificationHandlerActivity.class);
        // data is null when the parsed intent had no "data" extra, and the extra is then stored as
        // null.
        intent.putExtra("data", data);
        return intent;
    }

    /**
     * 当前Activity的Intent是否带有推送数据
     */
    public static boolean hasPayload(Activity topActivity) {
        // True only when the activity was launched with a non-empty "data" extra.
        String payLoad = topActivity.getIntent().getStringExtra("data");
        return !TextUtils.isEmpty(payLoad);
    }


    /**
     * 展示通知的样式
     */
    private static void showNotification(Context context, String title, String content, String ticker, Intent intent) {
        /**
         * 渲染通知
         */
        NotificationManager nm = (NotificationManager) (context.getSystemService(Context.NOTIFICATION_SERVICE));
        // If the notification service is unavailable, nothing is shown and notificationId is not
        // advanced.
        if (nm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "getui_message_channel_001";
                NotificationChannel channel = new NotificationChannel(channelId, "应用消息通知", NotificationManager.IMPORTANCE_HIGH);
                // The channel is created on every call. Creating a channel again with the same id
                // does not add a second channel.
                nm.createNotificationChannel(channel);
                Notification.Builder builder = new Notification.Builder(context, channelId)
                        .setSmallIcon(R.drawable.push_small_icon)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setTicker(ticker)
                        .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                Notification notification = builder.build();
                // Assigning replaces any flags the builder set, leaving only auto-cancel, so
                // tapping dismisses the notification. DEFAULT_ALL turns on default sound,
                // vibration and lights.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.defaults = Notification.DEFAULT_ALL;
                attachUnreadCount(notification);
                try {
                    Logger.getInstance().trace("sendNotification1:" + title + " " + content);
                    // The id is used before the increment, so it matches the PendingIntent request
                    // code above. The increment happens while the argument is evaluated, so the
                    // counter advances even if notify throws and the error is logged.
                    nm.notify(notificationId++, notification);
                } catch (Exception e) {
                    Logger.getInstance().trace("sendNotification1 fail:" + title + " " + content);
                    Logger.getInstance().logException("PushMessageDispatcher", e);
                }
            } else {
                // Devices before Android O have no channels, so the compat builder is used with
                // the same fields, flags and id handling as the branch above.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

                builder.setSmallIcon(R.drawable.push_small_icon);
                builder.setContentTitle(title);
                builder.setContentText(content);
                builder.setTicker(ticker);
                builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                Notification notification = builder.build();
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.defaults = Notification.DEFAULT_ALL;
                attachUnreadCount(notification);
                try {
                    Logger.getInstance().trace("sendNotification2:" + title + " " + content);
                    nm.notify(notificationId++, notification);
                } catch (Exception e) {
                    Logger.getInstance().trace("sendNotification2 fail:" + title + " " + content);
                    Logger.getInstance().logException("PushMessageDispatcher", e);
                }
            }
        }
    }


    /**
     * 桌面图标角圆点角标未读数
     */
    private static void attachUnreadCount(Notification notification) {
        //查询最近联系人列表数据
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                // The count stays 0 unless the query returns code 200 with a list.
                int unReadNum = 0;
                if (code == 200 && recents != null) {
                    for (RecentContact recent : recents) {
                        // Example: P2P contacts with 3 and 2 unread, a non-P2P session with 5
                        // unread, and a P2P contact from "911" with 4 unread give a badge of 5.
                        if (!recent.getFromAccount().equals("911")) {
                            if (recent.getSessionType() == SessionTypeEnum.P2P) {
                                unReadNum += recent.getUnreadCount();
                            }
                        }
                    }
                }
                Logger.getInstance().log("PushMessageDispatcher", "unReadNum:" + unReadNum);
                // Applies the count using the application context and passes the notification
                // along with it.
                BadgeUtil.applyCount(AppContext.getContext(), notification, unReadNum);
            }
        });
    }
}
