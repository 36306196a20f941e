/*
 * Shows two invite lists as swipeable pages in a ViewPager, with two tab labels above them and an
 * indicator line underneath. onCreate reads the indicator's width and sets each page's width to
 * half the screen before init() attaches the pager. The scroll callback depends on both values to
 * place the line. selectTab restyles the labels and moves the pager. A page change made by swiping
 * calls selectTab back, so tab taps and swipes stay in step.
 */
package com.mt.family.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import app.ids.LayoutRes
import app.ids.ViewIds

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.mt.family.fragment.FamilyInviteFragment
import com.tendcloud.dot.DotOnclickListener

@Route(path = "/activity/family/invite")
class FamilyInviteActivity:BaseActivity() {
    /**
     * Width of one tab slot in pixels, set to half the screen width in onCreate; it starts at 0
     * until then.
     */
    private var pageWidth = 0
    /**
     * Width of the indicator line, taken from its layout params so the line can be centred within
     * a tab slot.
     */
    private var indicatorWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_family_invite)
        findViewById<ImageView>(ViewIds.family_invite_back).setOnClickListener(DotOnclickListener.getDotOnclickListener { finish() })
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.family_invite_title))

        // This is read before init() adds the scroll listener, because that listener uses it on
        // every scroll.
        indicatorWidth = (findViewById<View>(ViewIds.family_invite_magicIndicator_line).layoutParams
                as LinearLayout.LayoutParams).width
        pageWidth = (ScreenMetrics.screenWidth / 2).toInt()
        init()
        selectTab(0)
        findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_chat).setOnClickListener(DotOnclickListener.getDotOnclickListener { selectTab(0) })
        findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_close).setOnClickListener(DotOnclickListener.getDotOnclickListener { selectTab(1) })
    }

    private fun init() {
        val fragments = mutableListOf<FamilyInviteFragment>()
        // Page 0 is built with type 0 and page 1 with type 1. This order must match the tab
        // indices that selectTab uses.
        fragments.add(ARouter.getInstance().build("/fragment/family/invite").withInt("type",0).navigation() as FamilyInviteFragment)
        fragments.add(ARouter.getInstance().build("/fragment/family/invite").withInt("type",1).navigation() as FamilyInviteFragment)
        findViewById<ViewPager>(ViewIds.family_invite_vp).adapter = FamilyInvitePagerAdapter(fragments,supportFragmentManager)

        findViewById<ViewPager>(ViewIds.family_invite_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Keep the indicator line centred under the current tab while following the scroll offset
                val params = findViewById<View>(ViewIds.family_invite_magicIndicator_line).layoutParams as LinearLayout.LayoutParams
                // For example, with pageWidth 540 and indicatorWidth 40, the base margin is 270 -
                // 20 = 250. Halfway from page 0 to page 1 (offset 0.5) it becomes 250 + 270 = 520.
                // At page 1 it becomes 790. The halvings use integer division.
                params.leftMargin = (pageWidth / 2 - indicatorWidth / 2 + position * pageWidth + pageWidth * positionOffset).toInt()
                findViewById<View>(ViewIds.family_invite_magicIndicator_line).layoutParams = params
            }

            // This keeps the tab styling in step when the user swipes rather than taps.
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * The selected label gets 16sp text in the darker grey, and the other label gets 14sp in the
     * lighter grey. An index other than 0 or 1 leaves the labels unchanged but is still passed to
     * the pager.
     */
    fun selectTab(index: Int) {
        when (index) {
            0->{
                with(findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_chat)) {
                    val color = Color.parseColor("#333333")
                    this.setTextColor(color)
                }
                with(findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_close)) {
                    val color = Color.parseColor("#666666")
                    this.setTextColor(color)
                }
                findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_chat).textSize = 16f
                findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_close).textSize = 14f
            }
            1->{
                with(findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_close)) {
                    val color = Color.parseColor("#333333")
                    this.setTextColor(color)
                }
                with(findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_chat)) {
                    val color = Color.parseColor("#666666")
                    this.setTextColor(color)
                }
                findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_close).textSize = 16f
                findViewById<TextView>(ViewIds.family_invite_magicIndicator_container_chat).textSize = 14f
            }
        }
        // This moves the pager with animation. The indicator line is repositioned through
        // onPageScrolled, not here.
        findViewById<ViewPager>(ViewIds.family_invite_vp).setCurrentItem(index, true)
    }

    /**
     * The adapter serves the prepared fragment list by position. The page count is the list size,
     * which is two here.
     */
    class FamilyInvitePagerAdapter(private val fragments: MutableList<FamilyInviteFragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }
}
