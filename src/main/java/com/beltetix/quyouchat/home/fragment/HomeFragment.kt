/*
 * Hosts the home tabs in a ViewPager2 with a title indicator and a top bar of live, rank and
 * search buttons. Once the view is created lazily, initPager builds the tab titles and fragments,
 * and then initTopBar attaches the adapter over that same fragment list. Page changes from swiping
 * go through selectPage into setCurrentPage, which keeps currentIndex in step with the pager.
 * Top-bar clicks start a live check, open an H5 page or open user search.
 */
package com.beltetix.quyouchat.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.base.ui.view.BaseFragment
import com.beltetix.quyouchat.base.ui.view.BaseFragment2
import com.beltetix.quyouchat.live.state.LiveStartChecker
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.newlike.activity.QycSearchUserActivity
import com.tendcloud.dot.DotOnclickListener
import app.core.CoreServices
import java.lang.ref.WeakReference
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 首页Fragment
 */
open class HomeFragment : BaseFragment2(), OnClickListener {
    /**
     * Shared with PagerAdapter by reference, so it must be filled before initTopBar builds the
     * adapter.
     */
    private val fragments = ArrayList<BaseFragment>()
    private lateinit var pager: ViewPager2
    private lateinit var pagerAdapter: PagerAdapter
    /**
     * Starts at -1 so the first setCurrentPage(0, false) call passes the equality guard.
     */
    private var currentIndex = -1

    /**
     * Always adds the live tab. The entertainment tab is added only when the switch config enables
     * it, so the pager has one or two pages.
     */
    private fun initPager(view: View) {
        // titles is inherited and feeds the indicator set up below
        titles = ArrayList<String>()
        fragments.clear()
        titles.add("直播")
        pager = view.findViewById(ViewIds.home_content_viewpager2)
        fragments.add(LiveHomeFragment.newInstance())
        if (CoreServices.getCoreService().getSwitchConfig().isEntertainmentEnabled()) {
            titles.add("娱乐交友")
            fragments.add(LiveHomeFragment2.newInstance())
        }

        val indicator: MagicIndicator = view.findViewById(ViewIds.home_top_title_layout)
        // A swipe to page 1 calls setCurrentPage(1, true), which records the index. Asking the
        // pager for the page it already shows has no further effect.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectPage(position)
            }
        })
        initMagicIndicator2(pager, indicator, 0)
    }

    private fun initTopBar(parent: View) {
        val live = parent.findViewById<View>(ViewIds.home_top_live)
        val rank = parent.findViewById<View>(ViewIds.home_top_rank)
        val search = parent.findViewById<View>(ViewIds.home_top_search)
        // The live button is made visible only when age is 2; otherwise it keeps the visibility
        // set in the layout.
        if (AppConfig.getInstance().age == 2) {
            live.visibility = View.VISIBLE
        }
        live.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        rank.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        search.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        // Must run after initPager, which both assigns pager and fills fragments.
        pagerAdapter = PagerAdapter(activity, fragments)
        pager.orientation
        pager.adapter = pagerAdapter
        // This keeps up to two pages on each side alive, so both tabs stay created.
        pager.offscreenPageLimit = 2
    }

    private fun selectPage(currentIndex: Int) {
        setCurrentPage(currentIndex, true)
    }

    private fun setCurrentPage(current: Int, smoothScroll: Boolean) {
        // Skips redundant moves, including the callback re-entry after the pager has already
        // changed page itself.
        if (currentIndex == current) {
            return
        }
        pager.setCurrentItem(current, smoothScroll)
        currentIndex = current
    }

    override fun initImmersionBar() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(view!!.findViewById(ViewIds.view_placeholder))
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // The fast double-click check stops repeated taps from starting more than one live
            // check.
            ViewIds.home_top_live -> if (!DoubleUtils.isFastDoubleClick()) {
                LiveStartChecker.check(WeakReference(context))
            }

            ViewIds.home_top_rank -> LinkRouter.openH5Page(
                context,
                "",
                AppConfig.getInstance().birthday,
                false,
                true
            )

            ViewIds.home_top_search -> startActivity(Intent(context, QycSearchUserActivity::class.java))
        }
    }

    override fun onLazyCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.fragment_home_friends_layout, container, false)
    }

    /**
     * The order matters: initPager sets up pager and fragments, initTopBar attaches the adapter,
     * and then page 0 is shown without animation.
     */
    override fun onLazyViewCreated(view: View, savedInstanceState: Bundle?) {
        initPager(view)
        initTopBar(view)
        setCurrentPage(0, false)
    }

    companion object Factory {
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Returns the prebuilt fragment instances by position. activity!! throws if the fragment is
     * not attached when this is constructed.
     */
    class PagerAdapter(activity: FragmentActivity?, private val fragment: List<Fragment>) :
        FragmentStateAdapter(activity!!) {
        override fun createFragment(position: Int): Fragment {
            return fragment[position]
        }

        override fun getItemCount(): Int {
            return fragment.count()
        }
    }
}
