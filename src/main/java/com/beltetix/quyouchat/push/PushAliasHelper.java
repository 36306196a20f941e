/*
 * Binds the push SDK alias to the current account and records the bound id in preferences under
 * "getui_bind_account" so the bind is not repeated. unbindAlias clears that record, which lets the
 * next check bind again. uploadLog separately reports a push result code to the server.
 */
package com.beltetix.quyouchat.push;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * <p>
 * 推送设备别名(PushClientId)绑定账号id
 * <p>
 */
public class PushAliasHelper {

    /**
     * 检查有无绑定别名，如果没有就开始绑定
     */
    public static void bindAliasOnStart(Context context) {
        checkBindAlias(context);
    }

    /**
     * 检查是否绑定别名，如果已绑定就不处理，如果没有绑定，就可以尝试去绑定
     */
    public static void checkBindAlias(final Context context) {
        // The value from getGender() is taken as the account id, and a value of 0 skips binding.
        int uid = AppConfig.getInstance().getGender();
        String bindUid = (String) AppConfig.getInstance().getPrefs().get("getui_bind_account", "");
        Logger.getInstance().log("PushMessageDispatcher", "--------------checkGetuiBindAlias->" + bindUid + ",uid:" + uid + "----------------");
        // Example: uid 1234 with stored "" is bound and, on success, "1234" is stored, so a later
        // call with 1234 stored does nothing. On failure nothing is stored, so the next call tries
        // again.
        if (uid != 0 && !String.valueOf(uid).equals(bindUid)) {
            if (PushManager.getInstance().bindAlias(context, uid + "")) {
                /**
                 * 保存绑定状态，避免同一账号之前以绑定而重复绑定
                 */
                AppConfig.getInstance().getPrefs().put("getui_bind_account", String.valueOf(uid));
                Logger.getInstance().log("PushMessageDispatcher", "--------------checkGetuiBindAlias 绑定成功----------------");
            } else {
                Logger.getInstance().log("PushMessageDispatcher", "--------------checkGetuiBindAlias 绑定失败----------------");
            }
        }
    }

    /**
     * 上传上报日志
     */
    public static void uploadLog(String code) {
        // code must be non-null, and "0" is not reported. Both response callbacks are empty, so
        // the outcome of the upload is ignored.
        if(code.equals("0")){
            return;
        }
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("type", "1");
        params.put("code", code);

        SignedApi.post(ServerUrls.getApiUrl("/social/getui/upload_log"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse result) {
            }

            @Override
            public void onFailure(Throwable e) {
            }

        });

    }

    /**
     * 解绑PushClientId与账号id的绑定
     */
    public static void unbindAlias(final Context context, String accountId) {
        boolean result = PushManager.getInstance().unBindAlias(context, accountId, false);
        // The stored id is cleared only if unbinding succeeded.
        if (result) {
            Logger.getInstance().log("PushMessageDispatcher", "--------------个推解绑成功----------------");
            AppConfig.getInstance().getPrefs().put("getui_bind_account", "");
        }
    }
}
