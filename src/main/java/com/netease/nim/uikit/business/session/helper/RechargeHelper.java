package com.netease.nim.uikit.business.session.helper;

import android.app.Activity;
import android.content.Context;

import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.base.ui.view.loading.LoadingDialogs;
import com.beltetix.quyouchat.bean.http.ImCheckResponse;
import com.beltetix.quyouchat.bean.http.RechargeSuccessResponse;
import com.beltetix.quyouchat.chat.type.MessageType;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * The server checks that guard paid one-to-one chat: may this message be sent, may this call be
 * started or accepted, what a finished call cost, and the report of a sent message / refused call.
 * Every answer (null when the request failed) goes to the RechargeResultListener set last; the
 * caller decides what a result code means (1 = allowed, -5 = balance too low, ...).
 */
public class RechargeHelper {

    public interface RechargeResultListener {
        void result(HttpBaseResponse response);
    }

    private RechargeResultListener rechargeResultListener;

    public RechargeHelper() {
    }

    public void setRechargeResultListener(RechargeResultListener rechargeResultListener) {
        this.rechargeResultListener = rechargeResultListener;
    }

    public RechargeResultListener getRechargeResultListener() {
        return rechargeResultListener;
    }

    /** The billing category of a message kind (MessageType code): what sendMessageKF reports. */
    public String getCategory(int messageTypeCode) {
        if (messageTypeCode == MessageType.image.getCode()) {
            return "imgMsg";
        }
        if (messageTypeCode == MessageType.audio.getCode()) {
            return "voiceMsg";
        }
        if (messageTypeCode == MessageType.video.getCode()) {
            return "videoMsg";
        }
        return "textMsg";
    }

    /** Before a message is sent: may the user write to sessionId (and at what price)? */
    public void imCheck(LoadingDialog dialog, String sessionId, String fromType, IMMessage message, String extra) {
        Map<String, String> params = SignedApi.authParams();
        params.put("touid", sessionId);
        if (message != null) {
            params.put("cat", getCategory(MessageType.fromMessage(message).getCode()));
            params.put("uuid", message.getUuid());
        }
        putIfSet(params, "from", fromType);
        putIfSet(params, "extra", extra);
        post(dialog, "/v1-1/im/check", params, ImCheckResponse.class);
    }

    /** After a message went out: the server charges it and answers the new balance. */
    public void sendMessageKF(String sessionId, String category, String uuid, IMMessage message, LoadingDialog dialog) {
        Map<String, String> params = SignedApi.authParams();
        params.put("touid", sessionId);
        putIfSet(params, "cat", category);
        putIfSet(params, "uuid", uuid);
        post(dialog, "/v1-1/im/send_msg", params, RechargeSuccessResponse.class);
    }

    /** Before the user calls sessionId: result 1 carries the call's price and rt_id. */
    public void aVChatCheck(Context context, LoadingDialog dialog, String sessionId, CallType callType, String fromType) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Map<String, String> params = SignedApi.authParams();
        params.put("touid", sessionId);
        params.put("type", String.valueOf(callType == null ? CallType.UNKNOWN.getCode() : callType.getCode()));
        putIfSet(params, "from", fromType);
        post(dialog, "/v1-1/im/avchat_check", params, ImCheckResponse.class);
    }

    /** An incoming call (rt_id) is about to be shown: may the user take it? */
    public void agoraAVChatReceiveCheck(LoadingDialog dialog, String rtId) {
        Map<String, String> params = SignedApi.authParams();
        putIfSet(params, "rt_id", rtId);
        post(dialog, "/v1-1/im/avchat_receive_check", params, ImCheckResponse.class);
    }

    /** The user accepts the call from peerId: result 1 lets the call join its channel. */
    public void receiveAVChat(String peerId, CallType callType, String sessionId, String rtId) {
        Map<String, String> params = SignedApi.authParams();
        params.put("touid", peerId);
        params.put("type", String.valueOf(callType == null ? CallType.UNKNOWN.getCode() : callType.getCode()));
        putIfSet(params, "session", sessionId);
        putIfSet(params, "rt_id", rtId);
        post(null, "/v1-1/im/avchat_receive", params, ImCheckResponse.class);
    }

    /** A call that never connected is refused / cancelled; reason 0 = hung up, 1 = busy. */
    public void refuseFastIM(String peerId, CallType callType, String sessionId, int reason, String rtId) {
        Map<String, String> params = SignedApi.authParams();
        params.put("touid", peerId);
        params.put("type", String.valueOf(callType == null ? CallType.UNKNOWN.getCode() : callType.getCode()));
        putIfSet(params, "session", sessionId);
        params.put("reason", String.valueOf(reason));
        putIfSet(params, "rt_id", rtId);
        post(null, "/v1-1/im/avchat_refuse", params, HttpBaseResponse.class);
    }

    /** A connected call ended: the server bills it (cat 3 = voice, 4 = video). */
    public void getSessionCost(String peerId, int category, int byLocal, String sessionId, String rtId) {
        Map<String, String> params = SignedApi.authParams();
        params.put("touid", peerId);
        params.put("cat", String.valueOf(category));
        params.put("bylocal", String.valueOf(byLocal));
        putIfSet(params, "session", sessionId);
        putIfSet(params, "rt_id", rtId);
        post(null, "/v1-1/im/session_cost", params, ImCheckResponse.class);
    }

    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    private void post(final LoadingDialog dialog, String path, Map<String, String> params, Class<?> responseClass) {
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler(responseClass) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                LoadingDialogs.dismiss(dialog);
                deliver(response);
            }

            @Override
            public void onFailure(Throwable e) {
                LoadingDialogs.dismiss(dialog);
                deliver(null);
            }
        };
        String url = ServerUrls.getApiUrl(path);
        if (dialog != null) {
            SignedApi.postWithDialog(dialog, url, params, handler);
        } else {
            SignedApi.post(url, params, handler);
        }
    }

    private void deliver(HttpBaseResponse response) {
        RechargeResultListener listener = rechargeResultListener;
        if (listener != null) {
            listener.result(response);
        }
    }
}
