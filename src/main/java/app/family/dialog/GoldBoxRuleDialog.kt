/*
 * Shows the gold box rules in a full-width bottom sheet that slides in with the bottom animation
 * style and displays a web page; tapping the title arrow closes it.
 */
package app.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import app.ids.LayoutRes
import app.ids.StyleRes
import app.ids.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.util.DimenUtils

class GoldBoxRuleDialog(context: Context) :
    BaseDialog(context) {

    init {
        findViewById<ImageView>(ViewIds.dialog_gold_box_rule_title_arrow).setOnClickListener {
            dismiss()
        }

        // The page is requested once, when the dialog is constructed.
        findViewById<WebView>(ViewIds.dialog_gold_box_rule_webview).loadUrl(
            "http://rules.example/?p=8789"
        )
    }

    override fun getLayoutRes(): Int{
        return LayoutRes.dialog_gold_box_rule_layout
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getAnimationStyle(): Int = StyleRes.AnimBottom

    /**
     * Fixed height in dp, converted to pixels for the device density.
     */
    override fun getDialogHeight() = DimenUtils.dpToPx(503F)

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT
}
