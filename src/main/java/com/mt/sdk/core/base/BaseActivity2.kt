/*
 * Base activity that runs a fixed setup order in onCreate: preInit, then readIntent, which passes
 * getIntent() to onIntentReceived, then the content view from createContentView, then the status
 * bar, then initView, initData and afterInit. Subclasses override only the hooks they need. The
 * default content view inflates getLayoutId() from LayoutProvider.
 */
package com.mt.sdk.core.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

public abstract class BaseActivity2 : FragmentActivity(), LayoutProvider {
    private var registered: Boolean = false

    open fun preInit() {
    }

    open fun readIntent() {
        onIntentReceived(getIntent())
    }

    open fun onIntentReceived(intent: Intent) {
    }

    open fun createContentView(): View {
        return layoutInflater.inflate(getLayoutId(), null, false)
    }

    protected open fun initStatusBar() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
    }

    open fun initView() {
    }

    open fun initData() {
    }

    open fun afterInit() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preInit()
        readIntent()

        // The view is set before initView, so views can be looked up from initView on; preInit and
        // readIntent run before this and get no views.
        setContentView(createContentView())
        initStatusBar()

        initView()
        initData()
        afterInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (registered) {
            EventBus.getDefault().unregister(this)
        }
    }
}
