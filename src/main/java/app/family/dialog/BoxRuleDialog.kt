/*
 * Shows a full-width, content-height rule sheet at the bottom of the screen with the bottom slide
 * style; tapping the arrow image closes it.
 */
package app.family.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import app.family.ui.R
import com.beltetix.quyouchat.dialog3.BaseDialog

class BoxRuleDialog(context: Context) : BaseDialog(context) {

    override fun getLayoutRes() = R.layout.dialog_box_rule_layout
    override fun getAnimationStyle() = R.style.AnimBottom
    override fun getGravity() = Gravity.BOTTOM
    override fun getDialogWidth() = android.view.ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight() = android.view.ViewGroup.LayoutParams.WRAP_CONTENT


    init {
        findViewById<ImageView>(R.id.dialog_box_rule_arrow).setOnClickListener {
            dismiss()
        }
    }
}
