/*
 * Shows one drawable resource in a full-width, centered plain Dialog that closes when the image or
 * the area outside it is tapped. Unlike the BaseDialog subclasses, it sets its own content view
 * and its own window size, gravity and animation.
 */
package com.beltetix.quyouchat.base.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds

class ImageDialog(context: Context, private val imageRes: Int) :
    Dialog(context, StyleRes.msDialogTheme) {

    init {
        setContentView(LayoutRes.dialog_normal_image_layout)
        findViewById<ImageView>(ViewIds.dialog_normal_image).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(ViewIds.dialog_normal_image).setImageResource(imageRes)

        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.CENTER)
        // Writing the attributes back to the window is what applies the changed width and height.
        window?.attributes = params
        window?.setWindowAnimations(StyleRes.ScaleDialogTheme)
        setCanceledOnTouchOutside(true)
    }
}
