package com.beltetix.quyouchat.push;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 个推消息接收服务: the client id binds the account alias (PushAliasHelper), and each pushed
 * payload goes to PushMessageDispatcher. Getui calls these on the service's worker thread.
 */
public class GetuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        PushAliasHelper.checkBindAlias(context);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload != null) {
            PushMessageDispatcher.dispatchPayload(context, new String(payload));
        }
    }
}
