/*
 * Logs the outcome of an emoji usage upload under the action name: a non-null string result is
 * logged at info level with its text, while a null result or a failure is logged as a warning
 * naming the action.
 */
package com.valnezo.store.remote.request;

import android.util.Log;

import com.valnezo.core.SuccessCallback;

class EmojiUsageLogCallback implements SuccessCallback {
    final EmojiUsageReporter reporter;
    final String action;

    EmojiUsageLogCallback(EmojiUsageReporter reporter, String action) {
        this.reporter = reporter;
        this.action = action;
    }

    public void logDetail(String resultDetailed) {
        if (resultDetailed != null) {
            Log.i("ValnezoStore",
                    "CauseE: " + action + " success;detailed: " + resultDetailed);
        } else {
            Log.w("ValnezoStore",
                    "CauseE: " + action + " error response is abnormal.");
        }
    }


    @Override
    public void onSuccess(Object result) {
        // The result must be a String or null; another type fails the cast.
        logDetail((String) result);
    }

    @Override
    public void onFailure(int code, String message) {
        Log.w("ValnezoStore",
                "CauseE :" + action + " error " + code + " " + message);
    }

}
