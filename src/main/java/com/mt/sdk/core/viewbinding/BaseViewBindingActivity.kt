/*
 * Base activity whose content comes from a ViewBinding. createContentView inflates the binding,
 * stores it and returns its root, and is final, so the 0 from getLayoutId is never inflated.
 */
package com.mt.sdk.core.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.mt.sdk.core.base.BaseActivity2
import kotlin.properties.Delegates

public abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity2() {
    /**
     * Reading this before createContentView runs in onCreate, for example in preInit or
     * readIntent, throws IllegalStateException.
     */
    protected var mViewBinding: VB by Delegates.notNull()

    /** The same binding, under the name some screens read it by. */
    protected val viewBinding: VB get() = mViewBinding

    protected abstract fun inflateViewBinding(): VB

    final override fun createContentView(): View {
        this.mViewBinding = inflateViewBinding()
        return this.mViewBinding.getRoot()
    }

    final override fun getLayoutId(): Int {
        return 0
    }
}
