package com.beltetix.quyouchat.l0.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.bean.http.MissionGetResponse;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.mission.activity.MissionNewActivity;
import com.beltetix.quyouchat.mission.view.MissionInviteDialog;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;
import com.beltetix.quyouchat.room.activity.QycRoomStartLiveActivity;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleCommentActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.toolkit.device.CameraAvailability;
import com.beltetix.quyouchat.toolkit.device.MicrophoneAvailability;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers for mission invites. At most one invite dialog is held, in currentDialog.
 */
public class MissionDialogHelper {
    private static MissionInviteDialog currentDialog;

    /**
     * Fire-and-forget decline with self set to "0". The response is not read.
     */
    private static void denyMission(final String mission_id) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("id", mission_id);
        params.put("self", "0");
        String url = ServerUrls.getApiUrl("/social/mission/deny");
        SignedApi.post(url, params, new JsonHttpResponseHandler(HttpBaseResponse.class));
    }

    public static void openMissionVideo(final WeakReference<Context> contextref) {
        checkFeatureAndOpen(contextref, true);
    }

    /**
     * Stops early when LinkRouter refuses 4. Below Android M there are no runtime permissions, so
     * device availability is checked instead. From M on, camera, audio and storage permissions are
     * requested. The context must still be reachable through the weak reference.
     */
    public static void checkFeatureAndOpen(final WeakReference<Context> contextref, final boolean isVideo) {
        if (!LinkRouter.checkFunctionAvailable(4)) {
            return;
        }

        // check permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!CameraAvailability.isAvailable(contextref.get())) {
                ChatUtils.showToast("您的相机不可用,请检查相机是否被禁用");
            } else if (!MicrophoneAvailability.isAvailable(contextref.get())) {
                ChatUtils.showToast("您的麦克风不可用,请检查麦克风是否被禁用");
            } else {
                startMissionActivity(contextref, isVideo);
            }
        } else {
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    startMissionActivity(contextref, isVideo);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(contextref.get()).show();
                }
            }).checkPermission(contextref.get(), 100,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private static void startMissionActivity(final WeakReference<Context> contextref, boolean isVideo) {
        Intent intent = new Intent(contextref.get(), MissionNewActivity.class);
        intent.putExtra("isVideo", isVideo);
        contextref.get().startActivity(intent);
    }

    public static void showMissionDialog(final String mission_id) {
        Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null) {
            return;
        }

        String actName = activity.getClass().toString();
        // Invites are declined automatically while in a room, on these screens, or during a call.
        if (RoomManager.getInstance().isInRoom() || actName.equals(QycRoomPlayerActivity.class.toString())
                || actName.equals(QycRoomStartLiveActivity.class.toString())
                || actName.equals(QycSweetCircleCommentActivity.class.toString())
                || actName.equals(MissionNewActivity.class.toString())
                || AgoraAVChatManager.getInstance().isCalling()) {
            denyMission(mission_id); // 拒绝任务
        } else {
            // Only one invite is shown at a time. A second one arriving while the first is visible
            // is declined.
            if (currentDialog != null && currentDialog.isShowing()) {
                denyMission(mission_id);
                return;
            }
            final HashMap<String, String> params = ChatUtils.getAuthParams();
            params.put("id", "" + mission_id);
            String url = ServerUrls.getApiUrl("/social/mission/get");
            SignedApi.post(url, params, new JsonHttpResponseHandler(MissionGetResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse hbResponse) {
                    // The dialog is shown only when result is 1 and data is present. The current
                    // activity is fetched again because the request finished later.
                    if (hbResponse.getResult() == 1) {
                        MissionGetResponse resp = (MissionGetResponse) hbResponse;
                        if (resp.getData() != null) {
                            Activity activity = ActivityStack.getCurrentActivity();
                            if (activity == null) {
                                return;
                            }
                            if (currentDialog == null)
                                currentDialog = new MissionInviteDialog(new WeakReference<Context>(activity), resp.getData(), mission_id);
                            // Dismissing clears the static reference, so the next invite builds a
                            // new dialog.
                            currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dismissDialog();
                                }
                            });
                            currentDialog.show();
                        }
                    }
                }
            });
        }

    }

    public static void dismissDialog() {
        if (currentDialog != null) {
            // Errors from dismiss are printed and ignored, and the reference is cleared
            // regardless.
            try {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentDialog = null;
        }
    }

}
