/*
 * Shows a bottom-anchored, full-width sheet with two text options. A tap on either option goes to
 * the matching caller-supplied listener, and then the sheet closes. BaseDialog reads the layout,
 * gravity and size from the four overrides.
 */
package com.beltetix.quyouchat.live.activity.kefu

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.dialog3.BaseDialog

class CameraPhotoDialog(context: Context,camearListener: View.OnClickListener,photoListener: View.OnClickListener ) : BaseDialog(context) {
    val cameraListener=camearListener
    val photoListener=photoListener
     /**
      * Each handler runs the caller's listener first, passing the tapped view, and only then
      * dismisses, so the listener still sees an open dialog.
      */
     init {
        findViewById<TextView>(R.id.dialog_kefu_bottom_camera).setOnClickListener{
            cameraListener.onClick(it)
            dismiss()
        }
         findViewById<TextView>(R.id.dialog_kefu_bottom_photos).setOnClickListener{
             photoListener.onClick(it)
             dismiss()
         }


    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_kefu_bottom_layout
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogHeight(): Int {
      return  ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
         return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
