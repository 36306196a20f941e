/*
 * A WebView that adds a thin horizontal ProgressBar as a child at its top-left corner and installs
 * its own WebChromeClient in the constructor. That client moves the bar with the load progress and
 * hides it at 100. It passes the page's alert() to the optional listener, and falls back to the
 * default handling when no listener is set.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top, hidden when the page has loaded. An alert()
 * of the page goes to the WebChromeClientListener when one is set.
 */
public class ProgressWebView extends WebView {

    /** Handles the page's alert(); returns true when it was handled. */
    public interface WebChromeClientListener {
        boolean onJsAlert(WebView view, String url, String message, JsResult result);
    }

    private final ProgressBar progressBar;
    private WebChromeClientListener chromeListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView takes AbsoluteLayout params (width, height, x, y): full width, 3 dp high, placed
        // at 0,0.
        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density), 0, 0));
        progressBar.setMax(100);
        progressBar.setBackgroundColor(Color.TRANSPARENT);
        addView(progressBar);
        // The client is installed through super, so calling setWebChromeClient on this view later
        // replaces it and the bar stops following progress.
        super.setWebChromeClient(new ProgressChromeClient());
    }

    public void setWebChromeClientListener(WebChromeClientListener listener) {
        chromeListener = listener;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // Any progress below 100 makes the bar visible again, so each new load brings it back.
            progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The listener's boolean goes straight back to the WebView; returning true means the
            // listener must itself confirm or cancel the JsResult.
            if (chromeListener != null) {
                return chromeListener.onJsAlert(view, url, message, result);
            }
            return super.onJsAlert(view, url, message, result);
        }
    }
}
