/*
 * WebView client that tells the activity's empty-state layout the load has finished once the
 * declaration page completes.
 */
package com.valnezo.store.activity;

import android.webkit.WebView;

class ServiceDeclarationWebClient extends DTStoreServiceDeclarationActivity.DeclarationWebViewClient {
    final DTStoreServiceDeclarationActivity activity;
    ServiceDeclarationWebClient(DTStoreServiceDeclarationActivity activity) {
        // DeclarationWebViewClient is an inner class of the activity, so its constructor needs the
        // enclosing activity supplied as the outer instance.
        activity.super();
        this.activity = activity;
    }

    /**
     * @param view 当前WebView
     * @param url 当前页面的URL
     */
    @Override
    public void onPageFinished(final WebView view, String url) {
        activity.emptyLayout.onLoadFinished();
    }
}
