/*
 * Logs the outcome of a package action report under the action name: a non-null JSON result is
 * logged at info level, while a null result or a failure is logged as a warning. Nothing is passed
 * back to any caller.
 */
package com.valnezo.store.remote.request;

import android.util.Log;

import com.valnezo.core.SuccessCallback;

import org.json.JSONObject;

final class ActionLogCallback implements SuccessCallback {
    final String action;

    ActionLogCallback(String action) {
        this.action = action;
    }


    public void logSuccess(JSONObject result) {
        if (result != null) {
            Log.i("ValnezoStore", "CauseB: " + action + " success.");
        } else {
            Log.w("ValnezoStore", "CauseB: response don't look right.");
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The raw result is cast to JSONObject; null passes the cast and takes the warning branch.
        logSuccess((JSONObject) result);
    }

    @Override
    public void onFailure(int code, String message) {
        Log.w("ValnezoStore", "CauseB: Show error " + code + " " + message);
    }
}
