/*
 * Dialog that frames a caller-supplied view under an optional title, with the same optional
 * secondary and confirm buttons as the tips dialog. A blank text hides its button, and a missing
 * secondary button centers confirm. Each click calls its listener if set and then dismisses.
 * createView builds a simple title-and-text view to pass in as content.
 */
package com.beltetix.quyouchat.dialog3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible

class ViewDialog(
    context: Context,
    private val title: String? = null,
    private val contentView: View? = null,
    private val anyText: String? = "取消",
    val anyListener: View.OnClickListener? = null,
    private val confirmText: String? = "确定",
    val confirmListener: View.OnClickListener? = null
) : BaseDialog(context) {

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_universal_view_layout
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        if (title.isNullOrBlank()) {
            findViewById<MediumTextView>(ViewIds.dialog_universal_title).run {
                setGone()
            }
        } else {
            findViewById<MediumTextView>(ViewIds.dialog_universal_title).run {
                setVisible()

                text = title
            }
        }
        // A null contentView leaves the FrameLayout placeholder empty. A view that already has a
        // parent makes addView throw, so each dialog needs a fresh view, for example from
        // createView.
        contentView?.apply {
            this@ViewDialog.findViewById<FrameLayout>(ViewIds.dialog_universal_view).addView(this)
        }

        if (anyText.isNullOrBlank()) {
            findViewById<MediumTextView>(ViewIds.dialog_universal_any).run {
                setGone()
            }
            // As in the tips dialog, confirm's parent must be a RelativeLayout for this cast; the
            // end alignment and margin are replaced by centering.
            findViewById<MediumTextView>(ViewIds.dialog_universal_confirm).run {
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
        // With both button texts blank, no button is shown and the dialog closes only by being
        // cancelled.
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
    }

    /**
     * dismiss always follows, whether or not a listener was given.
     */
    private fun onAnyClick(view: View?) {
        anyListener?.onClick(view)
        dismiss()
    }


    private fun onConfirmClick(view: View?) {
        confirmListener?.onClick(view)
        dismiss()
    }

    companion object {
        fun createView(context: Context, title: String, content: String): View {
            // Inflated with a null parent, so the root's layout_ attributes from XML are not
            // applied; the view gets its params when addView places it in the FrameLayout.
            val view = LayoutInflater.from(context).inflate(LayoutRes.dialog_tips_content_layout, null)
            view.findViewById<TextView>(ViewIds.dialog_tips_content_title).text = title
            view.findViewById<TextView>(ViewIds.dialog_tips_content_content).text = content
            return view
        }
    }

}
