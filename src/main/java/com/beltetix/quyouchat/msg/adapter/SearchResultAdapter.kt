/*
 * Binds search results, each showing an avatar and a display name made from the nickname plus the
 * remark in parentheses. When a non-blank keyword occurs in that name, its first match is coloured
 * with the main colour.
 */
package com.beltetix.quyouchat.msg.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.ColorRes
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.SearchResult
import com.beltetix.quyouchat.util2.GlideImageLoader

class SearchResultAdapter(list: MutableList<SearchResult>) :
    BaseQuickAdapter<SearchResult, BaseViewHolder>(
        LayoutRes.item_home_msg_search_result,
        list
    ) {

    /**
     * Read during each bind; changing it does not rebind rows already on screen.
     */
    private var keyword: String? = null

    override fun convert(helper: BaseViewHolder, item: SearchResult) {
        val headIv = helper.getView<ImageView>(ViewIds.item_home_msg_search_head)
        GlideImageLoader.loadImageWithoutPlaceholder(headIv, item.appface)
        val nickName = item.nickname
        val friendNick = item.remarkNickName
        // Example: nickname "Amy" and remark "Bo" give "Amy(Bo)", while a blank or null remark
        // gives just "Amy".
        var compNick: String =
            if (friendNick == null || friendNick.isNullOrBlank()) "$nickName" else "$nickName($friendNick)"
        keyword?.run {
            if (!isBlank()) {
                // indexOf is case-sensitive and finds only the first match, so for "Amy(Bo)" with
                // the keyword "Bo", start is 4 and the span covers 4 to 6.
                val start = compNick.indexOf(this)
                if (start != -1) {
                    val spannableString = SpannableStringBuilder(compNick)
                    val colorSpan = ForegroundColorSpan(
                        mContext.resources.getColor(
                            ColorRes.main_color
                        )
                    )
                    spannableString.setSpan(
                        colorSpan,
                        start,
                        start + this.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    helper.setText(ViewIds.item_home_msg_search_nickname, spannableString)
                    // Returning early keeps the plain setText below from overwriting the coloured
                    // text.
                    return
                }
            }
        }
        // Reached when the keyword is null, blank or not found.
        helper.setText(ViewIds.item_home_msg_search_nickname, compNick)
    }

    /**
     * Only stores the value; the caller must refresh the list for visible rows to pick it up.
     */
    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }
}
