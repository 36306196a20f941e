/*
 * Base for this package's dialogs: subclasses supply a layout and window size, may override
 * gravity and animation, and the init block applies all of them to the window once at
 * construction.
 */
package com.beltetix.quyouchat.dialog3

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.beltetix.quyouchat.StyleRes

abstract class BaseDialog(context: Context, themes: Int = StyleRes.msDialogTheme): Dialog(context, themes) {

    /**
     * These getters run from the base constructor, before a subclass's own properties and init
     * blocks, so their overrides must return values that do not read subclass constructor state.
     */
    init {
        // Apply content, size, gravity and animation to the dialog window
        window?.setContentView(getLayoutRes())
        val params = window?.attributes
        params?.width = getDialogWidth()
        params?.height = getDialogHeight()
        window?.setGravity(getGravity())
        window?.attributes = params
        window?.setWindowAnimations(getAnimationStyle())
    }

    abstract fun getLayoutRes(): Int

    abstract fun getDialogWidth(): Int

    abstract fun getDialogHeight(): Int

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun getAnimationStyle(): Int {
        return StyleRes.ScaleDialogTheme
    }

}
