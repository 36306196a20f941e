package com.valnezo.sdk.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valnezo.promotion.PromotionAction;
import com.valnezo.sdk.SdkManager;
import com.valnezo.sdk.activity.DTWebViewActivity;

import org.json.JSONObject;

/**
 * Opens a promotion's action and builds the link that reports it: the action's page url is shown
 * in DTWebViewActivity (a deep link to an app is handed to the system).
 */
public class ShareUrlBuilder {

    /** The report link of a promotion shown in a scene, e.g. "valnezo://promotion/&lt;guid&gt;?scene=..". */
    public static String build(String guid, String scene, String keyword, String sessionId) {
        Uri.Builder b = new Uri.Builder().scheme("valnezo").authority("promotion").appendPath(String.valueOf(guid));
        if (scene != null) b.appendQueryParameter("scene", scene);
        if (keyword != null) b.appendQueryParameter("keyword", keyword);
        if (sessionId != null) b.appendQueryParameter("session_id", sessionId);
        return b.build().toString();
    }

    /** Opens the action and logs the open. Returns false when there was nothing to open. */
    public static boolean launch(Activity activity, PromotionAction action, String guid, String scene,
                                 String keyword, String sessionId) {
        if (activity == null || action == null) return false;
        boolean opened = false;
        if (action.pageUrl != null && !action.pageUrl.isEmpty()) {
            Intent intent = new Intent(activity, DTWebViewActivity.class);
            intent.putExtra("url", action.pageUrl);
            activity.startActivity(intent);
            opened = true;
        }
        SdkManager.logAdAction(guid, opened ? "open_suc" : "open_fail", scene, keyword, sessionId);
        return opened;
    }

    public static boolean openAdClick(Activity activity, PromotionAction action, String guid, String scene,
                                      String keyword, Object extra) {
        String extraText = extra instanceof JSONObject ? extra.toString() : (extra != null ? String.valueOf(extra) : null);
        return launch(activity, action, guid, scene, keyword, extraText);
    }
}
