/*
 * Shows a room's weekly contribution ranking, loaded through VoiceRoomViewModel and shown in a
 * RecyclerView with a summary of the current user's own rank. getRankList is called from afterInit
 * and again on pull-to-refresh, and the observers set up in initData feed the results back. A
 * successful result replaces the adapter's data, and an error shows a toast; both stop the refresh
 * spinner. The multi-type adapter chooses a highlighted or a plain row layout from each bean's
 * rank. Both row providers set their rank indicator first and then share bindUserItem for the
 * avatar, name, score, level badge and honor icons.
 */
package com.mt.voice.room

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.binding.RankListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.cts.ihttp.bean.live.voiceroom.RoomRankUserBean
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.sdk.core.viewbinding.BaseViewBindingActivity
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.tendcloud.dot.DotOnclickListener

open class VoiceRoomRankActivity : BaseViewBindingActivity<RankListBinding>() {
    /**
     * Created in initView; the observers reach it with safe calls, so a result that arrives before
     * it exists is simply dropped.
     */
    private var listAdapter: ListAdapter? = null

    override fun inflateViewBinding(): RankListBinding {
        return RankListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val immersionBar : ImmersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(viewBinding.placeholder)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        viewBinding.topTitle.topTitle.text = "周榜"
        // Load-more is off because each response carries the whole list, which setNewData swaps
        // in.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.getRankList()
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        listAdapter = ListAdapter(ArrayList())
        // The placeholder is inflated with no parent and added at index -1, which puts it after
        // any existing footers, below the last row.
        val footer = layoutInflater.inflate(LayoutIds.sdkr_layout_placeholder_h50, null)
        listAdapter?.addFooterView(footer, -1, LinearLayout.VERTICAL)
        viewBinding.recyclerView.adapter = listAdapter
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as RoomRankUserBean
            LinkRouter.openUserInfo(this, bean.uid, bean.appface,"")
        }
    }

    override fun initData() {
        viewBinding.topTitle.topBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            finish()
        }))
        observeViewModel()
    }

    inner class ListAdapter(model: List<RoomRankUserBean>) :
        MultipleItemRvAdapter<RoomRankUserBean, BaseViewHolder>(model) {

        init {
            // finishInitialize makes the library call registerItemProvider; if it is left out, no
            // provider is registered and rows cannot be bound.
            finishInitialize()
        }

        override fun registerItemProvider() {
            mProviderDelegate.registerProvider(NormalRankProvider())
            mProviderDelegate.registerProvider(TopRankProvider())
        }

        // Ranks 1 to 3 use the highlighted layout
        override fun getViewType(bean: RoomRankUserBean?): Int {
            // A null bean or rank counts as 0; for example, rank 2 returns 1 (TopRankProvider) and
            // rank 4 or 0 returns 0 (NormalRankProvider).
            val rank = bean?.rank ?: 0
            return if (rank in 1..3) 1 else 0
        }
    }

    inner class NormalRankProvider : BaseItemProvider<RoomRankUserBean, BaseViewHolder>() {
        override fun viewType(): Int {
            return 0
        }

        override fun layout(): Int {
            return LayoutIds.live_voice_room_rank_item_default
        }

        override fun convert(helper: BaseViewHolder?, bean: RoomRankUserBean?, position: Int) {
            val rankView : TextView? = helper?.getView(ViewIds.item_rank)
            // The label comes from the adapter position, not bean.rank, so position 3 reads
            // "NO.4".
            rankView?.text = "NO." + (position + 1)
            bindUserItem(helper, bean, position)
        }

    }

    /**
     * Highlighted row whose medal and background images are set by adapter position.
     */
    inner class TopRankProvider : BaseItemProvider<RoomRankUserBean, BaseViewHolder>() {
        override fun viewType(): Int {
            return 1
        }

        override fun layout(): Int {
            return LayoutIds.live_voice_room_rank_item
        }


        @SuppressLint("UseCompatLoadingForDrawables")
        override fun convert(helper: BaseViewHolder?, bean: RoomRankUserBean?, position: Int) {
            val rankView : ImageView? = helper?.getView(ViewIds.item_rank)
            val rankIconView : ImageView? = helper?.getView(ViewIds.item_rank_icon)
            // The provider is an inner class, so it borrows the activity's resources to load
            // drawables.
            val resources = this@VoiceRoomRankActivity.resources
            // Positions 0, 1 and 2 get the first, second and third medal sets; any other position
            // sets no drawable.
            when (position) {
                0 -> {
                    rankView?.setImageDrawable(resources.getDrawable(DrawableIds.rankingnb1))
                    rankIconView?.setImageDrawable(resources.getDrawable(DrawableIds.rankingnb1_bg))
                }
                1 -> {
                    rankView?.setImageDrawable(resources.getDrawable(DrawableIds.rankingnb2))
                    rankIconView?.setImageDrawable(resources.getDrawable(DrawableIds.rankingnb2_bg))
                }
                2 -> {
                    rankView?.setImageDrawable(resources.getDrawable(DrawableIds.rankingnb3))
                    rankIconView?.setImageDrawable(resources.getDrawable(DrawableIds.rankingnb3_bg))
                }
            }
            bindUserItem(helper, bean, position)
        }

    }

    /**
     * Shared by both providers; every view lookup and use is a safe call, so a null holder or a
     * layout that lacks a view skips that step.
     */
    private fun bindUserItem(helper: BaseViewHolder?, bean: RoomRankUserBean?, position: Int) {
        var avatarView : ImageView? = helper?.getView(ViewIds.item_appface)
        GlideImageLoader.loadCircleImage(avatarView, bean?.appface)
        var nameView : TextView? = helper?.getView(ViewIds.item_nickname)
        nameView?.text = bean?.nickname
        var headEffectView : ImageView? = helper?.getView(ViewIds.item_head_effect)
        GlideImageLoader.loadImageWithoutPlaceholder(headEffectView, bean?.head_img)
        var valueView : TextView? = helper?.getView(ViewIds.item_value)
        valueView?.text = Html.fromHtml("贡献<font color='#ff5a21'>" + bean?.score + "</font>")
        var levelView : TextView? = helper?.getView(ViewIds.item_level)
        // When mystery is 1 the level badge is hidden; otherwise a missing level is shown as level
        // 0.
        if (bean?.mystery == 1) {
            levelView?.visibility = View.GONE
        } else {
            levelView?.visibility = View.VISIBLE
            val level = bean?.level ?: 0
            ChatUtils.setLevelBadge(levelView, 1, level)
        }
        var honorLayout : ViewGroup? = helper?.getView(ViewIds.item_honor_layout)
        val list = bean?.honor_icon
        // A null or empty honor list hides the whole honor row.
        if (list.isNullOrEmpty()) {
            honorLayout?.visibility = View.GONE
        } else {
            // Rows are recycled, so old icons are cleared first; without this, icons from earlier
            // binds would pile up.
            honorLayout?.removeAllViews()
            list.forEach { entry ->
                entry.let {
                    // Icon width is half of entry.width in dp using integer division (width 61
                    // gives 30 dp); height is a fixed 15 dp, with a 4 dp right gap.
                    val layoutParams = LinearLayout.LayoutParams(
                        ScreenUtil.dip2px((entry.width / 2).toFloat()),
                        ScreenUtil.dip2px(15f)
                    )
                    layoutParams.rightMargin = ScreenUtil.dip2px(4f)
                    val imageView = ImageView(this)
                    imageView.layoutParams = layoutParams
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    // Glide is tied to the application context rather than the activity, with a
                    // URL built from "user", the honor id and 0.
                    Glide.with(AppContext.getContext()).load(ServerUrls.getHonorImageUrl("user", entry.hid, 0))
                        .into(imageView)
                    honorLayout?.addView(imageView)
                }
            }
            honorLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Lazy, so the ViewModel is created on first use; ViewModelProvider scoped to this activity
     * keeps the same instance across configuration changes.
     */
    private val viewModel: VoiceRoomViewModel by lazy {
        ViewModelProvider(this)[VoiceRoomViewModel::class.java]
    }

    override fun afterInit() {
        super.afterInit()
        viewModel.getRankList()
    }

    private fun observeViewModel() {
        // On error the current list stays as it is; only the toast shows and the spinner stops.
        viewModel.errorMsg.observe(this) { msg ->
            ChatUtils.showToast(msg.msg)
            viewBinding.refreshLayout.finishRefresh()
        }

        viewModel.rankResult.observe(this) { bean ->
            viewBinding.refreshLayout.finishRefresh()
            listAdapter?.setNewData(bean.list)
            val myInfo = bean.myRank
            GlideImageLoader.loadCircleImage(viewBinding.avatarImage, myInfo.appface)
            viewBinding.valueText.text = Html.fromHtml("贡献 <font color='#ffffff'>" + myInfo.score + "</font>")
            // A null or non-positive rank shows the unranked text; for example, rank 12 shows "排
            // 12 位" with the number highlighted.
            val myRank = myInfo.rank ?: 0
            if (myRank > 0) {
                viewBinding.rankText.text = Html.fromHtml("排 <font color='#ffdb36'>" + myInfo.rank + "</font> 位")
            } else {
                viewBinding.rankText.setText("未上榜")
            }
        }
    }
}
