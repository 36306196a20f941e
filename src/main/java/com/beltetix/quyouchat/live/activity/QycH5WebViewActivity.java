/*
 * Shows a web page under an optional title bar and lets pages on the API host call back into the
 * app. onCreate turns the intent extras into the title bar's look, then initWebView configures the
 * WebView and registers this activity as the JS bridge only when isOwnPage accepts the URL. It
 * then either POSTs the signed-in user's request params to an own-host page or plainly loads any
 * other page. The fixedTitle flag, set once in onCreate, decides whether onPageFinished may put
 * the page's own title in the bar. Bridge methods that touch the UI hand their work to the main
 * thread with runOnUiThread, and onDestroy tears the WebView down.
 */
package com.beltetix.quyouchat.live.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.acitivity.JsBridge;
import com.beltetix.quyouchat.base.ui.acitivity.JsBridgeDefaults;
import com.beltetix.quyouchat.base.ui.view.ProgressWebView;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

import org.apache.http.util.EncodingUtils;

import java.lang.ref.WeakReference;

/**
 * H5 page with a title bar (activity pages, help, agreements, rank lists). Extras: "hall_master_data"
 * the URL, "title" (empty: the page's own title), "showTop" (default true) and "whiteBack" (a white
 * bar with a dark back arrow). A page of the app's own server is posted the signed-in user's
 * request params and talks to the app through the JS bridge "clientToHtml"; any other page is only
 * loaded.
 */
public class QycH5WebViewActivity extends BaseActivity implements JsBridge {

    /**
     * The name under which the page's scripts reach this activity; it is registered only for pages
     * that pass isOwnPage.
     */
    private static final String JS_INTERFACE_NAME = "clientToHtml";

    private ProgressWebView webView;
    private TextView titleView;
    /**
     * True when a non-empty "title" extra was given; the page's own title then never replaces it.
     */
    private boolean fixedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_web_view);
        webView = findViewById(ViewIds.activity_webview);
        titleView = findViewById(ViewIds.top_title);

        String title = getIntent().getStringExtra("title");
        // A null or empty extra both count as no title, so the bar starts blank and waits for
        // onPageFinished.
        fixedTitle = !TextUtils.isEmpty(title);
        titleView.setText(fixedTitle ? title : "");
        // The extra defaults to true, so the bar hides only when a caller passes false explicitly.
        boolean showTop = getIntent().getBooleanExtra("showTop", true);
        findViewById(ViewIds.webview_top_layout).setVisibility(showTop ? View.VISIBLE : View.GONE);
        // whiteBack recolors three things together: the bar background, the title text and the
        // back arrow, which is tinted with a color filter rather than swapped for another image.
        if (getIntent().getBooleanExtra("whiteBack", false)) {
            findViewById(ViewIds.webview_top_layout).setBackgroundColor(Color.WHITE);
            titleView.setTextColor(Color.parseColor("#333333"));
            ((ImageView) findViewById(ViewIds.top_back_img)).setColorFilter(Color.parseColor("#333333"));
        }
        // Routed through onBackPressed so the bar's back arrow steps back through the page history
        // before it closes the screen.
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onBackPressed()));

        // The URL may be null; initWebView still installs settings and listeners and then loads
        // nothing.
        initWebView(getIntent().getStringExtra("hall_master_data"));
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView(String url) {
        WebSettings settings = webView.getSettings();
        // Compatibility mode lets an HTTPS page load some HTTP subresources, as WebView decides,
        // instead of blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Every load goes to the network and skips the cache, so a page always reflects the
        // server's current state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A dialog message raised by the page becomes a toast, and result.confirm() answers it at
        // once; returning true marks it handled, so no dialog of the WebView's own appears.
        webView.setWebChromeClientListener((view, pageUrl, message, result) -> {
            ChatUtils.showToast(message);
            result.confirm();
            return true;
        });
        // The bridge is added before the first load so the page's scripts can find clientToHtml
        // when they first run; pages on other hosts never get it.
        if (isOwnPage(url)) {
            webView.addJavascriptInterface(this, JS_INTERFACE_NAME);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // The page title replaces the bar text only when no fixed title was given and the
                // title is not part of the URL. This skips the case where a page without a title
                // of its own reports its address as the title.
                if (!fixedTitle && view.getTitle() != null && !pageUrl.contains(view.getTitle())) {
                    titleView.setText(view.getTitle());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load; no page is shown and nothing is reported
                // to the user.
                handler.cancel();
            }
        });
        // Any download the page starts is handed to LinkRouter under the "download_file" key with
        // the file's URL.
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) ->
                LinkRouter.handleLink(new WeakReference<>(this), "download_file", downloadUrl));
        // With no URL the WebView stays configured but blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isOwnPage(url)) {
            // An own-host page gets the signed-in user's params, encoded as UTF-8, as the body of
            // a POST. isOwnPage is asked again here with the same URL, so the JS bridge and the
            // POST always go together.
            webView.postUrl(url, EncodingUtils.getBytes(LoginManager.getInstance().buildRequestParams(), "UTF-8"));
        } else {
            webView.loadUrl(url);
        }
    }

    /** Whether the page is on the app's own server (the API host). */
    static boolean isOwnPage(String url) {
        // Only hosts are compared, ignoring letter case; scheme, port and path play no part. A
        // null URL, or one with no host (a relative path, for example), never matches.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(ServerUrls.getApiHost()).getHost());
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and closes the activity only when there is
        // nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The teardown order matters: child views are removed, an empty page replaces the
            // running one, loading stops and the chrome client is cleared. destroy() comes last
            // because the WebView cannot be used after it.
            webView.removeAllViews();
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * A link of the app's own (LinkRouter keys) opened from the page.
     */
    @JavascriptInterface
    @Override
    public void pageJump(String type, String value) {
        // Each jump the page asks for is logged with its key and value.
        Logger.getInstance().d("type:" + type + ",value:" + value);
        // JavascriptInterface methods run on a WebView background thread, so the link is handled
        // on the UI thread. The weak reference keeps LinkRouter from holding the activity.
        runOnUiThread(() -> LinkRouter.handleLink(new WeakReference<>(this), type, value));
    }

    @JavascriptInterface
    @Override
    public void backToPrevious() {
        // Going back touches the WebView and the activity, so it too moves to the UI thread.
        runOnUiThread(this::onBackPressed);
    }

    @JavascriptInterface
    @Override
    public int getVersionCode() {
        // This and the bridge methods below delegate to JsBridgeDefaults with this activity as
        // context. Getters return their value straight to the calling script.
        return JsBridgeDefaults.getVersionCode(this);
    }

    @JavascriptInterface
    @Override
    public String getDevicePlatform() {
        return JsBridgeDefaults.getDevicePlatform(this);
    }

    @JavascriptInterface
    @Override
    public String getDeviceParams() {
        return JsBridgeDefaults.getDeviceParams(this);
    }

    @JavascriptInterface
    @Override
    public String getSelfUid() {
        return JsBridgeDefaults.getSelfUid(this);
    }

    @JavascriptInterface
    @Override
    public String getData(String data) {
        return JsBridgeDefaults.getData(this, data);
    }

    @JavascriptInterface
    @Override
    public void savePictureToStorage(String url) {
        JsBridgeDefaults.savePictureToStorage(this, url);
    }

    @JavascriptInterface
    @Override
    public void toShare(String shareInfo) {
        JsBridgeDefaults.toShare(this, shareInfo);
    }

    @JavascriptInterface
    @Override
    public void toPayProduct(int type, String productId, String url) {
        // Payment started by the page gets the product type, product id and URL exactly as the
        // script passed them.
        JsBridgeDefaults.toPayProduct(this, type, productId, url);
    }

    @JavascriptInterface
    @Override
    public void toPayPkg(int scene, int coin, int buyType) {
        JsBridgeDefaults.toPayPkg(this, scene, coin, buyType);
    }

    @JavascriptInterface
    @Override
    public void sharePictureToPublic(String content) {
        JsBridgeDefaults.sharePictureToPublic(this, content);
    }

    @JavascriptInterface
    @Override
    public void copyToClipboard(String content) {
        JsBridgeDefaults.copyToClipboard(this, content);
    }
}
