/*
 * Shows a full-screen popup menu for the message home screen with a settings item and read and
 * clear items whose handlers the caller supplies. Tapping any part of the popup outside those
 * items dismisses it.
 */
package com.beltetix.quyouchat.chat.popup

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.settings.activity.QycPnSettingsActivity

class HomeMsgSettingPopup(context: Context, unReadListener: View.OnClickListener, clearChatListener: View.OnClickListener) : PopupWindow() {

    init {
        val inflater = LayoutInflater.from(context)

        val contentView = inflater.inflate(LayoutRes.popupwindow_home_msg_setting, null)
        animationStyle = 0
        setContentView(contentView)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable, so the popup takes key input and the back key can close it.
        isFocusable = true
        isClippingEnabled = false
        contentView.setOnClickListener { dismissPopup(it) }
        contentView.findViewById<View>(ViewIds.popupwindow_home_msg_setting)
            .setOnClickListener { openSettings(context, it) }
        // The caller's read and clear listeners are attached as given, so unlike the settings item
        // they do not dismiss the popup; the caller must call dismiss itself.
        contentView.findViewById<View>(ViewIds.popupwindow_home_msg_read).setOnClickListener(unReadListener)
        contentView.findViewById<View>(ViewIds.popupwindow_home_msg_clear).setOnClickListener(clearChatListener)
    }

    private fun dismissPopup(it: View?) {
        dismiss()
    }

    private fun openSettings(mContext: Context, it: View?) {
        mContext.startActivity(Intent(mContext, QycPnSettingsActivity::class.java))
        dismiss()
    }
}
