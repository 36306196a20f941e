/*
 * Single-line text input dialog. The field is capped at maxLength characters, a counter shows
 * current length over the cap, and the confirm button takes the main-colored background once any
 * text is present. Confirm passes the text to onEditText and dismisses, but only when the text is
 * not blank.
 */
package com.beltetix.quyouchat.dialog3

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.my.view.MediumTextView

class EditDialog(
    context: Context,
    private val title: String? = null,
    val hint: String? = null,
    val maxLength: Int = 20,
    private val confirmContent: String = "确定",
    val onEditText: (String) -> Unit
) : BaseDialog(context) {

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_universal_edit_layout
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        findViewById<MediumTextView>(ViewIds.dialog_universal_title).text = title
        findViewById<EditText>(ViewIds.dialog_universal_edit).run {
            // LengthFilter truncates typed or pasted input beyond maxLength, so with the default
            // of 20 the counter never goes past 20/20.
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s == null) {
                        // A null sequence is treated as empty: the counter reads 0/maxLength and
                        // confirm gets the grey background.
                        this@EditDialog.findViewById<TextView>(ViewIds.dialog_universal_edit_num).setText("0/${maxLength}")
                        updateConfirmBackground(false)
                    } else {
                        this@EditDialog.findViewById<TextView>(ViewIds.dialog_universal_edit_num).setText("${s.length}/${maxLength}")
                        // The active look only needs non-empty text, so whitespace such as "  "
                        // shows 2/20 and the main background, yet onConfirmClick still ignores it
                        // because it checks isNotBlank.
                        updateConfirmBackground(s.isNotEmpty() && s.isNotEmpty())
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
        hint?.apply {
            findViewById<EditText>(ViewIds.dialog_universal_edit).hint = this
        }

        // Sets the starting grey look, since the watcher only fires on later text changes.
        updateConfirmBackground(false)



        findViewById<MediumTextView>(ViewIds.dialog_universal_confirm).apply {
            text = confirmContent
            setOnClickListener(::onConfirmClick)
        }
    }

    private fun onConfirmClick(view: View?) {
        findViewById<EditText>(ViewIds.dialog_universal_edit).text.toString().apply {
            // Blank input leaves the dialog open and does not call onEditText.
            if (isNotBlank()) {
                onEditText(this)
                dismiss()
            }

        }
    }

    private fun updateConfirmBackground(enable: Boolean) {
        if (enable) {
            findViewById<MediumTextView>(ViewIds.dialog_universal_confirm).setBackgroundResource(DrawableResources.shape_rect_corners_50_main)
        } else {
            findViewById<MediumTextView>(ViewIds.dialog_universal_confirm).setBackgroundResource(DrawableResources.shape_rect_corners_50_d8d8d8)
        }
    }


}
