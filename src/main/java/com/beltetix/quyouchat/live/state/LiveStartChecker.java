/*
 * Decides whether the user may start a live broadcast and which screen to open. A static flag
 * stops repeat taps while a check is running. The flow first checks that the function is
 * available. If the voice-room service says live can't start from the current activity, the user
 * must confirm closing the voice-room float window. It then asks the server about the anchor's
 * status. On result 1 it requests camera, microphone and storage permissions. Depending on the
 * returned state, it then opens either the apply screen or the start-live screen.
 */
package com.beltetix.quyouchat.live.state;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.bean.http.RoomApplyResponse;
import com.beltetix.quyouchat.dialog3.TipsDialog;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.video.VideoConfig;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.activity.QycLiveApplyActivity;
import com.beltetix.quyouchat.room.activity.QycRoomStartLiveActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import app.core.CoreServices;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class LiveStartChecker {

    /**
     * Shared by every call. It is set on entry, and while it is true, further check calls return
     * at once. Each early exit, the dialog's cancel button and both server callbacks clear it
     * again so a later tap can retry.
     */
    private static boolean checking;

    // 语聊房悬浮窗存在时先弹框确认关闭，再检查开播状态
    public static void check(WeakReference<Context> contextRef) {
        if (checking) {
            return;
        } else {
            checking = true;
        }
        // When the availability check fails, the flag is cleared before returning so the user is
        // not locked out.
        if (!LinkRouter.checkFunctionAvailable(0)) {
            checking = false;
            ChatUtils.showToast("开启异常！");
            return;
        }
        // The voice-room service is asked using the activity currently on top of the stack, not
        // the passed context.
        if(CoreServices.getCoreService().getVoiceRoomService().canStartLive(ActivityStack.getCurrentActivity())) {
            requestLiveStatus(contextRef);
        } else {
            // Cancel only clears the flag. Confirm closes the float window first and then makes
            // the status request, so the flag stays set until the server answers.
            new TipsDialog(contextRef.get(), "温馨提示", "开启直播间将关闭语聊房悬浮窗", "取消",
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checking = false;
                }
            }, "确定",
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreServices.getCoreService().getVoiceRoomService().closeFloatWindow();
                    requestLiveStatus(contextRef);
                }
            }, false).show();
        }

    }

    /**
     * Posts the auth parameters to /live/anchor/check and parses the reply as RoomApplyResponse.
     * Both callbacks clear the flag first, so a new check can start once the server has answered.
     */
    private static void requestLiveStatus(WeakReference<Context> contextRef) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/anchor/check"), params, new JsonHttpResponseHandler(RoomApplyResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                checking = false;
                // The toast text is read through the weak reference, so this line needs the
                // context to still be alive.
                ChatUtils.showToast(contextRef.get().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse baseResponse) {
                checking = false;
                final RoomApplyResponse response = (RoomApplyResponse) baseResponse;
                // Only result 1 goes on to the permission step. Any other result shows the
                // server's own message instead.
                if (baseResponse.getResult() == 1) {
                    checkPermissionAndOpen(contextRef, response.getData());
                } else {
                    ChatUtils.showToast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Asks for four permissions with request code 100. Opening a screen happens only after all of
     * them are granted.
     */
    private static void checkPermissionAndOpen(WeakReference<Context> contextRef, RoomApplyResponse.RoomApplyData data) {
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                // A state other than 1 opens the apply screen, passing the server data as the
                // "data" extra. State 1 opens the start-live screen with room_type 2.
                if (data.getState() != 1) {
                    Intent intent = new Intent(contextRef.get(), QycLiveApplyActivity.class);
                    intent.putExtra("data", data);
                    contextRef.get().startActivity(intent);
                }else{
                    Intent intent = new Intent(contextRef.get(), QycRoomStartLiveActivity.class);
                    intent.putExtra("room_type", 2);
                    // The video dimension index is set from getHigh_px before the start-live
                    // screen launches, so that screen starts with it.
                    ServiceLocator.getService(VideoConfig.class).setDimensionIndex(data.getHigh_px());
                    contextRef.get().startActivity(intent);
                }
                checking = false;
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                checking = false;
                // If any permission is denied, nothing is opened; instead the permission library's
                // default settings dialog is shown.
                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(contextRef.get()).show();
            }
        }).checkPermission(contextRef.get(), 100, "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
