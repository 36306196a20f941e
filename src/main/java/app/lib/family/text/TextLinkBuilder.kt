package app.lib.family.text

import com.beltetix.quyouchat.bean.TextLinkRule
import com.mt.family.util.TextRuleUtils

/**
 * Builds the rule list of a family text message; the same work as [TextRuleUtils.buildRule].
 */
object TextLinkBuilder {

    @JvmStatic
    fun buildTextLinks(text: String, rules: List<TextLinkRule>?): List<TextLinkRule> =
        TextRuleUtils.buildRule(text, rules)
}
