/*
 * Shows a centered, content-sized result dialog for a failed gold box attempt, whose only action
 * is a button that closes it.
 */
package app.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.ids.LayoutRes
import app.ids.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog

class GoldBoxFailDialog(context: Context) :
    BaseDialog(context) {
    init {
        // The button uses the same id as in the success dialog; clicking it only dismisses this
        // dialog.
        findViewById<TextView>(ViewIds.dialog_family_gold_box_result_btn).setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutRes(): Int{
        return LayoutRes.dialog_family_gold_box_result_failed_layout
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
}
