package com.mt.family.util

import com.beltetix.quyouchat.bean.TextLinkRule

/**
 * Turns a chat text and its link rules (mentions, each with an inclusive [start, end]) into the
 * rule list a family text message carries: the whole text in order, the link rules as given and
 * every stretch between them as a plain rule (no uri_type).
 */
object TextRuleUtils {

    @JvmStatic
    fun buildRule(text: String, rules: List<TextLinkRule>?): List<TextLinkRule> {
        val result = mutableListOf<TextLinkRule>()
        var cursor = 0
        val links = (rules ?: emptyList())
            .filter { it.start >= 0 && it.end >= it.start && it.end < text.length }
            .sortedBy { it.start }
        for (link in links) {
            // A rule that overlaps the previous one is dropped.
            if (link.start < cursor) continue
            if (link.start > cursor) {
                result.add(plainRule(text, cursor, link.start - 1))
            }
            result.add(link)
            cursor = link.end + 1
        }
        if (cursor < text.length) {
            result.add(plainRule(text, cursor, text.length - 1))
        }
        return result
    }

    private fun plainRule(text: String, start: Int, end: Int): TextLinkRule {
        return TextLinkRule().apply {
            k = text.substring(start, end + 1)
            this.start = start
            this.end = end
        }
    }
}
