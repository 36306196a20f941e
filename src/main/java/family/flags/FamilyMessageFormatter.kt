package family.flags

import app.modules.family.util.FamilyTextFormatter
import com.beltetix.quyouchat.bean.TextLinkRule

/**
 * The plain text of a family text message, as sent to the server's message check and pin.
 */
object FamilyMessageFormatter {

    @JvmStatic
    fun format(content: String?, rules: List<TextLinkRule>?): String =
        FamilyTextFormatter.buildRuleText(content, rules)
}
