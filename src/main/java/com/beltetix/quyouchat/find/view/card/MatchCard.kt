/*
 * Drives the match card on the find page by wiring the video, audio, meet and family entries, then
 * fetching top-icon data. That data's counts and ranges fill the entry labels, and its images fill
 * the banner once. The fetched numbers stay in fields, so onResume can either refetch when free
 * chances exist or reroll the "people playing" text from the cached ranges. onPause stops the
 * banner scroll that onResume starts, and refreshRedBags mirrors task completion into the red-bag
 * badges.
 */
package com.beltetix.quyouchat.find.view.card

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.analytics2.FamilyEvents
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.bean.HomeTopIconHttpResponse
import com.beltetix.quyouchat.find.view.BannerImageView
import com.beltetix.quyouchat.l0.live.LiveStreamManager
import com.beltetix.quyouchat.l0.live.MissionDialogHelper
import com.beltetix.quyouchat.meet.activity.FateMeetActivity
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.newuser.view.RedBagTipsView
import com.beltetix.quyouchat.task.TaskManager
import com.beltetix.quyouchat.util.gone
import com.beltetix.quyouchat.util.visible
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import app.core.CoreServices
import java.lang.ref.WeakReference
import java.util.Random

class MatchCard(view: ViewGroup) : BaseCard(view) {
    /**
     * Property lookups like this run after BaseCard's constructor has added the inflated layout to
     * view, so the ids resolve.
     */
    private val bannerView: BannerImageView = view.findViewById(ViewIds.home_find_match_video_banner)
    /**
     * These stay zero until the first successful fetch; onResume reads them to choose between
     * refetching and rerolling text.
     */
    private var freeVideoNum = 0
    private var maxVideoNum = 0
    private var minVideoNum = 0
    private var fadeMeetMaxNum = 0
    private var fadeMeetMinNum = 0
    private val videoRedBagView: RedBagTipsView = view.findViewById(ViewIds.home_find_match_video_redbag_layout)

    private val audioRedBagView: RedBagTipsView = view.findViewById(ViewIds.home_find_match_audio_redbag_layout)

    /**
     * Nullable because the inflated layout may lack the meet entry; assigned in init.
     */
    private val meetLayout: View?
    private val videoText: TextView
    private val audioText: TextView
    private val meetText: TextView?

    /**
     * 横幅图片只设置一次
     */
    private var imgLoaded = false

    /**
     * Picks a whole number from min up to max minus one, e.g. min 100, max 150 gives 100..149; max
     * must exceed min, since Random.nextInt rejects a range of zero or less.
     */
    private fun buildRandomText(min: Int, max: Int): String {
        val range = max - min
        val random = Random()
        val randomNum = random.nextInt(range) + min
        return "${randomNum}人在玩"
    }

    private fun showBannerImages(imageList: List<String>) {
        bannerView.setImgs(imageList)
    }

    private fun onVideoClick(rootView: ViewGroup, v: View) {
        // Age value 1 routes through the mission dialog with true for video; any other value opens
        // the camera directly.
        if (AppConfig.getInstance().getAge() == 1) {
            MissionDialogHelper.checkFeatureAndOpen(WeakReference(rootView.context), true)
        } else {
            LiveStreamManager.getInstance().openCamera()
        }
    }

    /**
     * Same routing as the video entry, but passes false to the mission dialog.
     */
    private fun onAudioClick(rootView: ViewGroup, v: View) {
        if (AppConfig.getInstance().getAge() == 1) {
            MissionDialogHelper.checkFeatureAndOpen(WeakReference(rootView.context), false)
        } else {
            LiveStreamManager.getInstance().openCamera()
        }
    }

    private fun onMeetClick(rootView: ViewGroup,v: View){
        val intent = Intent(rootView.context, FateMeetActivity::class.java)
        rootView.context.startActivity(intent)
    }

    /**
     * Opens family navigation and reports two events keyed by gender as a string; the second tags
     * the find page as the source.
     */
    private fun onFamilyClick(v: View) {
        CoreServices.getCoreService().familyNavigator().openFamily()
        FamilyEvents.reportHomeFamilyPlazaClick(AppConfig.getInstance().gender.toString())
        FamilyEvents.reportFamilyPlazaEnter("" + AppConfig.getInstance().gender, "发现页")
    }

    override fun getLayoutId(): Int {
        // Runs from BaseCard's constructor before this class's fields exist, so it reads only
        // AppConfig, not instance state.
        return if (AppConfig.getInstance().age == 1) {
            LayoutRes.fragment_home_find_match_boy_layout
        } else {
            LayoutRes.fragment_home_find_match_girl_layout
        }
    }


    private fun loadTopIcons() {
        SignedApi.postDefault(
            //发现页顶部的文字和图片
            ServerUrls.getApiUrl("/v1-1/match/homepageTopIconData"),
            object : JsonHttpResponseHandler(HomeTopIconHttpResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // Only result 1 updates state; other results leave the cached numbers and
                    // labels untouched.
                    if (response.result == 1) {
                        val iconData =
                            (response as HomeTopIconHttpResponse).data
                        freeVideoNum = iconData.free_video_num
                        maxVideoNum = iconData.video_max_num
                        minVideoNum = iconData.video_min_num
                        fadeMeetMaxNum = iconData.fadeMeet_max_num
                        fadeMeetMinNum = iconData.fadeMeet_min_num
                        // A non-zero free count puts the same free-chance text on both entries;
                        // otherwise each entry gets its own rolled count, so the two can differ.
                        if (iconData.free_video_num != 0) {
                            videoText.text = "${freeVideoNum}次免费机会"
                            audioText.text = "${freeVideoNum}次免费机会"
                        } else {
                            videoText.text = buildRandomText(minVideoNum, maxVideoNum)
                            audioText.text = buildRandomText(minVideoNum, maxVideoNum)
                        }
                        meetText?.text = buildRandomText(fadeMeetMinNum, fadeMeetMaxNum)
                        // Banner images are applied on the first successful fetch only, so later
                        // refetches from onResume do not reset the banner.
                        if (!imgLoaded) {
                            val imgs = iconData.getImg()
                            showBannerImages(imgs)
                            imgLoaded = true
                        }
                    }
                }
            })
    }

    override fun onResume() {
        refreshRedBags()
        bannerView.startAutoScroll()
        // 有免费次数时重新请求，否则用已有区间重新生成人数文案
        if (freeVideoNum != 0) {
            loadTopIcons()
            return
        }
        // A non-zero max means a fetch has stored the range; before that the labels keep their
        // layout text.
        if (maxVideoNum != 0) {
            videoText.text = buildRandomText(minVideoNum, maxVideoNum)
            audioText.text = buildRandomText(minVideoNum, maxVideoNum)
        }
        if (fadeMeetMinNum != 0 && fadeMeetMaxNum != 0) {
            meetText?.text = buildRandomText(fadeMeetMinNum, fadeMeetMaxNum)
        }
    }

    override fun onPause() {
        bannerView.stopAutoScroll()
    }

    override fun refreshRedBags() {
        // Each badge is shown when its task flag is set and hidden otherwise, so repeated calls
        // with unchanged flags give the same result.
        if (TaskManager.instance.firstTaskDone) {
            videoRedBagView.visibility = View.VISIBLE
        } else {
            videoRedBagView.visibility = View.GONE
        }
        if (TaskManager.instance.secondTaskDone) {
            audioRedBagView.visibility = View.VISIBLE
        } else {
            audioRedBagView.visibility = View.GONE
        }
    }

    init {
        view.visibility = View.VISIBLE
        view.findViewById<ViewGroup>(ViewIds.home_find_match_video_layout).setOnClickListener { v -> onVideoClick(view, v) }
        view.findViewById<ViewGroup>(ViewIds.home_find_match_audio_layout)
            .setOnClickListener { v -> onAudioClick(view, v) }
        meetLayout = view.findViewById(ViewIds.home_find_match_meet_layout)
        if (meetLayout != null) {
            meetLayout.setOnClickListener { v -> onMeetClick(view, v) }
        }
        // With the feature off the entry is hidden and gets no click listener.
        val familyLayoutView = view.findViewById<View>(ViewIds.home_find_match_family_layout)
        if (CoreServices.getCoreService().familyConfig().isFamilyEnabled()) {
            familyLayoutView.visible()
            familyLayoutView.setOnClickListener { v -> onFamilyClick(v) }
        } else {
            familyLayoutView.gone()
        }
        videoText = view.findViewById(ViewIds.home_find_match_video_tv)
        audioText = view.findViewById(ViewIds.home_find_match_audio_tv)
        meetText = view.findViewById(ViewIds.home_find_match_meet_tv)
        // The fetch starts last, after the label fields are assigned, because its callback writes
        // to them.
        loadTopIcons()
    }
}
