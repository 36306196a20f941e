/*
 * Handles custom system-tips messages from session "911" by switching on the attachment's tips
 * type and turning each type into a local side effect. Some types only ask MessageContentHelper to
 * write warning messages. Others show dialogs on the activity ActivityStack reports on top, save
 * local-only gift or text messages into a peer's P2P session, update task state through
 * TaskManager, or open and close the mission dialog. The call path starts in onAgoraAvChatEvent,
 * which either refuses through RechargeHelper or calls imCheck. The asynchronous response from
 * imCheck reaches handleImCheckResponse, which accepts the call. Most handlers catch and log their
 * own exceptions; onLikeGiftMessage and the direct helper calls in the switch do not.
 */
package com.netease.nim.uikit.dealfactory.globa;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.cts.ihttp.bean.RedBagRainResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.agora.avchat.activity.QycAgoraAVChatActivity;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.attachment.GiftAttachment;
import com.beltetix.quyouchat.attachment.SystemTipsAttachment;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.avchat.call.AvChatLauncher;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.bean.http.ImCheckResponse;
import com.beltetix.quyouchat.chat.type.MessageType;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.dialog2.JudgeDialog;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.l0.live.LiveStreamManager;
import com.beltetix.quyouchat.l0.live.MissionDialogHelper;
import com.beltetix.quyouchat.login.activity.PerfectDataActivity;
import com.beltetix.quyouchat.mission.activity.MissionNewActivity;
import com.beltetix.quyouchat.mission.view.MissionCloseTipsDialog;
import com.beltetix.quyouchat.newuser.view.TaskRewardDialog;
import com.beltetix.quyouchat.redbag.dialog.RedBagRainDialog;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;
import com.beltetix.quyouchat.room.bean.MarqueeMessage;
import com.beltetix.quyouchat.room.bean.RichMessage;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCirclePublicActivity;
import com.beltetix.quyouchat.task.TaskManager;
import com.beltetix.quyouchat.app2.AppConfig;
import app.core.CoreServices;
import app.async.ThreadUtils;
import com.mt.http.net.HttpBaseResponse;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.dealfactory.IDealMessageFactory;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public final class SystemMessageFactory implements IDealMessageFactory {
    /**
     * The result code decides the outcome. Code 1 removes any visible floating room window and, if
     * data is present, accepts with the fifth argument true. Code -5 accepts at once with false.
     * Code -10011 is ignored silently. Any other code shows the server message as a toast. A null
     * response does nothing.
     */
    private void handleImCheckResponse(final  String fromType,final String uid,final int callType,final String rt_id, HttpBaseResponse response) {
        if (response == null) {
            return;
        }
        final ImCheckResponse res = (ImCheckResponse) response;
        if (res.getResult() == 1) {
            if (RoomManager.getInstance().isFloatingVisible()) {
                RoomManager.getInstance().removeFloatingWindow(AppContext.getContext());
            }
            if (res.getData() != null) {
                // Vibrates for 500 ms only when the source is "yueliao". A vibration failure is
                // logged and does not stop the accept.
                if (fromType != null && fromType.equals("yueliao")) {

                    try {
                        ChatUtils.vibrate(AppContext.getContext(), 500L);
                    }catch (Exception ex){
                        Logger.getInstance().error(ex);
                    }
                }

                final BaseActivity activity = (BaseActivity) ActivityStack.getCurrentActivity();
                // Comparing Class.toString values matches MissionNewActivity exactly, not its
                // subclasses. On that page the leave is marked handled first; accepting and
                // finishing the page then wait one second on the UI thread. The captured activity
                // is the one finished, even if another activity is on top by then.
                if (activity != null && activity.getClass().toString().
                                equals(MissionNewActivity.class.toString())) {
                    ((MissionNewActivity)activity).markLeaveHandled();
                    // 延迟1秒再接听并关闭任务页
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AvChatLauncher.acceptAvChat(uid, callType, 0, res.getData(), true, fromType,rt_id);
                            activity.finish();
                        }
                    }, 1000L);
                } else {
                    AvChatLauncher.acceptAvChat(uid, callType, 0, res.getData(), true, fromType,rt_id);
                }
            }
        } else if (res.getResult() == -5) {
            AvChatLauncher.acceptAvChat(uid, callType, 0, res.getData(), false, fromType,rt_id);
        } else if (res.getResult()!= -10011){
            ChatUtils.showToast(response.getMsg());
        }
    }

    private void showPerfectDataTaskDialog(final int taskId, final String taskTips) {
        showTaskDialog(ActivityStack.getCurrentActivity(), taskId, taskTips);
    }

    private void showSweetCircleTaskDialog(final int taskId, final String taskTips) {
        showTaskDialog(ActivityStack.getCurrentActivity(), taskId, taskTips);
    }


    /**
     * 接受视频或语音聊天邀请 im check
     * @param uid 申请视频的uid
     * @param callType 通话类型
     */
    private void imCheck(final String uid, final int callType, final String fromType, final String rt_id) {
        // The listener is set before the check request is sent, so the asynchronous response
        // reaches handleImCheckResponse with the caller's uid, call type, source and rt_id. The
        // first argument of the check is passed as null.
        RechargeHelper rechargeHelper = new RechargeHelper();
        rechargeHelper.setRechargeResultListener(response -> handleImCheckResponse(fromType, uid, callType, rt_id, response));
        rechargeHelper.agoraAVChatReceiveCheck(null, rt_id);
    }

    // 视频邀请事件
    private final void onAgoraAvChatEvent(SystemTipsAttachment attachment){
        // Ignored while a call is active. Exceptions are logged and the invite is refused.
        try{
            final AgoraAVChatManager agoraAVChatManager = AgoraAVChatManager.getInstance();
            if (agoraAVChatManager.isCallActive()){
                return;
            }

            // If the current room id equals the user's own uid, the call is hung up with
            // hangUp(true). It is then neither checked nor refused.
            if (!TextUtils.isEmpty(RoomManager.getInstance().getRoomId())&&
                    RoomManager.getInstance().getRoomId().equals(""+ AppConfig.getInstance().getUid())){
                agoraAVChatManager.hangUp(true);
                return;
            }

            String uid = attachment.getUid();
            int avChatType = attachment.getAvChatType();
            // Example: avChatType 3 gives callType 1 (audio), 4 gives 2 (video).
            int callType = avChatType-2;
            String fromType = attachment.getFromType();
            String rt_id = attachment.getRtId();

            Activity curActivity = ActivityStack.getCurrentActivity();

            // Accepting needs three things: no floating room window, a top activity that is not
            // QycRoomPlayerActivity, and the call service reporting that the top activity can take
            // a call. Otherwise the invite is refused with the same call type, source and rt_id
            // and a fixed 1.
            if (RoomManager.getInstance().getFloatingWindow() == null && !(curActivity instanceof QycRoomPlayerActivity)&&CoreServices.getCoreService().getCallService().canAcceptCall(curActivity)) {
                imCheck(uid, callType, fromType,rt_id);
            } else {
                new RechargeHelper().refuseFastIM(uid, CallType.fromCode(callType), fromType, 1,rt_id);
            }



        }catch (Exception ex){
            Logger.getInstance().error(ex);
            // The locals from the try are out of scope here, so the refusal rebuilds its arguments
            // from the attachment with the same avChatType - 2 mapping. A failure in the refusal
            // is logged as well, so this handler does not throw.
            try {
                new RechargeHelper().refuseFastIM(attachment.getUid(), CallType.fromCode(attachment.getAvChatType() - 2), attachment.getFromType(), 1, attachment.getRtId());
            } catch (Exception e) {
                Logger.getInstance().error(e);
            }
        }

    }
    /**
     * If QycAgoraAVChatActivity is on top, the dialog is hosted on the activity beneath it
     * instead. With no host, the message is dropped. The single button only dismisses the dialog.
     */
    private final void onAvChatDialogEvent(SystemTipsAttachment attachment){
        try {
            Activity curActivity = ActivityStack.getCurrentActivity();
            if (curActivity!= null&&curActivity.getClass().toString().
                            equals(QycAgoraAVChatActivity.class.toString())) {
                curActivity = ActivityStack.getPreviousActivity(curActivity);
            }
            if (curActivity == null){
                return;
            }
            CommonDialog msDialog = new CommonDialog(curActivity);
            msDialog.setMessage(attachment.getMsg());
            msDialog.setNegativeButton(
                    "知道了",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            msDialog.dismiss();
                        }
                    }
            );
            msDialog.show();
        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }

    /**
     * Picks its host the same way as onAvChatDialogEvent, then shows a JudgeDialog built from the
     * attachment's tuid, rt id and rate tags.
     */
    private final void onAvchatJudgeEvent(SystemTipsAttachment attachment){
        try {
            Activity curActivity = ActivityStack.getCurrentActivity();
            if (curActivity!= null&&curActivity.getClass().toString().
                    equals(QycAgoraAVChatActivity.class.toString())) {
                curActivity = ActivityStack.getPreviousActivity(curActivity);
            }
            if (curActivity == null){
                return;
            }
            JudgeDialog judgeDialog = new JudgeDialog(
                    curActivity,attachment.getTuid(),attachment.getRtId(),attachment.getRateTagsList());
            judgeDialog.show();
        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }
    // 匹配关闭事件
    private final void onMissionCloseEvent(SystemTipsAttachment attachment){
        try {
            // Unlike the two dialog handlers above, this one does not null-check the top activity.
            // Any failure in building or showing the dialog is logged.
            Activity curActivity = ActivityStack.getCurrentActivity();
            MissionCloseTipsDialog closeTipsDialog = new MissionCloseTipsDialog(
                    curActivity,attachment.getMsg());
            closeTipsDialog.show();
        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }

    /**
     * 关闭视频匹配事件
     * @param attachment
     */
    private final void onVideoPaTipsEvent(SystemTipsAttachment attachment){
        // Acts only while LiveStreamManager reports streaming and an activity is on top. Back and
        // outside touches cannot dismiss the dialog; only its button can. The match is closed with
        // closeMatch(false) right after the dialog is shown.
        try {
            LiveStreamManager liveStreamManager = LiveStreamManager.getInstance();
            if (!liveStreamManager.isStreaming())return;
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity ==  null)return;

            CommonDialog dialog = new CommonDialog(activity);
            dialog.setMessage(attachment.getMsg());
            dialog.setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            liveStreamManager.closeMatch(false);



        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }
    private final void onTaskTipsEvent(SystemTipsAttachment attachment){
        try {
            final int taskId = attachment.getTaskId();
            final String taskTips = attachment.getTaskTips();
            final int status = attachment.getStatus();

            Logger.getInstance().debug("taskId : " + taskId + ", taskTips : " + taskTips + ", status : " + status);
            // Status 2 sets the task status to 2 and shows nothing. Any other status goes on to
            // the reward dialog, which sets the status to 1.
            if (status == 2) {
                //完成该新人成就任务
                TaskManager.Companion.getInstance().updateTaskStatus(taskId, 2);
                return;
            }
            //在填写资料页时延迟3秒再提示
            if (taskId == 10200) {
                Logger.getInstance().debug("register girl task delay");

                Activity topActivity = ActivityStack.getCurrentActivity();
                // The delayed call looks up the top activity again after three seconds, so the
                // dialog goes to whatever activity is on top at that moment.
                if (topActivity instanceof PerfectDataActivity) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPerfectDataTaskDialog(taskId, taskTips);
                        }
                    }, 3000L);
                } else {
                    showTaskDialog(topActivity, taskId, taskTips);
                }
            } else {
                Activity topActivity = ActivityStack.getCurrentActivity();
                // Every task id other than 10200 gets the same three-second delay, but only while
                // QycSweetCirclePublicActivity is on top; otherwise the dialog shows at once.
                if (topActivity instanceof QycSweetCirclePublicActivity) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSweetCircleTaskDialog(taskId, taskTips);
                        }
                    }, 3000L);
                } else {
                    showTaskDialog(topActivity, taskId, taskTips);
                }
            }

        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }

    /**
     * Saves the attachment text as an incoming text message from boyUid in that user's P2P
     * session. Unlike the gift messages, it counts toward unread, but it is still kept out of
     * history and roaming. The fate message that follows is stamped at time + 500, so it sorts
     * after the text.
     */
    private  void onCreateLocalRecommendMessage(SystemTipsAttachment attachment,long time){

        try {
            int boyUid = attachment.getBoyUid();
            String text = attachment.getMsg();
            IMMessage textMessage = MessageBuilder.createTextMessage(
                    "" + boyUid, SessionTypeEnum.P2P,text);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = true;
            config.enableHistory = false;
            config.enableRoaming = false;
            textMessage.setConfig(config);
            textMessage.setDirect(MsgDirectionEnum.In);
            textMessage.setFromAccount(""+boyUid);
            textMessage.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(textMessage, true, time);

            MessageContentHelper.createFateFromSystemMessage(""+boyUid,time+500);
        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }

    /**
     * Saves one incoming gift message from touid with the attachment's gift name, URL, count and
     * coin explanation. It is local-only, does not count toward unread, and is stamped 500 ms
     * after the system message.
     */
    private  void onCreateLocalGiftEvent(SystemTipsAttachment attachment, long time){
        try {
            String touid = attachment.getTouid();
            String url = attachment.getGiftUrl();
            String name = attachment.getGiftName();
            int num = attachment.getGiftNum();


            GiftAttachment giftAttachment = new GiftAttachment();
            giftAttachment.setGiftName(name);
            giftAttachment.setGiftUrl(url);
            giftAttachment.setGiftNum(num);
            giftAttachment.setCoinExplain(attachment.getCoinExplain());
            IMMessage customMessage = MessageBuilder.createCustomMessage(touid, SessionTypeEnum.P2P,giftAttachment);

            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            config.enableHistory = false;
            config.enableRoaming = false;
            customMessage.setConfig(config);
            customMessage.setDirect(MsgDirectionEnum.In);
            customMessage.setFromAccount(touid);
            customMessage.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(customMessage,true,time+500);
        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }

    /**
     *推送富文本消息
     * @param attachment
     */
    private void onBlindBoxGiftMessage(SystemTipsAttachment attachment){
        // Shown only when QycMainActivity is on top; otherwise the notice is dropped.
        try {
            Activity activity = ActivityStack.getCurrentActivity();
            if (!(activity instanceof QycMainActivity))return;
            QycMainActivity qycMainActivity = (QycMainActivity) activity;

            String rictText = attachment.getNotifyMsg();
            Gson gson = new Gson();
            // The TypeToken keeps the List<RichMessage> element type for Gson. Malformed JSON
            // throws, the exception is logged, and no marquee is shown.
            List<RichMessage> list = gson.fromJson(rictText,  new TypeToken<List<RichMessage>>(){}.getType());
            MarqueeMessage marqueeMessage = new MarqueeMessage();
            marqueeMessage.setUri_type(attachment.getUriType());
            marqueeMessage.setUri_params(attachment.getUriParam());
            marqueeMessage.setRichText(list);
            qycMainActivity.showMarquee(marqueeMessage);
        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }

    // 话题弹窗事件
    private final void onHuatiDialogEvent(SystemTipsAttachment attachment){
        // The cast needs the top activity to be a BaseActivity. If it is not, or no activity is on
        // top, the exception is logged and no view is shown.
        try {
            ((BaseActivity)ActivityStack.getCurrentActivity()).showHuatiView(attachment.getMsg());
        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }

    /**
     * Parses data as a JSON array of GiftInfo and saves one incoming gift message from touid per
     * entry, all with the same message time. There is no try block here, so a parse failure
     * propagates out of onDealMessage.
     */
    private void onLikeGiftMessage(SystemTipsAttachment attachment, long time){
        String data = attachment.getData();
        Gson gson = new Gson();
        List<GiftInfo> giftInfos = gson.fromJson(data,new TypeToken<List<GiftInfo> >(){}.getType());
        for (GiftInfo item:giftInfos){
            GiftAttachment giftAttachment = new GiftAttachment();
            giftAttachment.setGiftId(item.getGiftId());
            giftAttachment.setGiftName(item.getGiftName());
            giftAttachment.setGiftUrl(item.getGiftUrl());
            giftAttachment.setGiftNum(item.getGiftNum());
            giftAttachment.setCoinExplain(attachment.getCoinExplain());
            IMMessage customMessage = MessageBuilder.createCustomMessage(attachment.getTouid(), SessionTypeEnum.P2P,giftAttachment);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            config.enableHistory = false;
            config.enableRoaming = false;
            customMessage.setConfig(config);
            customMessage.setDirect(MsgDirectionEnum.In);
            customMessage.setFromAccount(attachment.getTouid());
            customMessage.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(customMessage,true,time);

        }


    }


    /**
     * Parses dataExtra into a RedBagRainResult before looking for an activity. Bad JSON is
     * therefore logged even when no dialog could have been shown.
     */
    private void onRedBagRainMessage(SystemTipsAttachment attachment){
        try {
            String dataExtra = attachment.getDataExtra();
            Gson gson = new Gson();
            RedBagRainResult redBagRainResult = gson.fromJson(dataExtra, RedBagRainResult.class);
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity == null) return;
            RedBagRainDialog redBagRainDialog = new RedBagRainDialog(activity,redBagRainResult);
            redBagRainDialog.show();
        }catch (Exception ex){
            Logger.getInstance().error(ex);
        }
    }


    //===================================公共方法=========================================

    private void showTaskDialog(final Activity curActivity, final int taskId, final String taskTips) {
        // Needs a non-null activity. A finishing or destroyed activity gets neither the dialog nor
        // the status change to 1, so the task keeps its earlier status.
        if (!curActivity.isFinishing() && !curActivity.isDestroyed()) {
            //弹出任务完成提示
            TaskRewardDialog rewardDialog = new TaskRewardDialog(curActivity, taskId+"", taskTips, null);
            rewardDialog.show();
            //修改任务状态
            TaskManager.Companion.getInstance().updateTaskStatus(taskId, 1);
        }
    }

    @Override
    public boolean isMessageEnable(IMMessage message) {
        // Only the "911" session passes here. onDealMessage then narrows further to system-tips
        // custom messages.
        if (message.getSessionId().equals("911")){
            return true;
        }
        return false;
    }

    @Override
    public void onDealMessage(IMMessage message) {
        // Messages that are not system tips, or that have no attachment, are ignored. Tips types
        // without a case below are ignored as well.
        if (MessageType.fromMessage(message) != MessageType.custom_system_tips){
            return;
        }
        SystemTipsAttachment attachment = (SystemTipsAttachment) message.getAttachment();
        if (attachment == null){
            return;
        }

        Logger.getInstance().log("SystemMessageFactory","tipsType: " + attachment.getTipsType());
        switch (attachment.getTipsType()){

            // The numeric argument of createWarnTipsMessage depends on the type: 206 gives 1, 207
            // gives 2, 229 and 232 give 4, and 216 gives 3. Only 216 and 232 pass the attachment
            // message as text, and only 232 adds the uri type and parameter.
            case 206: // 暖心提醒
                MessageContentHelper.createWarnTipsMessage(attachment.getTuid()+"",1,true,"",message.getTime());break;
            case 207: // 警告提醒
                MessageContentHelper.createWarnTipsMessage(attachment.getTuid()+"",2,true,"",message.getTime());break;
            case 229: // 警告红点提醒
                MessageContentHelper.createWarnTipsMessage(attachment.getTuid()+"",4,true,"",message.getTime());break;
            case 228: // 话题弹窗
                onHuatiDialogEvent(attachment);break;
            case 232: // 警告远程超链接提示
                MessageContentHelper.createWarnTipsMessage(attachment.getTuid()+"",4,true,attachment.getMsg(),attachment.getUriType(),attachment.getUriParam(),message.getTime());break;
            case 231:
                onAvChatDialogEvent(attachment);break;
            case 227:
                onAvchatJudgeEvent(attachment);break;
            case 221: // 匹配关闭事件
                onMissionCloseEvent(attachment);break;
            case 216: // 警告红点提醒
                MessageContentHelper.createWarnTipsMessage(attachment.getTuid()+"",3,true,attachment.getMsg(),message.getTime());break;
            case 219: // 关闭匹配
                MissionDialogHelper.dismissDialog();break;
            case 218: // 打开匹配
                MissionDialogHelper.showMissionDialog(""+attachment.getId());break;
            case 234: // 视频事件
                onAgoraAvChatEvent(attachment);break;
            case 419://喜欢礼物
                onLikeGiftMessage(attachment,message.getTime());break;
            case 418://富文本消息
                onBlindBoxGiftMessage(attachment);break;
            case 417://创建推荐文案
                onCreateLocalRecommendMessage(attachment,message.getTime());break;
            case 416://create gift message
                onCreateLocalGiftEvent(attachment,message.getTime());break;
            case 415://任务状态
                onTaskTipsEvent(attachment);break;
            case 210:
                onVideoPaTipsEvent(attachment);break;
            case 422:
                onRedBagRainMessage(attachment);
                break;

        }

    }
}
