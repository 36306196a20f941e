/*
 * Builds a two-page home screen: a row of pill-shaped tab TextViews created in code above a
 * ViewPager2 whose pages come from baseFragmentList. initData must run first, because it fills
 * titles and fragments, then builds the tabs and pager, then selects index 1. Tab clicks, page
 * swipes and a matching activity result all go through setCurrentTab, which restyles the tabs and
 * moves the pager. selectedTabIndex stops the loop where setCurrentItem fires onPageSelected,
 * which calls setCurrentTab again and returns at once. titles and tabsTextView are lateinit, so
 * setCurrentTab must not run before initData.
 */
package com.beltetix.quyouchat.home.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.view.BaseFragment
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.tendcloud.dot.DotOnclickListener
import java.lang.ref.WeakReference

class LiveHomeFragment2 : com.beltetix.quyouchat.base.ui.view.BaseFragment() {

    private var viewPager: ViewPager2? = null
    private lateinit var tabsTextView: MutableList<TextView>
    private var tabAdapter: TabPagerAdapter? = null
    private lateinit var titles: MutableList<String>
    /**
     * Pages for the adapter; index i matches titles[i] and the tab whose tag is i.
     */
    private val baseFragmentList = ArrayList<BaseFragment>()
    /**
     * -1 means no tab is selected, so the first setCurrentTab call is never skipped by the
     * equality check.
     */
    private var selectedTabIndex = -1

    companion object Factory {
        fun newInstance(): LiveHomeFragment2 {
            val args = Bundle()
            val fragment = LiveHomeFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getFragmentLayoutId(): Int = LayoutRes.fragment_live_home

    override fun onResume() {
        super.onResume()
    }

    /**
     * The list is cleared and the selection reset so that calling this again does not duplicate
     * pages or skip the next selection. The create argument is not the page index: position 0 gets
     * 1 and position 1 gets 0.
     */
    private fun setupFragmentsAndTitles(mainActivity: View) {
        titles = ArrayList()
        titles.add("收藏")
        titles.add("推荐")
        viewPager = mainActivity.findViewById(ViewIds.home_content_viewpager)
        baseFragmentList.clear()
        selectedTabIndex = -1
        baseFragmentList.add(VoiceChildFragment.create(1))
        baseFragmentList.add(VoiceChildFragment.create(0))
    }

    override fun initData(mainActivity: View) {
        setupFragmentsAndTitles(mainActivity)
        setupTabsAndPager(mainActivity)
        // Opens on the second page without animation.
        setCurrentTab(1, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Switch to the second page when the request 10003 returns successfully
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            setCurrentTab(1, true)
        }
    }

    override fun scrollToTop() {
        // Skips the -1 state before any selection and any index past the list.
        if(selectedTabIndex in 0 until baseFragmentList.size) {
            (baseFragmentList[selectedTabIndex] as BaseFragment).scrollToTop()
        }
    }

    private fun setupTabsAndPager(mainActivity: View) {
        val mContext = WeakReference<Context>(activity)
        val tabLayout = mainActivity.findViewById<LinearLayout>(ViewIds.home_content_tabs)

        tabsTextView = ArrayList()
        for ((i, title) in titles.withIndex()) {
            val textView: TextView = TextView(context)
            textView.text = title
            textView.setTextColor(Color.parseColor("#999999"))
            // Each tab is 50x24 dp; the first has a 14 dp left margin and the others 12 dp.
            val layoutParams = LinearLayout.LayoutParams(DensityUtil.dp2px(50f), DensityUtil.dp2px(24f))
            if (i == 0) {
                layoutParams.leftMargin = DensityUtil.dp2px(14f)
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(12f)
            }
            layoutParams.gravity = Gravity.CENTER
            textView.textSize = 13f
            textView.layoutParams = layoutParams
            // The index is stored as the tag so onTabClick can recover which tab was pressed.
            textView.tag = i
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(DrawableResources.shape_rect_corners_50_f3f4f5)
            textView.setOnClickListener(DotOnclickListener.getDotOnclickListener(::onTabClick))
            tabsTextView.add(textView)
            tabLayout!!.addView(textView)
        }
        // The adapter reads baseFragmentList live, so the list must be filled first, as initData
        // does.
        tabAdapter = TabPagerAdapter(activity)
        viewPager!!.adapter = tabAdapter
        // Swipes come back through setCurrentTab so the tab styling follows the page.
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setCurrentTab(position, true)
            }
        })
    }

    private fun onTabClick(view: View) {
        // A view with no tag yields null and the click is ignored.
        val pos = view.tag as Int?
        pos?.run { selectTab(this) }
    }

    private fun selectTab(pos: Int) {
        setCurrentTab(pos, true)
    }

    /**
     * Every tab is reset to grey and the chosen one is then highlighted. For example, with index 1
     * selected, a tap on tab 0 greys both tabs, highlights tab 0, stores 0, and then scrolls; the
     * resulting onPageSelected(0) returns at the equality check. currentTab must be a valid tab
     * index, or indexing tabsTextView throws.
     */
    private fun setCurrentTab(currentTab: Int, smooth: Boolean) {
        if (selectedTabIndex == currentTab) {
            return
        }
        tabsTextView.forEach {
            it.setTextColor(Color.parseColor("#999999"))
            it.setBackgroundResource(DrawableResources.shape_rect_corners_50_f3f4f5)
        }
        tabsTextView[currentTab].setTextColor(Color.parseColor("#FC5C9C"))
        tabsTextView[currentTab].setBackgroundResource(DrawableResources.shape_rect_corners_50_fdf3f5)
        selectedTabIndex = currentTab
        viewPager!!.setCurrentItem(currentTab, smooth)

    }

    /**
     * Returns the instances held in baseFragmentList, not new ones, and the item count follows
     * that list's size.
     */
    inner class TabPagerAdapter(fa: FragmentActivity?) : FragmentStateAdapter(fa!!) {
        override fun getItemCount(): Int {
            return baseFragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return baseFragmentList[position]
        }
    }

}
