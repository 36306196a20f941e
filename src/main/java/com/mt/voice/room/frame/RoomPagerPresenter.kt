/*
 * Hosts a voice room in a three-page vertical pager whose middle page is the main room layout and
 * whose outer pages are cache layouts. onEnter finds the pager, fills the page list, builds the
 * adapter (which attaches itself as adapter and page listener) and opens page 1. The page
 * transformer and onPageSelected share currentPage and lastPage. When the user settles on an outer
 * page, gestures are forbidden and the control's listener gets onModeChanged. When the scroll goes
 * idle the pager jumps back to page 1, which re-enables gestures.
 */
package com.mt.voice.room.frame

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.ui.ids.ViewIds

import com.mt.voice.room.BaseRoomController
import com.mt.voice.room.contract.Control
import com.mt.voice.room.main.MainLayout
import com.mt.voice.room.widget.RoomVerticalViewPager

/**
 * 房间页垂直滑动
 */
class RoomPagerPresenter(rootView: View, control: Control) : BaseRoomController(rootView, control),
    ForbiddenHandListener {

    /**
     * Null until onEnter finds it, so setForbiddenHand and every pager call before then do
     * nothing.
     */
    private var viewPager: RoomVerticalViewPager? = null
    /**
     * Created in onEnter; refreshMainLayout does nothing before that.
     */
    private var mainLayout: MainLayout? = null
    /**
     * Filled in onEnter as cache, main, cache; the adapter copies it when constructed, so it must
     * be complete first.
     */
    private val pageViews = ArrayList<View>()
    /**
     * Page of the last settle the transformer saw. -1 means none yet; it fails the range check, so
     * the first settle on page 1 is only recorded and triggers no callback.
     */
    private var lastPage = -1 // 上一页
    private var currentPage = 1 // 默认选择1

    override fun setForbiddenHand(isForbidden: Boolean) {
        viewPager?.setForbiddenHand(isForbidden)
    }

    fun refreshMainLayout() {
        mainLayout?.releaseContent()
    }

    /**
     * Constructing an instance is enough, because init wires it into viewPager; onEnter therefore
     * discards the reference.
     */
    inner class RoomPageAdapter(views: ArrayList<View>?) : PagerAdapter(), ViewPager.OnPageChangeListener {
        private val views = ArrayList<View>()

        init {
            // views must not be null; the !! throws otherwise.
            this.views.addAll(views!!)
            viewPager?.setOnPageChangeListener(this)
            viewPager?.adapter = this
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        /**
         * Read by the page transformer to pick which page's settle counts.
         */
        override fun onPageSelected(position: Int) {
            currentPage = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Every finished scroll snaps back to page 1 without animation. The resulting
            // selection runs the transformer again with currentPage 1, which lifts the gesture
            // ban.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // 首页
                viewPager?.setCurrentItem(1, false)
            }
        }

        override fun getCount(): Int {
            return views.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            // A view can still be attached from an earlier call, and adding a child that has a
            // parent throws, so it is removed first.
            if (view.parent != null) {
                val parent = view.parent as ViewGroup
                parent.removeView(view)
            }
            // The page transformer matches pages by this id against currentPage, so the id must
            // equal the position.
            view.id = position
            container.addView(view)
            return view
        }

        /**
         * Views are left in place; if a page is instantiated again, instantiateItem detaches it
         * first.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    override fun onEnter() {
        control.frame = this
        viewPager = rootView.findViewById(ViewIds.vertical_view_pager_voice_room)
        viewPager?.isEnabled = false
        // A limit of 2 from page 1 keeps both outer pages and the main page attached at once.
        viewPager?.offscreenPageLimit = 2
        viewPager?.setPageTransformer(false) { page, offset ->
            // 停在新页面时：离开中间页则禁止手势并回调，回到中间页则恢复手势
            if ((page as ViewGroup).id == currentPage) {
                // Only the selected page counts as a change, and only when it is fully at rest
                // (offset 0) on a page different from the last settle.
                if (offset == 0f && currentPage != lastPage) {
                    if (lastPage >= 0 && lastPage < pageViews.size) {
                        if (currentPage != 1) {
                            viewPager?.setForbiddenHand(true)
                            // Passes true for a step down the list or a wrap from 2 to 0. For
                            // example, 1→2 gives 2-1 = 1, true; 1→0 gives -1, false; 2→0 meets the
                            // second clause, true.
                            control.listener?.onModeChanged(currentPage - lastPage == 1 || lastPage == 2 && currentPage == 0)
                        } else {
                            viewPager?.setForbiddenHand(false)
                        }
                    }
                    lastPage = currentPage
                }
            }
        }
        // This order fixes the ids as 0 cache, 1 main and 2 cache; control.activity must be
        // non-null here.
        pageViews.add(VerticalCacheLayout(control.activity!!))
        mainLayout = MainLayout(control.activity!!, control)
        pageViews.add(mainLayout!!)
        pageViews.add(VerticalCacheLayout(control.activity!!))
        RoomPageAdapter(pageViews)
        // Starts on the main page; because lastPage is -1, the transformer records 1 without
        // calling back.
        viewPager?.setCurrentItem(1, false)
    }

    override fun reset() {}

    override fun onExit() {}
}
