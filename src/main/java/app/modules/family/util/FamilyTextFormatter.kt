package app.modules.family.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.beltetix.quyouchat.bean.TextLinkRule
import com.beltetix.quyouchat.media.LinkRouter
import com.mt.family.adapter.provider.BaseChatProvider

/**
 * Text of a family text message. The message carries its text as rules (see TextRuleUtils): the
 * text is the rules' k in order; rules with a uri_type are links (a mention opens the user).
 */
object FamilyTextFormatter {

    /**
     * The plain text of a message: the rules joined in order, or content when there are no rules.
     */
    @JvmStatic
    fun buildRuleText(content: String?, rules: List<TextLinkRule>?): String {
        if (rules.isNullOrEmpty()) {
            return content ?: ""
        }
        val builder = StringBuilder()
        rules.forEach { builder.append(it.k ?: "") }
        return builder.toString()
    }

    /**
     * Shows [text] in [textView] at [textSize] px, each link rule coloured (from_color in the
     * sender's own bubble, color otherwise) and clickable. [lineHeight] px is the least line
     * spacing.
     */
    @JvmStatic
    fun bindText(
        provider: BaseChatProvider,
        context: Context,
        isSend: Boolean,
        textView: TextView,
        text: String,
        rules: List<TextLinkRule>?,
        lineHeight: Int,
        textSize: Int
    ) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        val fontHeight = textView.paint.getFontMetricsInt(null)
        textView.setLineSpacing((lineHeight - fontHeight).coerceAtLeast(0).toFloat(), 1f)
        if (rules.isNullOrEmpty()) {
            textView.text = text
            return
        }
        val spannable = SpannableString(text)
        var offset = 0
        rules.forEach { rule ->
            val k = rule.k ?: ""
            val start = offset
            val end = (offset + k.length).coerceAtMost(text.length)
            offset = end
            if (start >= end || TextUtils.isEmpty(rule.uri_type)) {
                return@forEach
            }
            val colorText = if (isSend) rule.from_color else rule.color
            val color = try {
                Color.parseColor(colorText)
            } catch (e: Exception) {
                textView.currentTextColor
            }
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (rule.uri_type == "family_user_card" && !TextUtils.isEmpty(rule.uri_value)) {
                        LinkRouter.openUserInfo(context, rule.uri_value, null, null)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
