/*
 * Drives the home screen's six bottom tabs and the ViewPager behind them. The constructor finds
 * the views, fills the pager with one fragment per tab and selects the find tab, in that order,
 * because the later steps read the lists filled by the earlier ones. Taps reach onClick, which
 * calls a selectXxx method. Some of those first show a pending dialog, then call selectTab, which
 * recolors tabs, moves the pager and decides whether the first-charge animation shows.
 * tabChangeListener stores values in scrollState, and that state also decides whether selectTab
 * and onResume touch the animation and the pay state.
 */
package com.common.diff.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import app.find.recommend.MyBoyFragment
import app.find.recommend.MyGirlIncomeFragment
import com.airbnb.lottie.LottieAnimationView
import com.beltetix.quyouchat.ColorRes
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.event.EventCallback
import com.beltetix.quyouchat.event.ServiceLocator
import com.beltetix.quyouchat.event.pay.PayListener
import com.beltetix.quyouchat.event.pay.PayService
import com.beltetix.quyouchat.home.HomeFindFragment
import com.beltetix.quyouchat.home.activity.QycMainActivity
import com.beltetix.quyouchat.tabs.TabPagerAdapter
import com.beltetix.quyouchat.dialog.MainDialogHelper
import com.beltetix.quyouchat.login.view.ToBindPhoneDialog
import com.beltetix.quyouchat.main.tab.HomeLiveFragment
import com.beltetix.quyouchat.home.fragment.TabPagerFragment
import com.beltetix.quyouchat.app.HomeMsgFragment
import com.beltetix.quyouchat.onetap.OneTapAuthCallback
import com.beltetix.quyouchat.onetap.OneTapLoginHelper
import com.beltetix.quyouchat.square.fragment.HomeSquareFragment
import com.tendcloud.dot.DotOnclickListener

class HomePanelViewPagerV2(val activity: FragmentActivity) : View.OnClickListener, LifecycleObserver {

    private lateinit var firstChargeAnimView: LottieAnimationView
    private var viewPager: ViewPager? = null
    /**
     * Indexed by tab index, so the order must match BottomTab and tabContainers.
     */
    private val selectedIcons = arrayOf(
        DrawableResources.icon_tab_live_sel, DrawableResources.icon_tab_friend_sel, DrawableResources.icon_tab_square_sel,
        DrawableResources.icon_tab_messages_sel, DrawableResources.icon_tab_attention_sel, DrawableResources.icon_tab_my_sel
    )
    private val unselectedIcons = arrayOf(
        DrawableResources.icon_tab_live_not,
        DrawableResources.icon_tab_friend_not,
        DrawableResources.icon_tab_square_not,
        DrawableResources.icon_tab_messages_not,
        DrawableResources.icon_tab_attention_not,
        DrawableResources.icon_tab_my_not
    )
    /**
     * Filled in tab-index order, so position N is the page for the tab with index N.
     */
    private val fragments = ArrayList<TabPagerFragment>()
    private val tabContainers = ArrayList<ViewGroup>(TAB_COUNT)
    private val tabIcons = ArrayList<ImageView>(TAB_COUNT)
    private val tabTexts = ArrayList<TextView>(TAB_COUNT)
    /**
     * -1 means no tab is selected yet, so the first selectTab skips restoring a previous tab.
     */
    private var currentTab = -1
    /**
     * Holds the last value sent to tabChangeListener. It starts at 0, which equals
     * ViewPager.SCROLL_STATE_IDLE.
     */
    private var scrollState = 0

    // Hides the first-charge animation while the reported value is positive, except on the My tab.
    private val tabChangeListener = object : EventCallback<Int> {

        override fun onEvent(event: Int?) {
            // A null event throws here because of the !! operator.
            onPageSelected(event!!)
        }

        private fun onPageSelected(position: Int) {
            scrollState = position
            // While the My tab is current, the value is still stored but the animation is left as
            // selectTab set it.
            if (currentTab == MY_TAB.index) {
                return
            }
            // For example, 3 hides and cancels the animation, while 0 or a negative value shows
            // and plays it.
            if (position > 0) {
                hideFirstChargeAnim()
            } else {
                showFirstChargeAnim()
            }
        }
    }
    private val unselectedColor = Color.parseColor("#333333")
    private val selectedColor = activity.resources.getColor(ColorRes.main_color)

    /**
     * bindViews must run first, because setupViewPager needs viewPager and selectTab needs the tab
     * lists.
     */
    init {
        bindViews(activity)
        setupViewPager(activity)
        selectTab(FIND_TAB)
    }

    private fun hideFirstChargeAnim() {
        firstChargeAnimView.run {
            visibility = View.GONE
            cancelAnimation()
        }
    }

    private fun setupViewPager(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        fragments.apply {
            add(HomeLiveFragment.newInstance())
            add(HomeFindFragment.newInstance())
            add(HomeSquareFragment.newInstance())
            add(HomeMsgFragment.newInstance())
            add(com.beltetix.quyouchat.follow.HomeFragment.newInstance())
            // This setting picks which of two fragments fills the sixth page.
            if (AppConfig.getInstance().age == 2) {
                add(MyGirlIncomeFragment.newInstance())
            } else {
                add(MyBoyFragment.newInstance())
            }
        }
        // With a limit equal to the page count, the pager keeps every page alive instead of
        // recreating it on swipe.
        viewPager?.offscreenPageLimit = fragments.size
        val adapter = TabPagerAdapter(fragmentManager, fragments)
        viewPager?.adapter = adapter
    }

    private fun updateTabVisibility() {
        // If the keyword list is null, every tab keeps the visibility set in its layout.
        val keywords = AppConfig.getInstance().keywords ?: return

        // Each tab is shown only if the keywords contain its BottomTab label. Hiding a tab does
        // not remove its page from the pager.
        tabContainers[LIVE_TAB.index].visibility = if (keywords.contains(LIVE_TAB.label)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tabContainers[FIND_TAB.index].visibility = if (keywords.contains(FIND_TAB.label)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tabContainers[SQUARE_TAB.index].visibility = if (keywords.contains(SQUARE_TAB.label)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tabContainers[MSG_TAB.index].visibility = if (keywords.contains(MSG_TAB.label)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tabContainers[FOLLOW_TAB.index].visibility = if (keywords.contains(FOLLOW_TAB.label)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tabContainers[MY_TAB.index].visibility = if (keywords.contains(MY_TAB.label)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun bindViews(activity: FragmentActivity) {
        // Sets the lateinit field, which the animation helpers need before any use.
        firstChargeAnimView = activity.findViewById(ViewIds.home_page_first_charge_anim)
        viewPager = activity.findViewById(ViewIds.vp_tab_widget)

        // Each of the three lists is filled in BottomTab index order, from live to my.
        tabContainers.apply {
            add(activity.findViewById(ViewIds.home_bottom_live))
            add(activity.findViewById(ViewIds.home_bottom_find))
            add(activity.findViewById(ViewIds.home_bottom_square))
            add(activity.findViewById(ViewIds.home_bottom_msg))
            add(activity.findViewById(ViewIds.home_bottom_follow))
            add(activity.findViewById(ViewIds.home_bottom_my))
        }
        tabIcons.apply {
            add(activity.findViewById(ViewIds.home_bottom_live_img))
            add(activity.findViewById(ViewIds.home_bottom_find_img))
            add(activity.findViewById(ViewIds.home_bottom_square_img))
            add(activity.findViewById(ViewIds.home_bottom_msg_img))
            add(activity.findViewById(ViewIds.home_bottom_follow_img))
            add(activity.findViewById(ViewIds.home_bottom_my_img))
        }
        tabTexts.apply {
            add(activity.findViewById(ViewIds.home_bottom_live_text))
            add(activity.findViewById(ViewIds.home_bottom_find_text))
            add(activity.findViewById(ViewIds.home_bottom_square_text))
            add(activity.findViewById(ViewIds.home_bottom_msg_text))
            add(activity.findViewById(ViewIds.home_bottom_follow_text))
            add(activity.findViewById(ViewIds.home_bottom_my_text))
        }
        // Each tab listener wraps this object, so taps reach onClick with the tapped container.
        tabContainers[0].setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        tabContainers[1].setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        tabContainers[2].setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        tabContainers[3].setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        tabContainers[4].setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        tabContainers[5].setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        firstChargeAnimView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        // Runs only after tabContainers has all six entries, because it indexes them by tab.
        updateTabVisibility()
    }

    private fun scrollFragmentToTop(index: Int) {
        val tabPagerFragment = fragments[index]
        tabPagerFragment
            .scrollToTop()
    }

    private fun selectTab(tab: BottomTab) {
        val index = tab.index
        // BottomTab indices run from 0 to 5, so falling back to tab 0 only happens for an index of
        // 6 or more.
        val newIndex: Int = if (index < TAB_COUNT) {
            index
        } else {
            0
        }
        // Tapping the tab that is already current scrolls its page to the top without recoloring
        // anything.
        if (currentTab == newIndex) {
            scrollFragmentToTop(newIndex)
        } else {
            if (currentTab >= 0) {
                tabTexts[currentTab].setTextColor(unselectedColor)
                tabIcons[currentTab].setImageResource(unselectedIcons[currentTab])
            }
            tabTexts[newIndex].setTextColor(selectedColor)
            tabIcons[newIndex].setImageResource(selectedIcons[newIndex])
            currentTab = newIndex
            // Jumps straight to the page without a scroll animation.
            viewPager?.setCurrentItem(newIndex, false)
        }
        // The animation is updated only when scrollState is 0. For example, after the listener
        // stores 2, selecting a tab leaves the animation as it was.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (currentTab == MY_TAB.index) {
                hideFirstChargeAnim()
            } else {
                showFirstChargeAnim()
            }
        }
    }

    private fun showFirstChargeAnim() {
        firstChargeAnimView.run {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    private fun handleLoginPrompt() {
        // Shows the gift dialog once and then clears the flag. The cast requires the host to be a
        // QycMainActivity, otherwise it throws ClassCastException.
        if (MainDialogHelper.instance.giftDialogShown) {
            (activity as QycMainActivity).showGiftDialog()
            MainDialogHelper.instance.giftDialogShown = false
        }
    }

    /**
     * Reads page 1 of the list built in setupViewPager.
     */
    fun getFindFragment() = fragments[FIND_TAB.index] as HomeFindFragment?

    override fun onClick(view: View?) {
        // Matches the clicked view against the bound views. A tap on the first-charge animation
        // opens the first-recharge page instead of switching tabs.
        when (view) {
            tabContainers[LIVE_TAB.index] -> selectLiveTab()
            tabContainers[FIND_TAB.index] -> selectFindTab()
            tabContainers[SQUARE_TAB.index] -> selectSquareTab()
            tabContainers[MSG_TAB.index] -> selectMsgTab()
            tabContainers[FOLLOW_TAB.index] -> selectFollowTab()
            tabContainers[MY_TAB.index] -> selectMyTab()
            firstChargeAnimView -> LinkRouter.openFirstRecharge(activity)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Passes the same listener with false when the host pauses, pairing with the true passed
        // in onResume.
        ServiceLocator.getService(PayListener::class.java).onBalanceLoaded(tabChangeListener, false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        ServiceLocator.getService(PayListener::class.java).onBalanceLoaded(tabChangeListener, true)
        // Calls resetState only while scrollState is 0, the same condition selectTab uses.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            ServiceLocator.getService(PayService::class.java).resetState()
        }
    }

    fun refreshFindFragment() {
        getFindFragment()?.refreshTopPanel()
    }

    fun selectFindTab() = selectTab(FIND_TAB)

    fun selectFollowTab() = selectTab(FOLLOW_TAB)

    fun selectLiveTab() {
        // Any pending gift dialog is handled before the tab switches, and the same happens in
        // selectSquareTab.
        handleLoginPrompt()
        selectTab(LIVE_TAB)
    }

    fun selectMsgTab() = selectTab(MSG_TAB)

    fun selectMyTab() {
        // The flag is cleared only inside the auth callback, and only if the activity is not
        // finishing, so each tap before then starts another auth request.
        if (MainDialogHelper.instance.homeDialogShown) {
            OneTapLoginHelper(false).requestAuth(object : OneTapAuthCallback {
                override fun onAuthResult() {
                    // Skipping this when the activity is finishing avoids showing a dialog on a
                    // closing screen and keeps the flag set.
                    if (!activity.isFinishing()) {
                        ToBindPhoneDialog(activity).show()
                        MainDialogHelper.instance.homeDialogShown = false
                    }
                }

                override fun getHostActivity(): Activity = activity
            })
        }
        // Shows the recharge dialog once and then clears the flag, using the same host cast as
        // handleLoginPrompt.
        if (MainDialogHelper.instance.rechargeDialogShown) {
            (activity as QycMainActivity).showRechargeDialog()
            MainDialogHelper.instance.rechargeDialogShown = false
        }
        selectTab(MY_TAB)
    }

    fun selectSquareTab() {
        handleLoginPrompt()
        selectTab(SQUARE_TAB)
    }

    companion object {

        /**
         * Must equal the size of the icon arrays and the number of views bound for each tab list.
         */
        private const val TAB_COUNT = 6
        private val LIVE_TAB = BottomTab.BOTTOM_LIVE
        private val FIND_TAB = BottomTab.BOTTOM_FIND
        private val SQUARE_TAB = BottomTab.BOTTOM_SQUARE
        private val MSG_TAB = BottomTab.BOTTOM_MSG
        private val FOLLOW_TAB = BottomTab.BOTTOM_FOLLOW
        private val MY_TAB = BottomTab.BOTTOM_MY
    }
}
