// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent). QQ is not installed here, so every share
// is declined: the listener hears onError on the main looper and nothing is sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    /** onError code: the QQ client is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        if (appId == null || context == null) return null;
        return new Tencent(appId, context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private void decline(final IUiListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null)));
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        decline(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        decline(listener);
    }
}
