/*
 * Shows a bundled local page in a progress web view under a title bar, choosing what to show from
 * an integer type extra. A missing or empty title falls back to a fixed default label, and the
 * back control finishes the screen. Callers get the asset type from getAssetType because both type
 * constants are private.
 */
package com.beltetix.quyouchat.live.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.ProgressWebView
import com.tendcloud.dot.DotOnclickListener

class LocalH5WebViewActivity : BaseActivity() {


    private fun onBackClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_local_h5_web_view)
        val title = intent.getStringExtra("title")
        // A missing type extra defaults to TYPE_CLOSE, so the screen closes itself at once unless
        // the caller passes the asset type.
        val type = intent.getIntExtra("type", TYPE_CLOSE)
        val titleTv = findViewById<TextView>(ViewIds.top_title)
        val backBtn = findViewById<RelativeLayout>(ViewIds.top_back)
        if (TextUtils.isEmpty(title)) {
            titleTv.text = "详情"
        } else {
            titleTv.text = title
        }
        backBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener { v -> onBackClick(v) })
        if (type == TYPE_CLOSE) {
            finish()
            return
        } else if (type == TYPE_ASSET) {
            findViewById<ProgressWebView>(ViewIds.activity_local_webview).loadUrl("file:///android_asset/web/theInternet.html")
        }
    }

    companion object {

        private val TYPE_CLOSE = 0

        private val TYPE_ASSET = 1

        fun getAssetType(): Int {
            return TYPE_ASSET
        }
    }
}
