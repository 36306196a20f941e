/*
 * Message dialog with an optional title, tips text, a secondary "any" button and a confirm button.
 * Each optional piece is hidden when its text is null or blank. When the secondary button is
 * hidden, confirm is re-laid out to sit centered. Each button calls its listener if one is set and
 * then dismisses, and cancelable only controls whether tapping outside closes the dialog.
 */
package com.beltetix.quyouchat.dialog3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible

class TipsDialog(
    context: Context,
    private val title: String? = null,
    private val tips: String? = null,
    private val anyText: String? = "取消",
    val anyListener: View.OnClickListener? = null,
    private val confirmText: String? = "确定",
    val confirmListener: View.OnClickListener? = null,
    private val cancelable: Boolean = true
) : BaseDialog(context) {

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_universal_tips_layout
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        // Without a title, the title view is hidden and the tips view gets a 40dp top margin
        // instead; the cast requires the tips view's parent to be a LinearLayout.
        if (title.isNullOrBlank()) {
            findViewById<MediumTextView>(ViewIds.dialog_universal_title).run {
                setGone()
            }
            findViewById<MediumTextView>(ViewIds.dialog_universal_tips).run {
                val layoutParams = layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = DimenUtils.dpToPx(40f)
                this.layoutParams = layoutParams
            }
        } else {
            findViewById<MediumTextView>(ViewIds.dialog_universal_title).run {
                setVisible()
                text = title
            }
        }
        findViewById<MediumTextView>(ViewIds.dialog_universal_tips).apply {
            text = tips
        }
        if (anyText.isNullOrBlank()) {
            findViewById<MediumTextView>(ViewIds.dialog_universal_any).run {
                setGone()
            }
            findViewById<MediumTextView>(ViewIds.dialog_universal_confirm).run {

                // Confirm's parent must be a RelativeLayout. Dropping ALIGN_PARENT_END, centering
                // it and zeroing the end margin moves the only remaining button to the middle.
                layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
                    removeRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                    marginEnd = 0
                }
            }

        } else {
            findViewById<MediumTextView>(ViewIds.dialog_universal_any).run {
                text = anyText
                setOnClickListener(::onAnyClick)
                setVisible()
            }
        }
        // If anyText and confirmText are both blank, no button shows, and the dialog can then only
        // be closed by cancelling it.
        if (confirmText.isNullOrBlank()) {
            findViewById<MediumTextView>(ViewIds.dialog_universal_confirm).run {
                setGone()
            }
        } else {
            findViewById<MediumTextView>(ViewIds.dialog_universal_confirm).run {
                setVisible()
                text = confirmText
                setOnClickListener(::onConfirmClick)
            }
        }
        // Only outside taps are affected; back-key cancelling is left at the Dialog default.
        setCanceledOnTouchOutside(cancelable)
    }

    /**
     * The listener is optional; dismiss runs even when it is null.
     */
    private fun onAnyClick(view: View?) {
        anyListener?.onClick(view)
        dismiss()
    }


    private fun onConfirmClick(view: View?) {
        confirmListener?.onClick(view)
        dismiss()
    }

}
