package com.beltetix.quyouchat.room.view.marquee

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One-line text that scrolls sideways without end once started, for a text wider than the view.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        setHorizontallyScrolling(true)
    }

    fun setContent(content: String?) {
        text = content ?: ""
    }

    /** Starts scrolling; a marquee runs only while the view is selected. */
    fun start() {
        isSelected = true
    }

    override fun isFocused(): Boolean = isSelected || super.isFocused()
}
