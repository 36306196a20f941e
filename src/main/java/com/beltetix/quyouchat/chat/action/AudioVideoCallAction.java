/*
 * Input-panel action that starts an audio or video call once runtime permissions are granted. The
 * constructor picks the icon and label from the call type. onClick asks for camera and microphone
 * for a video call, or the microphone alone otherwise. On grant, the listener forwards the call
 * type to the container proxy's startAudioVideoCall. On denial, it opens AndPermission's settings
 * dialog, and if that throws it shows a toast asking the user to enable permissions by hand.
 */
package com.beltetix.quyouchat.chat.action;

import android.Manifest;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import java.util.List;

public class AudioVideoCallAction extends BaseAction {

    private CallType callType;

    public AudioVideoCallAction(CallType callType) {
        // super must be the first statement, so both resources are chosen inline. CallType.AUDIO
        // gives the audio icon and label, and any other type gives the video ones.
        super(callType == CallType.AUDIO ? DrawableResources.chat_audio : DrawableResources.chat_video, callType == CallType.AUDIO ? StringResourceIds.input_panel_audio_call : StringResourceIds.input_panel_video_call);
        this.callType = callType;
    }

    public CallType getCallType() {
        return callType;
    }

    @Override
    public void onClick() {
        // Only VIDEO asks for the camera; every other call type takes the microphone-only branch.
        if (callType == CallType.VIDEO) {
            AndPermissionCheck andPermissionCheck = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    // The call starts only from this callback, after every requested permission is
                    // granted.
                    getContainer().proxy.startAudioVideoCall(callType);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    // requestCode is passed through so the settings dialog answers to the same
                    // request.
                    try {
                        com.yanzhenjie.permission.AndPermission
                                .defaultSettingDialog(getActivity(), requestCode)
                                .show();
                    } catch (Exception e) {
                        ChatUtils.showToast("请手动开启权限");
                    }
                }
            });
            // Request code 100 marks the video request and comes back in the listener callbacks.
            andPermissionCheck.checkPermission(getActivity(), 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        } else {
            AndPermissionCheck andPermissionCheck = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    getContainer().proxy.startAudioVideoCall(callType);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    try {
                        com.yanzhenjie.permission.AndPermission
                                .defaultSettingDialog(getActivity(), requestCode)
                                .show();
                    } catch (Exception e) {
                        ChatUtils.showToast("请手动开启权限");
                    }
                }
            });
            // Request code 200 marks the audio-only request.
            andPermissionCheck.checkPermission(getActivity(), 200, Manifest.permission.RECORD_AUDIO);
        }
    }
}
