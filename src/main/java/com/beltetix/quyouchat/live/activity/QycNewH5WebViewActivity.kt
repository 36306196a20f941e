/*
 * Hosts a web page in a progress web view and, for pages that isOwnPage accepts, exposes this
 * activity to the page's JavaScript as a bridge for navigation, SVGA effects, link routing and
 * payments. onCreate reads the target URL, sizes the SVGA overlay to the screen and configures the
 * web view, which then either POSTs the login request parameters or loads the URL plainly. Payment
 * calls from the page create orders through PayService; a 200 result stores the returned data in
 * payResult and calls onPaySuccess, which notifies the page through its pageLoadFinish function.
 * onResume also runs onPaySuccess when PayStatus reports a pending result, clearing the flag
 * afterwards.
 */
package com.beltetix.quyouchat.live.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StringResourceIds
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.acitivity.JsBridge
import com.beltetix.quyouchat.base.ui.acitivity.JsBridgeDefaults
import com.beltetix.quyouchat.base.ui.view.ProgressWebView
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog
import com.beltetix.quyouchat.bean.pay.PayMode
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.event.PayCallback
import com.beltetix.quyouchat.event.ServiceLocator
import com.beltetix.quyouchat.event.pay.PayService
import com.beltetix.quyouchat.login.LoginManager
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.pay.PayStatus
import com.beltetix.quyouchat.room.state.LiveConfig
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.beltetix.quyouchat.analytics.TalkingDataTracker
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.apache.http.util.EncodingUtils
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QycNewH5WebViewActivity : BaseActivity(), JsBridge {

    /**
     * Set only by the order callbacks on a 200 result and read by onPaySuccess, so when that runs
     * from onResume it holds whatever an earlier callback stored, or null.
     */
    private var payResult: String? = null

    /**
     * Target page from the "hall_master_data" extra; initWebView dereferences it with !!, so this
     * screen must be started with that extra.
     */
    private var url: String? = null

    /**
     * Name under which the page sees this activity; it is registered only for URLs that isOwnPage
     * accepts.
     */
    private val jsInterfaceName = "clientToHtml"

    /**
     * The web view calls bridge methods on a background thread, so the view is touched only inside
     * a coroutine on the main dispatcher; it steps back in page history if it can, otherwise it
     * closes the screen.
     */
    @JavascriptInterface
    override fun backToPrevious() {
        GlobalScope.launch(Dispatchers.Main) {
            if (findViewById<ProgressWebView>(ViewIds.activity_webview).canGoBack()) {
                findViewById<ProgressWebView>(ViewIds.activity_webview).goBack()
            } else {
                finish()
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_new_h5_web_view)
        url = intent.getStringExtra("hall_master_data")
        adjustSvgaSize()
        initWebView()
    }

    /**
     * Stretches the overlay to the full screen width with a height of width*889/500; for example a
     * 1080-pixel width gives 1080*889/500, about 1920 pixels. Clearing after stop leaves no frozen
     * last frame once stopAnimation runs.
     */
    private fun adjustSvgaSize() {
        val effectLayout = findViewById<SVGAImageView>(ViewIds.activity_mall_svga_image).layoutParams as RelativeLayout.LayoutParams
        val width = ScreenMetrics.screenWidth
        effectLayout.width = width.toInt()
        effectLayout.height = (width * 889 / 500).toInt()
        findViewById<SVGAImageView>(ViewIds.activity_mall_svga_image).setClearsAfterStop(true)
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        // Login request parameters, used only as the POST body for own pages.
        val paramStr = LoginManager.getInstance().buildRequestParams()
        val settings = findViewById<ProgressWebView>(ViewIds.activity_webview).settings
        if (Build.VERSION.SDK_INT >= 24) {
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.allowFileAccess = true
        settings.javaScriptEnabled = true
        // Page alert() calls become toasts and are confirmed at once, so the page's script
        // continues without a dialog.
        findViewById<ProgressWebView>(ViewIds.activity_webview).setWebChromeClientListener { view,
                                                                                            url,
                                                                                            message,
                                                                                            result
            ->
            onJsAlert(view,
                    url,
                    message,
                    result)
        }
        // Only own pages get the clientToHtml object; any other page has no access to the payment
        // or navigation methods.
        if (QycH5WebViewActivity.isOwnPage(url)) {
            findViewById<ProgressWebView>(ViewIds.activity_webview).addJavascriptInterface(this, jsInterfaceName)
        }

        // SslWebViewClient cancels on every certificate error, so such pages fail to load.
        findViewById<ProgressWebView>(ViewIds.activity_webview).setWebViewClient(SslWebViewClient())
        if (Build.VERSION.SDK_INT >= 19) {
            // Caching is turned off, so each load fetches the page again.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        findViewById<ProgressWebView>(ViewIds.activity_webview).requestFocusFromTouch()
        // The web view does not download anything itself; each download is logged and handed to
        // LinkRouter as a download_file link.
        findViewById<ProgressWebView>(ViewIds.activity_webview).setDownloadListener { url,
                                                                                      userAgent,
                                                                                      contentDisposition,
                                                                                      mimetype,
                                                                                      contentLength
            ->
            onDownloadStart(url,
                    userAgent,
                    contentDisposition,
                    mimetype,
                    contentLength)
        }
        if (QycH5WebViewActivity.isOwnPage(url)) {
            // Own pages are opened with a POST whose body is the UTF-8 bytes of the login
            // parameters; every other URL is a plain GET.
            findViewById<ProgressWebView>(ViewIds.activity_webview).postUrl(url!!,
                    EncodingUtils.getBytes(paramStr, "UTF-8"))
        } else {
            findViewById<ProgressWebView>(ViewIds.activity_webview).loadUrl(url!!)
        }
    }

    /**
     * Returning true marks the alert as handled, so no system dialog appears; confirm() is still
     * needed or the page's script stays blocked waiting for the alert.
     */
    private fun onJsAlert(view: WebView?, url: String, message: String, result: JsResult): Boolean {
        ChatUtils.showToast(message)
        result.confirm()
        return true
    }

    private fun onDownloadStart(url: String,
                                userAgent: String,
                                contentDisposition: String,
                                mimetype: String,
                                contentLength: Long) {
        Logger.getInstance().d("url=$url")
        Logger.getInstance().d("userAgent=$userAgent")
        Logger.getInstance().d("contentDisposition=$contentDisposition")
        Logger.getInstance().d("mimetype=$mimetype")
        Logger.getInstance().d("contentLength=$contentLength")
        LinkRouter.handleLink(WeakReference(this),
                "download_file",
                url)

    }


    /**
     * Does nothing when the overlay view is missing or idle; otherwise stops the running animation
     * and clears its frame.
     */
    private fun stopSvgaAnimation() {
        if (findViewById<SVGAImageView>(ViewIds.activity_mall_svga_image) == null) {
            return
        }
        if (findViewById<SVGAImageView>(ViewIds.activity_mall_svga_image).isAnimating) {
            findViewById<SVGAImageView>(ViewIds.activity_mall_svga_image).stopAnimation(true)
        }
    }

    override fun onDestroy() {
        // Teardown order: drop child views, replace the page with empty HTML so its scripts and
        // media stop, stop loading, detach the chrome client, then destroy the view.
        if (findViewById<ProgressWebView>(ViewIds.activity_webview) != null) {
            findViewById<ProgressWebView>(ViewIds.activity_webview).removeAllViews()
            findViewById<ProgressWebView>(ViewIds.activity_webview).loadDataWithBaseURL(null,
                    "",
                    "text/html",
                    "utf-8",
                    null)
            findViewById<ProgressWebView>(ViewIds.activity_webview).stopLoading()
            findViewById<ProgressWebView>(ViewIds.activity_webview).setWebChromeClient(null)
            findViewById<ProgressWebView>(ViewIds.activity_webview).destroy()
        }
        super.onDestroy()
        stopSvgaAnimation()
    }

    override fun onResume() {
        // A payment finished elsewhere sets PayStatus.resultPending; the flag is cleared after
        // onPaySuccess so a later resume does not repeat the success handling.
        if (PayStatus.resultPending) {
            onPaySuccess()
            PayStatus.resultPending = (false)
        }
        // Closes any progress dialog left open from starting a payment when the user comes back.
        dismissProgressDialog()
        super.onResume()
    }


    internal class SslWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling aborts the load for any certificate error; no page proceeds past it.
            handler.cancel()
        }

    }

    private fun onPaySuccess() {
        // Reports the payment to TalkingData with the gender from AppConfig and payResult, clears
        // LiveConfig.payPending, shows a success toast and then calls the page's global
        // pageLoadFinish function.
        TalkingDataTracker.onPay("" + AppConfig.getInstance().getGender(), payResult)
        LiveConfig.payPending = false
        ChatUtils.showToast("支付成功")
        findViewById<ProgressWebView>(ViewIds.activity_webview).loadUrl("javascript:pageLoadFinish()")
    }


    @JavascriptInterface
    override fun pageJump(type: String, value: String) {
        // Dispatches by type: effect_svga downloads and plays the SVGA file at the URL in value on
        // the overlay, effect_svga_close stops it, and every other type goes to LinkRouter with
        // this activity held weakly. Any exception, such as a malformed URL in value, is logged,
        // and the page's call returns normally.
        Logger.getInstance().d("type:$type,value:$value")
        try {
            if (type == "effect_svga") {
                val parser = SVGAParser(AppContext.getContext())
                parser.decodeFromURL(URL(value),
                        object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                val drawable = SVGADrawable(videoItem)
                                findViewById<SVGAImageView>(ViewIds.activity_mall_svga_image).setImageDrawable(drawable)
                                findViewById<SVGAImageView>(ViewIds.activity_mall_svga_image).startAnimation()
                            }

                            override fun onError() {
                            }
                        })
            } else if (type == "effect_svga_close") {
                // This runs off the main thread, so the stop is posted to the UI thread.
                runOnUiThread { stopSvgaAnimation() }
            } else {
                LinkRouter.handleLink(WeakReference(this),
                        type,
                        value)
            }
        } catch (e: Exception) {
            Logger.getInstance().e(e)
        }

    }

    private fun onWxDownloadConfirm(msDialog: CommonDialog, view: View) {
        // Closes the dialog, then opens the WeChat site with an ACTION_VIEW intent.
        msDialog.dismiss()
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val url = "http://weixin.qq.com"
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun onWxDownloadCancel(msDialog: CommonDialog, view: View) {
        msDialog.dismiss()
    }

    //未安装微信提示
    fun showWxDialog() {
        // Shown when an order callback returns code 1000000; Cancel and a touch outside only
        // dismiss it, while OK opens the download page.
        val builder = CommonDialog(this)
        builder.setCanceledOnTouchOutside(true)
        builder.setMessage("未安装微信,是否马上下载")

        builder.setPositiveButton(resources.getString(StringResourceIds.btn_ok)
        ) { v -> onWxDownloadConfirm(builder, v) }
        builder.setNegativeButton(resources.getString(StringResourceIds.btn_cancel)
        ) { v -> onWxDownloadCancel(builder, v) }
        builder.show()
    }

    @JavascriptInterface
    override fun toPayPkg(payType: Int, roomId: Int, packageId: Int) {
        // payType 0 selects Alipay, and any other value, for example 1 or -1, selects WeChat Pay.
        val payMode = (if (payType == 0) {
            PayMode.AliPay
        } else {
            PayMode.WechatPay
        })
        // Creates a room package order, passing the room id widened to Long and an empty string as
        // the fourth argument; the callback decides the feedback shown.
        ServiceLocator.getService(PayService::class.java).
            createRoomOrder(payMode,
                roomId.toLong(),
                packageId,
                "",
                            object : PayCallback<String> {
                                override fun onResult(respCode: Int,
                                                      respMsg: String?,
                                                      data: String?,
                                                      th: Throwable?) {
                                    // 200 stores data and runs onPaySuccess, 1000000 offers the
                                    // WeChat download dialog, 1000 shows the network-failure
                                    // string, and any other code shows respMsg if it is not empty;
                                    // the progress dialog is dismissed in every case.
                                    if (respCode == 200) {
                                        payResult = data
                                        onPaySuccess()
                                    } else if (respCode == 1000000) {
                                        showWxDialog()
                                    } else if (respCode == 1000) {
                                        ChatUtils.showToast(getString(StringResourceIds.fail_to_net))
                                    } else if (!TextUtils.isEmpty(respMsg)) {
                                        ChatUtils.showToast(respMsg)
                                    }
                                    dismissProgressDialog()
                                }
                            })
    }

    @JavascriptInterface
    override fun toPayProduct(payType: Int, productId: String, orderId: String) {
        // Same payment flow and result handling as toPayPkg, but for a product order identified by
        // productId and orderId.
        val payMode = (if (payType == 0)
            PayMode.AliPay
        else
            PayMode.WechatPay)

        ServiceLocator.getService(PayService::class.java)
            .createProductOrder(payMode,
                productId,
                orderId,
                            object : PayCallback<String> {
                                override fun onResult(respCode: Int,
                                                      respMsg: String?,
                                                      data: String?,
                                                      th: Throwable?) {
                                    if (respCode == 200) {
                                        payResult = data
                                        onPaySuccess()
                                    } else if (respCode == 1000000) {
                                        showWxDialog()
                                    } else if (respCode == 1000) {
                                        ChatUtils.showToast(getString(StringResourceIds.fail_to_net))
                                    } else if (!TextUtils.isEmpty(respMsg)) {
                                        ChatUtils.showToast(respMsg)
                                    }
                                    dismissProgressDialog()
                                }
                            })
    }

    // The bridge calls the page makes that this screen does not handle itself.
    @JavascriptInterface
    override fun getVersionCode(): Int = JsBridgeDefaults.getVersionCode(this)

    @JavascriptInterface
    override fun getDevicePlatform(): String = JsBridgeDefaults.getDevicePlatform(this)

    @JavascriptInterface
    override fun getDeviceParams(): String = JsBridgeDefaults.getDeviceParams(this)

    @JavascriptInterface
    override fun getSelfUid(): String = JsBridgeDefaults.getSelfUid(this)

    /**
     * Passes the page's argument through unchanged, null included, together with this activity.
     */
    @JavascriptInterface
    override fun getData(data: String?): String = JsBridgeDefaults.getData(this, data)

    @JavascriptInterface
    override fun savePictureToStorage(url: String?) = JsBridgeDefaults.savePictureToStorage(this, url)

    @JavascriptInterface
    override fun toShare(shareInfo: String?) = JsBridgeDefaults.toShare(this, shareInfo)

    @JavascriptInterface
    override fun sharePictureToPublic(content: String?) = JsBridgeDefaults.sharePictureToPublic(this, content)

    @JavascriptInterface
    override fun copyToClipboard(content: String?) = JsBridgeDefaults.copyToClipboard(this, content)

}
