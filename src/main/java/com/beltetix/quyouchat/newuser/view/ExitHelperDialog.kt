/*
 * Shows a centered popup that invites the user to open a chat instead of leaving the current
 * activity. The constructor fills the views from the avatar, nickname, age and message count it is
 * given, and reports that the prompt popped up. The go button reports a click, opens a chat with
 * uid and closes the popup. A back press closes the popup, and it also finishes the activity when
 * it comes within 800 ms of the last recorded time.
 */
package com.beltetix.quyouchat.newuser.view

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.analytics2.ExitEvents
import com.beltetix.quyouchat.chat.span.ChatHelper
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.netease.nim.uikit.common.ui.imageview.CircleImageView

class ExitHelperDialog(
    context: Activity,
    val uid: String,
    private val appface: String,
    private val nickname: String,
    private val age: Int,
    private val sno: Int
) : Dialog(context, StyleRes.msDialogTheme) {
    /**
     * The activity is kept so the popup can open the chat from it and finish it.
     */
    val activity: Activity
    private var lastBackPressTime: Long = 0

    init {
        activity = context
        // The popup event is reported when the dialog is built, not when it is shown.
        ExitEvents.reportExitPromptPopup()
        window?.setContentView(LayoutRes.dialog_exit_helper)
        // The window attributes are read, changed to wrap content and then assigned back, so the
        // window takes on the new size.
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.CENTER)
        window?.attributes = attributes
        GlideImageLoader.loadImageWithoutPlaceholder(
            findViewById<CircleImageView>(ViewIds.dialog_exit_helper_head),
            appface
        )
        (findViewById(ViewIds.dialog_exit_helper_nickname) as TextView).text = nickname
        (findViewById(ViewIds.dialog_exit_helper_age) as TextView).text = "${age}岁"
        // sno is the count written into the prompt text.
        val builder = StringBuilder()
            .append("小姐姐新发了")
            .append(sno)
            .append("条消息，不去看看吗?")
        (findViewById(ViewIds.dialog_exit_helper_msg) as TextView).text = builder.toString()
        (findViewById(ViewIds.dialog_exit_helper_goto) as MediumTextView).setOnClickListener {
            onGotoClick(
                it
            )
        }
        // The timer starts when the dialog is built. So if it is built at t=1000 and back is
        // pressed at t=1500, the gap of 500 is under 800 and the activity finishes.
        lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * Reports the click with uid before it opens the chat, then dismisses the popup.
     */
    private fun onGotoClick(view: View?) {
        ExitEvents.reportExitPromptClick(uid)
        ChatHelper.startChattingSimple(activity, uid, null)
        dismiss()
    }

    // A second back press within 800 ms also finishes the activity
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < 800) {
            dismiss()
            activity.finish()
        } else {
            // At 800 ms or more, the back press only dismisses the popup and restarts the timer.
            // For example, built at 1000 and pressed at 2000 gives a gap of 1000, so only the
            // popup closes.
            dismiss()
            lastBackPressTime = System.currentTimeMillis()
        }
    }
}
