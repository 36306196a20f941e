/*
 * Sets up a home screen with two swipeable tabs, a dynamic feed and a video feed, plus a search
 * button and a publish button. After the view is lazily created, onLazyViewCreated wires the
 * buttons, builds the pager and selects tab 0. Page swipes report a visit event for the tab and
 * pass through setCurrentPage, which keeps currentIndex in step with the visible tab. scrollToTop
 * uses currentIndex to forward the request to the child fragment shown on screen.
 */
package com.beltetix.quyouchat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.analytics2.PageEvents
import com.beltetix.quyouchat.base.ui.view.BaseFragment2
import com.beltetix.quyouchat.home.HomeVideoShowFragment
import com.beltetix.quyouchat.home.NewLikeHallFragment
import com.beltetix.quyouchat.home.fragment.TabPagerFragment
import com.beltetix.quyouchat.newlike.activity.QycSearchUserActivity
import com.beltetix.quyouchat.tabs.TabPagerAdapter
import com.beltetix.quyouchat.util3.SweetCirclePublisher
import com.tendcloud.dot.DotOnclickListener
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.MagicIndicator

open class HomeFragment : BaseFragment2 {
    private var rootView: View? = null
    /**
     * Each child fragment's position here is its tab index, so it must stay in the same order as
     * titles and the page positions handled in onPageSelected.
     */
    private val fragments: ArrayList<TabPagerFragment> = ArrayList()
    /**
     * Starts at -1 so that the first setCurrentPage(0) call is not skipped by the equality guard.
     */
    private var currentIndex: Int = -1

    constructor()


    private fun initViewPager() {
        // Titles are added in the same order as fragments, so the feed is tab 0 and the video feed
        // is tab 1.
        titles = ArrayList()
        titles.add("动态")
        titles.add("视频")
        fragments.add(
            NewLikeHallFragment.newInstance()
        )
        fragments.add(
            HomeVideoShowFragment.newInstance()
        )

        requireView().findViewById<ViewPager>(ViewIds.home_content_viewpager)
            .adapter = TabPagerAdapter(childFragmentManager, fragments)
        requireView().findViewById<ViewPager>(ViewIds.home_content_viewpager).offscreenPageLimit = 0
        initMagicIndicator(requireView().findViewById<ViewPager>(ViewIds.home_content_viewpager), requireView().findViewById<MagicIndicator>(ViewIds.home_top_title_layout), 0)

        requireView().findViewById<ViewPager>(ViewIds.home_content_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }
            // Position 0 reports a dynamic-feed visit and position 1 a video visit; setCurrentPage
            // then records the position so scrollToTop targets the visible tab.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> PageEvents.reportDiscoverDynamicVisit()
                    1 -> PageEvents.reportDiscoverVideoVisit()
                }
                setCurrentPage(position)
            }
        })
    }

    /**
     * Both click handlers are wrapped by DotOnclickListener before being set on the views.
     */
    private fun initTopButtons() {
        requireView().findViewById<ImageView>(ViewIds.home_top_search).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                    openSearch(it)
            }
        )
        requireView().findViewById<TextView>(ViewIds.home_top_public).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                openPublicPage(it)
            }
        )

    }
    private fun openSearch(view: View) {
        val intent = Intent(
            context,
            QycSearchUserActivity::class.java
        )
        startActivity(intent)
    }

    private fun openPublicPage(view: View) {
        // Hands the host activity to SweetCirclePublisher to start publishing.
        SweetCirclePublisher.startPublish(activity)
    }

    /**
     * Ignores repeated requests for the page already recorded; for example, the first call with 0
     * passes because currentIndex is -1 and leaves it at 0.
     */
    private fun setCurrentPage(page: Int) {
        if (currentIndex == page) {
            return
        }
        requireView().findViewById<ViewPager>(ViewIds.home_content_viewpager).setCurrentItem(page)
        currentIndex = page
    }

    /**
     * The placeholder view is registered as the title bar and the status bar uses dark text; view
     * may be null if this runs before the view exists.
     */
    override fun initStatusBar() {
        val statusBarConfig = ImmersionBar.with(this)
        statusBarConfig.titleBar(view?.findViewById<View>(ViewIds.view_placeholder))
        statusBarConfig.statusBarDarkFont(true)
        statusBarConfig.init()
    }

    override fun onLazyCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(LayoutRes.fragment_home_space, container, false)
    }

    /**
     * Order matters: initViewPager must set the adapter before setCurrentPage(0) moves the pager,
     * and both need requireView, so they run only after the view exists.
     */
    override fun onLazyViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        rootView = view
        initTopButtons()
        initViewPager()
        setCurrentPage(0)
    }

    /**
     * Depends on currentIndex having been set by setCurrentPage, which first happens in
     * onLazyViewCreated.
     */
    override fun scrollToTop() {
        super.scrollToTop()
        fragments[currentIndex].scrollToTop()
    }

    companion object {
        /**
         * Returns a new fragment on each call.
         */
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
