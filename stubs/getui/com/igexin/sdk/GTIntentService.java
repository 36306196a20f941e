// Stand-in for the Getui push SDK's GTIntentService: the base of the service an app declares in its
// manifest, to which the SDK (here PushManager) hands the client id and each pushed transparent
// message. The callbacks run on the service's worker thread, as Getui's do.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    protected static final String TAG = "GTIntentService";

    static final String EXTRA_ACTION = "action";
    static final String EXTRA_CLIENT_ID = "clientid";
    static final String EXTRA_PAYLOAD = "payload";
    static final int GET_MSG_DATA = 10001;
    static final int GET_CLIENTID = 10002;

    public GTIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int action = intent.getIntExtra(EXTRA_ACTION, 0);
        if (action == GET_CLIENTID) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        } else if (action == GET_MSG_DATA) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
        }
    }

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
