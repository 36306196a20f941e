/*
 * Lets the user pick family members to receive a gift, showing them on two ViewPager pages split
 * by the members' sex value, and returns the picks over EventBus. onCreate builds one
 * FamilyGiftChooseFragment per page and hands each the activity's own list, so loadGiftMembers
 * later fills those same lists and only has to notify the fragments. Selection state lives on each
 * FamilyUser's isSelect flag, which the page fragments and this activity both read and write. When
 * a fragment posts FamilyGiftChooseChangeEvent, the activity recomputes its select-all flag, icon
 * and confirm button. Confirm posts FamilyGiftChooseListEvent with every selected member and
 * closes the screen.
 */
package com.mt.family.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.bean.event.FamilyGiftChooseChangeEvent
import com.beltetix.quyouchat.bean.event.FamilyGiftChooseListEvent
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.net.api.ServerUrls
import com.mt.family.bean.FamilyUserListHttpResponse
import com.mt.family.fragment.FamilyGiftChooseFragment
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.tendcloud.dot.DotOnclickListener

import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through ARouter at this path; the caller supplies familyId as an extra, which initRouter
 * in onCreate injects.
 */
@Route(path = "/activity/family/giftChoose")
class FamilyChooseGiftActivity : BaseActivity() {

    /**
     * Sent as the gid parameter of the member-list request.
     */
    @Autowired(name = "familyId")
    @JvmField
    var familyId: String = ""

    /**
     * Registers this activity with EventBus so onRefreshText receives FamilyGiftChooseChangeEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Indicator tab labels, one per page, in the same order as the fragments: index 0 is the girl
     * page and index 1 is the boy page.
     */
    val titles: List<String> = arrayListOf("女神", "男神")

    /**
     * These lists are shared by reference with the fragments, so they must be filled in place and
     * never reassigned.
     */
    val boyUsers: MutableList<FamilyUser> = arrayListOf()
    val girlUsers: MutableList<FamilyUser> = arrayListOf()

    /**
     * Current ViewPager page (0 or 1), which decides which list the select-all button and
     * onRefreshText act on.
     */
    private var pageIndex = 0

    private lateinit var girlFragment: FamilyGiftChooseFragment

    private lateinit var boyFragment: FamilyGiftChooseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_family_choose_gift)
        initRouter()
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.family_gift_choose_title))
        findViewById<ImageView>(ViewIds.family_gift_choose_back).setOnClickListener(DotOnclickListener.getDotOnclickListener {
            finish()
        })
        // Both pages come from the same ARouter path and differ only in the list each is given.
        girlFragment = ARouter.getInstance().build("/fragment/family/giftChoose").navigation() as FamilyGiftChooseFragment
        girlFragment.setData(girlUsers)
        boyFragment = ARouter.getInstance().build("/fragment/family/giftChoose").navigation() as FamilyGiftChooseFragment
        boyFragment.setData(boyUsers)
        val fragments = arrayListOf<Fragment>()
        fragments.add(girlFragment)
        fragments.add(boyFragment)
        // The adapter keeps the girl fragment at position 0 and the boy fragment at position 1.
        findViewById<ViewPager>(ViewIds.family_gift_choose_vp).adapter =
            FamilyGiftPagerAdapter(
                fragments,
                supportFragmentManager
            )
        // A limit of 2 keeps both pages alive, so notifyAdapter and getSelectItems can be called
        // on either fragment while it is off screen.
        findViewById<ViewPager>(ViewIds.family_gift_choose_vp).offscreenPageLimit = 2
        findViewById<ViewPager>(ViewIds.family_gift_choose_vp).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Positions other than 0 and 1 change only pageIndex, since just two pages exist.
            override fun onPageSelected(position: Int) {
                pageIndex = position
                when (position) {
                    0 -> updateBottomTextForGirls()
                    1 -> updateBottomTextForBoys()
                }
            }

        })
        // Must run after the adapter is set, because ViewPagerHelper.bind links the indicator to
        // this pager.
        initIndicator()
        findViewById<ImageView>(ViewIds.family_gift_choose_bottom_choice).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                // Toggling writes the new flag to every user on the current page, overriding any
                // single picks; for example, 2 of 5 picked becomes all 5 picked on the first tap.
                if (pageIndex == 0) {
                    girlAllSelected = !girlAllSelected
                    for (item in girlUsers) {
                        item.isSelect = girlAllSelected
                    }
                    refreshChoiceIcon()
                    girlFragment.notifyAdapter()
                } else {
                    boyAllSelected = !boyAllSelected
                    for (item in boyUsers) {
                        item.isSelect = boyAllSelected
                    }
                    refreshChoiceIcon()
                    boyFragment.notifyAdapter()
                }
            }
        )
        // The button stays clickable after setOnClickListener until refreshConfirmButton first
        // runs, so the empty check below still stops an empty submission.
        findViewById<TextView>(ViewIds.family_gift_choose_bottom_confirm).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                val boyItems = boyFragment.getSelectItems()
                val girlItems = girlFragment.getSelectItems()
                val items = arrayListOf<FamilyUser>()
                // The posted list holds the boys' picks first, then the girls' picks.
                items.addAll(boyItems)
                items.addAll(girlItems)
                if (items.isEmpty()) {
                    ChatUtils.showToast("选择不能为空")
                    return@getDotOnclickListener
                }
                EventBus.getDefault().post(FamilyGiftChooseListEvent(items))
                finish()
            }
        )
        // Runs once per creation; the success handler appends to the lists without clearing them.
        loadGiftMembers()
    }

    private fun loadGiftMembers() {
        val map = ChatUtils.getAuthParams()
        // The auth parameter map gets the family id added as gid before the signed POST.
        map["gid"] = familyId
        SignedApi.post(ServerUrls.getApiUrl("/group/member/sendGiftMemberList"), map, object : JsonHttpResponseHandler(
            FamilyUserListHttpResponse::class.java
        ) {
            override fun onSuccess(httpBaseResponse: HttpBaseResponse) {
                super.onSuccess(httpBaseResponse)
                // Any result other than 1 is ignored, so both pages stay empty.
                if (httpBaseResponse.result == 1) {
                    val response = httpBaseResponse as FamilyUserListHttpResponse
                    // Members whose sex is not 1 go to the girl page.
                    if (null != response.data) {
                        val list = response.data!!
                        for (item in list) {
                            // sex 1 goes to the boys page, everything else to the girls page
                            if (item.sex == 1) {
                                boyUsers.add(item)
                            } else {
                                girlUsers.add(item)
                            }
                        }
                    }
                    // Both fragments are notified even when data was null, after which they show
                    // their empty lists.
                    girlFragment.notifyAdapter()
                    boyFragment.notifyAdapter()
                }
            }
        })
    }

    /**
     * Serves a fixed, prebuilt fragment list, so getItem returns the same instances that the
     * activity keeps in girlFragment and boyFragment.
     */
    class FamilyGiftPagerAdapter(
        private val fragments: List<Fragment>,
        fm: FragmentManager
    ) : androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Builds the tab strip: one underline indicator plus one title view per entry in titles.
     */
    private val navigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at the fixed 10dp lineWidth instead of the title width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.setLineHeight(ScreenUtil.dip2px(2f).toFloat())
            indicator.lineWidth = ScreenUtil.dip2px(10f).toFloat()
            indicator.roundRadius = ScreenUtil.dip2px(2f).toFloat()
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator =
                DecelerateInterpolator(2.0f)
            indicator.setColors(Color.parseColor("#333333"))
            return indicator
        }

        override fun getCount(): Int {
            return titles.size
        }

        // The first title gets a 20dp left margin and the second a 30dp one.
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // Title text is drawn with a stroke to look bold
            val view = object : ScaleTransitionPagerTitleView(context) {
                override fun onDraw(canvas: Canvas) {
                    paint.strokeWidth = 1.5f
                    paint.style = Paint.Style.FILL_AND_STROKE
                    super.onDraw(canvas)
                }
            }
            if (0 == index) {
                view.setMargins(intArrayOf(DimenUtils.dpToPx(20f), 0, 0, 0))
            } else {
                view.setMargins(intArrayOf(DimenUtils.dpToPx(30f), 0, 0, 0))
            }
            view.setPadding(0, 0, 0, 0)
            // The minimum scale is the 14dp-to-16dp ratio after pixel rounding; at density 3 that
            // is 42 / 48 = 0.875, so an unselected title shrinks to 14dp size.
            view.setMinScale(ScreenUtil.dip2px(14F).toFloat() / ScreenUtil.dip2px(16F).toFloat())
            view.text = titles[index]
            view.setTextSize(16f)
            view.setNormalColor(Color.parseColor("#666666"))
            view.setSelectedColor(Color.parseColor("#333333"))
            // Tapping a title switches the pager, which then reaches onPageSelected and the bound
            // indicator.
            view.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                findViewById<ViewPager>(ViewIds.family_gift_choose_vp).setCurrentItem(index)
            })
            return view
        }

    }

    /**
     * The indicator is set to page 0 by hand so it matches the pager's starting page before any
     * swipe.
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navigatorAdapter
        findViewById<MagicIndicator>(ViewIds.family_gift_choose_mag).navigator = commonNavigator
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(ViewIds.family_gift_choose_mag),
            findViewById(ViewIds.family_gift_choose_vp)
        )
        findViewById<MagicIndicator>(ViewIds.family_gift_choose_mag).onPageSelected(0)
    }

    /**
     * Select-all state is kept for each page separately, and the icon shows only the current
     * page's flag.
     */
    private var girlAllSelected = false
    private var boyAllSelected = false

    private fun updateBottomTextForBoys() {
        findViewById<TextView>(ViewIds.family_gift_choose_bottom_text).text = "所有男神"
        refreshChoiceIcon()
    }

    private fun updateBottomTextForGirls() {
        findViewById<TextView>(ViewIds.family_gift_choose_bottom_text).text = "所有女神"
        refreshChoiceIcon()
    }

    /**
     * Always ends by refreshing the confirm button, so every icon change also updates the count.
     */
    private fun refreshChoiceIcon() {
        if (pageIndex == 0) {
            findViewById<ImageView>(ViewIds.family_gift_choose_bottom_choice)
                .setImageResource(if (girlAllSelected) ResourceIds.icon_choice_yes else ResourceIds.icon_choice_no)
        } else if (pageIndex == 1) {
            findViewById<ImageView>(ViewIds.family_gift_choose_bottom_choice)
                .setImageResource(if (boyAllSelected) ResourceIds.icon_choice_yes else ResourceIds.icon_choice_no)
        }
        refreshConfirmButton()
    }

    /**
     * Counts selections across both pages, not just the visible one.
     */
    private fun refreshConfirmButton() {
        val allBoyItems = boyUsers.filter { t-> t.isSelect }
        val allGirlItems = girlUsers.filter { t->t.isSelect }
        // The button is clickable only when at least one member is picked, and its background
        // follows that state; for example, 2 boys and 1 girl give a label count of 3.
        findViewById<TextView>(ViewIds.family_gift_choose_bottom_confirm).isClickable =
            allBoyItems.isNotEmpty() || allGirlItems.isNotEmpty()
        findViewById<TextView>(ViewIds.family_gift_choose_bottom_confirm)
            .setBackgroundResource(if (findViewById<TextView>(ViewIds.family_gift_choose_bottom_confirm).isClickable) ResourceIds.shape_gift_choose_select else ResourceIds.shape_gift_choose_unselect)
        findViewById<TextView>(ViewIds.family_gift_choose_bottom_confirm).text =
            "完成(${allBoyItems.size + allGirlItems.size})"
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshText(event: FamilyGiftChooseChangeEvent) {
        if (pageIndex == 0) {
            // The flag is true only when every user on the page is selected: 3 of 3 gives true,
            // while 2 of 3 gives false. Only the current page is recomputed.
            girlAllSelected = girlFragment.getSelectItems().size == girlUsers.size
        } else if (pageIndex == 1) {
            boyAllSelected = boyFragment.getSelectItems().size == boyUsers.size
        }
        refreshChoiceIcon()
    }

}
