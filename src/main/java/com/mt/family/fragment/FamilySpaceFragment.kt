/*
 * Hosts the family plaza. The header shows the user's family card or a create entry, one banner,
 * and a horizontal list of recommended voice rooms. Below it, a ViewPager of three ranking tabs
 * sits inside a HeaderViewPager. initData finds the views, builds the tab pages and subscribes to
 * three LiveData streams of FamilySpaceViewModel. onResume then asks the view model to reload all
 * three, and each observer redraws its own section. Page changes tell the HeaderViewPager which
 * child list is scrolling, so the header can scroll away and stick correctly.
 */
package com.mt.family.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.CoreServices
import com.alibaba.android.arouter.launcher.ARouter
import com.beltetix.quyouchat.base.ui.view.BaseFragment
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPager
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPagerHelper
import com.beltetix.quyouchat.bean.Banner
import com.beltetix.quyouchat.bean.Family
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.util.obtainViewModel
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.R
import com.mt.family.adapter.FamilySpaceVoiceAdapter
import com.cts.ihttp.bean.family.VoiceRoomRecommend
import family.viewmodel.FamilySpaceViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import java.lang.ref.WeakReference

/**
 * Family plaza: my family (or a create entry when I have none), the banner, the families' voice
 * rooms and the family lists, one tab per ranking (FamilyChildFragment type 100 hot, 101 week,
 * 102 total) under a sticky header.
 */
class FamilySpaceFragment : BaseFragment() {

    /**
     * Because it is lazy, obtainViewModel runs once, on first use inside initData's observe calls,
     * and that same view model serves onResume afterwards.
     */
    private val viewModel by lazy { obtainViewModel(FamilySpaceViewModel::class.java) }

    private lateinit var headerViewPager: HeaderViewPager
    private lateinit var viewPager: ViewPager
    private lateinit var myFamilyView: View
    private lateinit var createView: View
    private lateinit var bannerView: ImageView
    private lateinit var voiceLayout: View
    private lateinit var voiceList: RecyclerView
    /**
     * This list is handed by reference to voiceAdapter, and the click handler indexes into it. It
     * must be changed in place, not reassigned, or the adapter would keep showing the old list.
     */
    private val voiceRooms = mutableListOf<VoiceRoomRecommend>()
    private lateinit var voiceAdapter: FamilySpaceVoiceAdapter
    private val pages = mutableListOf<Fragment>()

    override fun getFragmentLayoutId(): Int = R.layout.family_fragment_family_space

    override fun initData(view: View) {
        // Missing arguments, or a missing key, mean no back button. newInstance is what puts the
        // key in.
        val showBack = arguments?.getBoolean(KEY_SHOW_BACK, false) ?: false
        val backView = view.findViewById<View>(R.id.family_space_back)
        if (showBack) {
            backView.setVisible()
            backView.setOnClickListener { activity?.finish() }
        } else {
            backView.setGone()
        }
        view.findViewById<TextView>(R.id.family_space_title).text = "家族广场"
        createView = view.findViewById(R.id.family_space_create)
        // Tapping the create entry only asks the family service to refreshFamily; this fragment
        // opens nothing itself.
        createView.setOnClickListener {
            CoreServices.getCoreService().getFamilyService().refreshFamily()
        }
        myFamilyView = view.findViewById(R.id.family_space_my_family)
        bannerView = view.findViewById(R.id.family_space_banner)
        voiceLayout = view.findViewById(R.id.family_space_voice_layout)
        voiceList = view.findViewById(R.id.family_space_voice_list)
        voiceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        voiceAdapter = FamilySpaceVoiceAdapter(voiceRooms)
        voiceAdapter.setOnItemClickListener { _, _, position ->
            val room = voiceRooms[position]
            // A null roomid is passed on as an empty string instead of the join being skipped.
            CoreServices.getCoreService().getVoiceRoomService().joinRoom(room.roomid ?: "")
        }
        voiceList.adapter = voiceAdapter

        headerViewPager = view.findViewById(R.id.family_space_headerpage)
        viewPager = view.findViewById(R.id.family_space_viewpager)
        initPages(view.findViewById(R.id.family_space_indicator))

        // The observers use the fragment as their lifecycle owner, so updates are delivered only
        // while it is at least started.
        viewModel.familyData.observe(this) { showMyFamily(it) }
        viewModel.bannersData.observe(this) { showBanners(it) }
        viewModel.voiceRoomsData.observe(this) { rooms ->
            voiceRooms.clear()
            // A null list is treated as empty, which hides the whole voice section below.
            voiceRooms.addAll(rooms ?: emptyList())
            voiceAdapter.notifyDataSetChanged()
            if (voiceRooms.isEmpty()) voiceLayout.setGone() else voiceLayout.setVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        // My family and the lists may change on other screens (create, join, quit).
        viewModel.loadMyFamily()
        viewModel.loadBanners()
        viewModel.loadVoiceList()
    }

    private fun initPages(indicator: MagicIndicator) {
        // Cleared first, so that calling this again doesn't append a second set of three pages.
        pages.clear()
        // For each type, the ARouter route is tried first. If navigation returns null or something
        // that isn't a Fragment, a FamilyChildFragment is built directly with the same "type"
        // argument, so every tab always gets a page.
        TAB_TYPES.forEach { type ->
            val fragment = ARouter.getInstance().build("/fragment/family/child")
                .withInt("type", type)
                .navigation() as? Fragment ?: FamilyChildFragment().apply {
                    arguments = Bundle().apply { putInt("type", type) }
                }
            pages.add(fragment)
        }
        // The adapter is built on childFragmentManager, so the pages are nested in this fragment.
        // getItem returns the prebuilt instances from pages rather than creating new ones.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
        }
        // Setting the limit to the page count keeps all three tabs loaded while the user swipes,
        // instead of destroying and recreating them.
        viewPager.offscreenPageLimit = pages.size
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setScrollable(position)
            }
        })
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Titles come from TAB_TITLES while pages come from TAB_TYPES. Both arrays hold three
            // entries and must stay the same length, or a title tap would select a page index that
            // doesn't exist.
            override fun getCount(): Int = TAB_TITLES.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ColorTransitionPagerTitleView(context)
                title.text = TAB_TITLES[index]
                title.normalColor = Color.parseColor("#999999")
                title.selectedColor = Color.parseColor("#333333")
                // A title tap moves the pager. ViewPagerHelper.bind below keeps the indicator
                // following swipes as well.
                title.setOnClickListener { viewPager.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val line = LinePagerIndicator(context)
                line.setColors(Color.parseColor("#FC5C9C"))
                return line
            }
        }
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, viewPager)
        // The first page gets no onPageSelected callback, so its scroll container is set by hand
        // here.
        setScrollable(0)
    }

    private fun setScrollable(position: Int) {
        val page = pages.getOrNull(position)
        // A page that doesn't implement HeaderScrollListener leaves the previously set container
        // in place.
        if (page is HeaderViewPagerHelper.HeaderScrollListener) {
            headerViewPager.setCurrentScrollableContainer(page)
        }
    }

    /**
     * With a family: its card, a tap opens its chat. Without one (null, or no gid): the create
     * entry.
     */
    private fun showMyFamily(family: Family?) {
        // Both views are toggled on every call, so a change from having a family to having none,
        // or back, never leaves a stale card showing.
        if (family == null || family.gid.isNullOrEmpty()) {
            myFamilyView.setGone()
            createView.setVisible()
            return
        }
        createView.setGone()
        myFamilyView.setVisible()
        // The family service both formats the prestige value and opens the chat, using the gid and
        // tid of the family bound in this call.
        val service = CoreServices.getCoreService().getFamilyService()
        GlideImageLoader.loadImage(myFamilyView.findViewById(R.id.family_space_my_family_header), family.appface)
        GlideImageLoader.loadImage(myFamilyView.findViewById(R.id.family_space_my_family_vip), family.level_img)
        myFamilyView.findViewById<TextView>(R.id.family_space_my_family_name).text = family.name
        myFamilyView.findViewById<TextView>(R.id.family_space_my_family_members).text = "${family.num}人"
        myFamilyView.findViewById<TextView>(R.id.family_space_my_family_prestige).text =
            "声望 ${service.formatPrestige(family.prestige)}"
        // The join button and the whole card do the same thing: each opens the family chat.
        myFamilyView.findViewById<View>(R.id.family_space_my_family_join).setOnClickListener {
            service.openFamilyChat(family.gid, family.tid)
        }
        myFamilyView.setOnClickListener { service.openFamilyChat(family.gid, family.tid) }
    }

    /**
     * The first banner is shown; a tap follows its link. No banners hide the view.
     */
    private fun showBanners(banners: List<Banner>?) {
        // Only the first banner is used; any others in the list are ignored. A null or empty list
        // hides the view.
        val banner = banners?.firstOrNull()
        if (banner == null) {
            bannerView.setGone()
            return
        }
        bannerView.setVisible()
        GlideImageLoader.loadImage(bannerView, banner.imgUrl)
        bannerView.setOnClickListener {
            // The context is wrapped in a WeakReference before it goes to LinkRouter, and the
            // banner's own type selects how the tap is handled.
            LinkRouter.handleBannerClick(WeakReference(it.context), banner, banner.type)
        }
    }

    companion object {
        private const val KEY_SHOW_BACK = "showBack"
        /**
         * Index i here pairs with TAB_TITLES[i]: type 100 is the first tab, 101 the second and 102
         * the third.
         */
        private val TAB_TYPES = intArrayOf(100, 101, 102)
        private val TAB_TITLES = arrayOf("热门", "周榜", "总榜")

        /**
         * @param showBack true when the plaza is a screen of its own (FamilySpaceActivity) and
         * shows a back button.
         */
        @JvmStatic
        fun newInstance(showBack: Boolean): FamilySpaceFragment {
            // Use this instead of the bare constructor, so that the back-button flag is in the
            // arguments before initData reads them.
            val fragment = FamilySpaceFragment()
            fragment.arguments = Bundle().apply { putBoolean(KEY_SHOW_BACK, showBack) }
            return fragment
        }
    }
}
