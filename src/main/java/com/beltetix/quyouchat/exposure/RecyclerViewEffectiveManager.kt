/*
 * Keeps one Watcher per registered VisibleRangeListener in a map. The Watcher is added as a scroll
 * listener on that listener's RecyclerView and removed on unregister. Each report reads the first
 * and last visible positions and passes them on only when both are valid.
 */
package com.beltetix.quyouchat.exposure

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Reports the visible range of registered lists: once after the first layout and each time
 * scrolling comes to rest (an "effective" exposure, not every scrolled pixel).
 */
class RecyclerViewEffectiveManager private constructor() {

    private val watchers: MutableMap<VisibleRangeListener, Watcher> = HashMap()

    fun register(listener: VisibleRangeListener) {
        // A listener already in the map is ignored, so registering twice adds no second scroll
        // listener and no second report.
        if (watchers.containsKey(listener)) return
        val recyclerView = listener.getRecyclerView()
        val watcher = Watcher(listener, recyclerView)
        watchers[listener] = watcher
        recyclerView.addOnScrollListener(watcher)
        // Posted so the first report runs after the pending layout, once visible positions are
        // known.
        recyclerView.post { watcher.report() }
    }

    fun unregister(listener: VisibleRangeListener) {
        val watcher = watchers.remove(listener) ?: return
        watcher.recyclerView.removeOnScrollListener(watcher)
    }

    private class Watcher(val listener: VisibleRangeListener, val recyclerView: RecyclerView) :
        RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) report()
        }

        fun report() {
            // With no layout manager nothing is reported, and with one that is neither linear nor
            // staggered, first and last stay -1.
            val lm = recyclerView.layoutManager ?: return
            var first = -1
            var last = -1
            when (lm) {
                is LinearLayoutManager -> {
                    first = lm.findFirstVisibleItemPosition()
                    last = lm.findLastVisibleItemPosition()
                }
                is StaggeredGridLayoutManager -> {
                    val firsts = lm.findFirstVisibleItemPositions(null)
                    val lasts = lm.findLastVisibleItemPositions(null)
                    // Spans with no visible item give -1, so they are filtered out before taking
                    // the minimum. For example, firsts [-1, 4] and lasts [7, -1] report 4..7.
                    first = firsts.filter { it >= 0 }.minOrNull() ?: -1
                    last = lasts.maxOrNull() ?: -1
                }
            }
            // An empty list yields -1 and is skipped.
            if (first < 0 || last < 0) return
            listener.onVisibleRangeChanged(first, last)
        }
    }

    companion object {
        @JvmStatic
        val lazyInstance: RecyclerViewEffectiveManager by lazy { RecyclerViewEffectiveManager() }
    }
}
