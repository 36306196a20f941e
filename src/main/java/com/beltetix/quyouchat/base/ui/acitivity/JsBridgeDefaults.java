/*
 * Static implementations that back the JsBridge methods. Each takes the bridge first, then the
 * page's own arguments, so an implementing class can delegate to them. Values go back to the page
 * as strings or ints. Saving and sharing a picture start a Glide load that PictureSaveTarget or
 * ShareImageTarget finishes.
 */
package com.beltetix.quyouchat.base.ui.acitivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.bean.ShareBean;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.share.ShareManager;
import com.beltetix.quyouchat.util2.ChatUtils;

import java.util.HashMap;

public final class JsBridgeDefaults {

    @JavascriptInterface
    public static void pageJump(JsBridge bridge,String url,String title){

    }

    @JavascriptInterface
    public static void backToPrevious(JsBridge bridge){

    }

    @JavascriptInterface
    public static int getVersionCode(JsBridge bridge) {
        // The version code is read through NetworkUtil2 using the application context.
        return NetworkUtil2.getVersionCode(AppContext.getContext());
    }

    @JavascriptInterface
    public static String getDevicePlatform(JsBridge bridge) {
        // A fixed platform name is returned regardless of the device.
        return "android";
    }

    @JavascriptInterface
    public static String getDeviceParams(JsBridge bridge) {
        // Starts from the auth parameters, lets SignedApi add the device fields, and returns the
        // map as a JSON string for the page.
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.addDeviceParams(params);
        return ChatUtils.toJson(params);
    }

    @JavascriptInterface
    public static String getData(JsBridge bridge, String data) {
        // The page passes raw data, and SignedApi builds the request body from it natively.
        return SignedApi.buildRequestBody(data);
    }

    @JavascriptInterface
    public static void savePictureToStorage(JsBridge bridge, String url) {
        // The load uses the application context, so it is not tied to any page's lifecycle.
        // RESOURCE caching keeps the decoded image on disk, and PictureSaveTarget writes the
        // result.
        Glide.with(AppContext.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(new PictureSaveTarget(bridge));
    }

    @JavascriptInterface
    public static void toShare(JsBridge bridge, String shareInfo) {
        // Gson maps the page's JSON onto ShareBean. ShareManager is built on the activity
        // currently at the top of ActivityStack.
        ShareBean shareBean = new Gson().fromJson(shareInfo, ShareBean.class);
        ShareManager shareManager = new ShareManager(ActivityStack.getCurrentActivity());
        shareManager.share(shareBean);
    }

    @JavascriptInterface
    public static void toPayProduct(JsBridge bridge, int type, String productId, String url) {

    }

    @JavascriptInterface
    public static void toPayPkg(JsBridge bridge, int scene, int coin, int buyType) {

    }

    @JavascriptInterface
    public static void sharePictureToPublic(JsBridge bridge, String content) {
        // A parse error, missing JSON, or a field that is not a string throws inside this block.
        // The exception is caught and its message shown as a toast.
        try {
            JSONObject jsonObject = JSON.parseObject(content);
            String img = (String) jsonObject.get("img");
            String topicId = (String) jsonObject.get("topicId");
            String topicName = (String) jsonObject.get("topicName");
            // The decoded bitmap goes to ShareImageTarget together with the topic id and name.
            Glide.with(AppContext.getContext())
                    .asBitmap()
                    .load(img)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(new ShareImageTarget(bridge, topicId, topicName));
        } catch (Exception e) {
            ChatUtils.showToast(e.getMessage());
        }
    }

    @JavascriptInterface
    public static void copyToClipboard(JsBridge bridge, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) AppContext.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the content as plain text under the label "Label", then a toast confirms it.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", content));
        ChatUtils.showToast("已复制到剪切板");
    }

    @JavascriptInterface
    public static String getSelfUid(JsBridge bridge) {
        // Turns the AppConfig getGender value into a string by concatenation.
        return AppConfig.getInstance().getGender()+"";
    }

}
