/*
 * Shows an agreement dialog whose WebView loads a page by POSTing the login request parameters to
 * a server endpoint. On API 23 and later, the confirm button turns usable only once the page
 * cannot scroll further down. Both the page-finished callback and the scroll listener run
 * updateConfirmButton, which rechecks this. Below API 23 the button works at once. Confirming
 * opens the real-name activity, forwarding editText when it is set, then closes the dialog.
 * Disagreeing only closes it.
 */
package com.beltetix.quyouchat.dialog5;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.ProgressWebView;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.my.activity.QycRealnameActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.tendcloud.dot.DotOnclickListener;

import app.async.ThreadUtils;

import org.apache.http.util.EncodingUtils;

public class UserAgreementDialog extends Dialog {
    /**
     * This is optional text passed to the real-name screen as the "edit" extra, and only when it
     * is non-empty. Call setEditText before the user confirms.
     */
    private String editText;
    
    public UserAgreementDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        // When there is no window, no content, WebView request or button listeners are set up.
        if (getWindow() != null) {
            Window window = getWindow();
            window.setContentView(LayoutRes.dialog_user_behavior);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            ProgressWebView web = findViewById(ViewIds.dialog_user_webview);

            // The parameters are built once, when the dialog is constructed, and sent as the UTF-8
            // POST body below.
            String data = LoginManager.getInstance().buildRequestParams();
            web.setWebViewClient(new WebViewClient(){
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels the load rather than proceeding with it.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The check is posted to the WebView's queue instead of running inline.
                        // The yes button is looked up again by ID at that point.
                        view.post(() -> updateConfirmButton(web, findViewById(ViewIds.dialog_user_yes)));
                    }
                }
            });
            web.postUrl(ServerUrls.getApiUrl("/account/promiseUrl"), EncodingUtils.getBytes(data, "UTF-8"));

            View yesView = findViewById(ViewIds.dialog_user_yes);
            View noView = findViewById(ViewIds.dialog_user_no);

            noView.setOnClickListener(this::onDisagreeClick);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up, yesView has no click listener until the page finishes loading
                // or a scroll event runs updateConfirmButton.
                web.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(web, yesView, view, scrollX, scrollY, oldScrollX, oldScrollY));
            }else{

                // setOnScrollChangeListener only exists from API 23, so older devices skip the
                // scroll gate and enable confirm immediately.
                yesView.setBackgroundResource(DrawableResources.btn_circle_bg_selector);
                yesView.setOnClickListener(this::onConfirmClick);
            }
        }
    }

    private void onDisagreeClick(View view) {
        dismiss();
    }

    private void onRealnameClick(View view) {
        goToRealname();
    }

    /**
     * canScrollVertically(1) is true while content remains below the visible area. For example, a
     * long page at its top gets the gray background and a listener wrapping null. Once the user
     * reaches the bottom, it gets the selector background and a listener that opens the real-name
     * screen.
     */
    private void updateConfirmButton(ProgressWebView web, View yesView) {
        if (web.canScrollVertically(1)) {
            yesView.setBackgroundResource(DrawableResources.shape_rect_corners_50_d8d8d8);
            yesView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        }else{
            yesView.setBackgroundResource(DrawableResources.btn_circle_bg_selector);
            yesView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onRealnameClick));
        }
    }

    private void onScrollChanged(ProgressWebView web, View yesView, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll callback hands the button update to the main thread through ThreadUtils.
        ThreadUtils.runOnMainThread(() -> updateConfirmButton(web, yesView));
    }

    /**
     * This is the listener used below API 23; onRealnameClick is the one used on newer devices,
     * and both lead to goToRealname.
     */
    private void onConfirmClick(View view) {
        goToRealname();
    }

    /**
     * The activity is started from the dialog's context, and the dialog is dismissed right after.
     */
    private void goToRealname() {
        Intent intent = new Intent(getContext(), QycRealnameActivity.class);
        if (!TextUtils.isEmpty(editText)) {
            intent.putExtra("edit", editText);
        }
        getContext().startActivity(intent);
        dismiss();
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }
}
