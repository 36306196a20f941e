/*
 * Shows an agreement page in a web view inside a dialog and lets the user accept it under a scroll
 * rule. The init block gives the web view a client that cancels SSL errors, loads the page with a
 * POST body of login parameters, and wires the agree button. On API 23 and above,
 * updateAgreeButton reruns after the page loads and after each scroll; older devices get an active
 * button at once. Accepting dismisses the dialog and records the acceptance.
 */
package app.family.dialog

import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.async.ThreadUtils
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.base.ui.view.ProgressWebView
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.login.LoginManager
import com.tendcloud.dot.DotOnclickListener
import family.interceptor.FamilyCreateInterceptor
import org.apache.http.util.EncodingUtils

class AgreementDialog(context: Context) : BaseDialog(context) {

    init {
        findViewById<ProgressWebView>(ViewIds.dialog_user_webview).apply {
            setWebViewClient(object : AgreementWebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Posted to the view's queue instead of run inline, so the check runs
                        // after onPageFinished returns. The API check matches the scroll branch
                        // below, so older devices keep the button set up in init.
                        view.post { updateAgreeButton(this@apply, this@AgreementDialog) }
                    }
                }
            })
            // The body is the login request parameters encoded as UTF-8 bytes, sent as a POST.
            postUrl("https://news.example/?p=8331", EncodingUtils.getBytes(LoginManager.getInstance().buildRequestParams(), "UTF-8"))

            // From API 23 on, scroll position drives the button state. Until the page finishes
            // loading or the first scroll event, the button keeps whatever state the layout gives it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A View's setOnScrollChangeListener needs API 23, hence the version check. Every
                // scroll event checks the button again, so scrolling back up turns it grey again.
                setOnScrollChangeListener { _, _, _, _, _ ->
                    ThreadUtils.runOnMainThread {
                        updateAgreeButton(this@apply, this@AgreementDialog)
                    }
                }
            } else {
                // Below API 23 there is no scroll gate: the button gets the active background and
                // accepts on the first tap.
                this@AgreementDialog.findViewById<TextView>(ViewIds.dialog_user_yes).setBackgroundResource(DrawableResources.shape_rect_corners_5_main)
                this@AgreementDialog.findViewById<TextView>(ViewIds.dialog_user_yes).setOnClickListener { acceptAgreement() }
            }
        }

    }

    /**
     * Dismisses first, then sets the accepted flag on FamilyCreateInterceptor and asks the core
     * service to refresh the agreement. Both button wirings reach this method.
     */
    private fun acceptAgreement() {
        dismiss()
        FamilyCreateInterceptor.setProtocolAccepted(true)
        CoreServices.getInstance().getCoreService().refreshAgreement()
    }

    // The agree button only becomes active once the agreement has been scrolled to the bottom.
    private fun updateAgreeButton(webView: ProgressWebView, agreementDialog: AgreementDialog) {
        // canScrollVertically(1) is true while content remains below the visible area. A page
        // shorter than the web view gives false on the first check, so the button turns active
        // without any scrolling.
        if (webView.canScrollVertically(1)) {
            agreementDialog.findViewById<TextView>(ViewIds.dialog_user_yes).apply {
                setBackgroundResource(ResourceIds.shape_rect_corners_5_d8d8d8)
                // The grey background and a listener built from null replace any accept listener
                // set earlier.
                setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
            }
        } else {
            agreementDialog.findViewById<TextView>(ViewIds.dialog_user_yes).apply {
                setBackgroundResource(ResourceIds.shape_rect_corners_5_main)
                setOnClickListener(DotOnclickListener.getDotOnclickListener { agreementDialog.acceptAgreement() })
            }
        }
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.family_dialog_create_behavior_agreement
    }


    /**
     * Open so that init can subclass it to add onPageFinished. Every SSL error is cancelled, so
     * the load stops at the error instead of going on.
     */
    open class AgreementWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }
    }
}
