package com.beltetix.quyouchat.base.ui.acitivity;

import android.webkit.JavascriptInterface;

public interface JsBridge {

    /**
     * 页面跳转
     *
     * @param url 页面路由地址
     */
    @JavascriptInterface
    void pageJump(String url, String title);

    @JavascriptInterface
    void backToPrevious();

    /**
     * 获取app versionCode
     *
     * @return version code
     */
    @JavascriptInterface
    int getVersionCode();

    /**
     * 获取平台
     *
     * @return 平台名
     */
    @JavascriptInterface
    String getDevicePlatform();

    @JavascriptInterface
    String getDeviceParams();

    @JavascriptInterface
    String getSelfUid();

    @JavascriptInterface
    String getData(String data);

    /**
     * 保存照片到本地
     */
    @JavascriptInterface
    void savePictureToStorage(String url);

    /**
     * 页面分享
     */
    @JavascriptInterface
    void toShare(String shareInfo);

    /**
     * 跳转支付
     */
    @JavascriptInterface
    void toPayProduct(int type, String productId, String url);

    /**
     * 跳转套餐
     */
    @JavascriptInterface
    void toPayPkg(int scene, int coin, int buyType);

    /**
     * 分享照片到公屏
     *
     * @param content 含 img、topicId、topicName 的 JSON
     */
    @JavascriptInterface
    void sharePictureToPublic(String content);

    /**
     * 复制到剪切板
     *
     * @param content 复制到剪切板中的内容
     */
    @JavascriptInterface
    void copyToClipboard(String content);
}
