/*
 * Shows the outcome of one family red packet: the sender's avatar and name, the message, the coin
 * amount, how many were claimed, and the list of claimers. onCreate sets up the title bar and the
 * claimer list, then calls loadRedBagDetail. That method posts redbag_id with the auth params. A
 * response with result 1 and non-null data is passed to bindDetail, which fills the views and
 * shows or hides them. Any other result, or missing data, leaves the layout as first inflated.
 */
package com.mt.family.activity

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.mt.family.R
import com.mt.family.adapter.FamilyRedBagAdapter
import com.mt.family.bean.FamilyRedBagDetail
import com.mt.family.bean.FamilyRedBagDetailHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.tendcloud.dot.DotOnclickListener

@Route(path = "/activity/family/redBagResult")
class FamilyRedBagResultActivity : BaseActivity() {
    @Autowired(name = "redBagId")
    @JvmField
    var redBagId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_red_bag_result)
        initRouter()

        initImmersionBar(findViewById<ConstraintLayout>(R.id.family_red_bag_title))

        findViewById<ImageView>(R.id.family_red_bag_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(::closeSelf))


        findViewById<AppRecyclerView>(R.id.family_red_bag_send_recyclerview).layoutManager = LinearLayoutManager(this)
        // Stops the list from taking part in nested scrolling with its parent.
        findViewById<AppRecyclerView>(R.id.family_red_bag_send_recyclerview).setNestedScrollingEnabled(false)
        findViewById<AppRecyclerView>(R.id.family_red_bag_send_recyclerview).addItemDecoration(ItemTopSpaceDecoration())
        // The minimum height is the screen height minus 382 dp. For example, on a 2000 px screen
        // at 3 px per dp this is 2000 - 1146 = 854 px.
        findViewById<AppRecyclerView>(R.id.family_red_bag_send_recyclerview).minimumHeight = ScreenMetrics.screenHeight.toInt() - DimenUtils.dpToPx(382f)

        // Called last, so the list already has its layout manager and decoration by the time
        // bindDetail sets the adapter.
        loadRedBagDetail()
    }

    private fun loadRedBagDetail() {
        val params: MutableMap<String, Any> = HashMap(ChatUtils.getAuthParams())
        // The request key is redbag_id, which differs from the route key redBagId.
        params["redbag_id"] = redBagId

        SignedApi.post(ServerUrls.getApiUrl("/group/redbag/redBagDetail"), params, object : JsonHttpResponseHandler(FamilyRedBagDetailHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                // With any other result, or with null data, nothing is bound and no message is
                // shown.
                if (response.result == 1) {
                    (response as FamilyRedBagDetailHttpResponse).data?.let {
                        bindDetail(it)
                    }
                }
            }
        })
    }

    private fun bindDetail(detail: FamilyRedBagDetail) {
        GlideImageLoader.loadImageWithoutPlaceholder(findViewById<CircleImageView>(R.id.family_red_bag_send_appface), detail.appface)
        findViewById<MediumTextView>(R.id.family_red_bag_send_nickname).text = detail.nickname + "的红包"
        findViewById<MediumTextView>(R.id.family_red_bag_send_content).text = detail.msg

        // A coin value of 0 hides both the amount and its companion label. Otherwise only the
        // amount text is set, and the label keeps the visibility it has in the layout.
        if (detail.coin == 0) {
            findViewById<MediumTextView>(R.id.family_red_bag_send_coin).setGone()
            findViewById<MediumTextView>(R.id.family_red_bag_send_coin_content).setGone()
        } else {
            findViewById<MediumTextView>(R.id.family_red_bag_send_coin).text = detail.coin.toString()
        }

        // Shows the claimed count over the total. For example, award_num 3 and num 10 give
        // 已领取3/10.
        findViewById<TextView>(R.id.family_red_bag_send_tips).text = "已领取${detail.award_num}/${detail.num}"

        // A null, empty or whitespace-only not_receive_msg hides the tip. Otherwise the tip is
        // made visible explicitly, so it appears even if the layout starts it hidden.
        if (null == detail.not_receive_msg || detail.not_receive_msg!!.isBlank()) {
            findViewById<MediumTextView>(R.id.family_red_bag_send_not_receive_tips).setGone()
        } else {
            findViewById<MediumTextView>(R.id.family_red_bag_send_not_receive_tips).setVisible()
            findViewById<MediumTextView>(R.id.family_red_bag_send_not_receive_tips).text = detail.not_receive_msg
        }

        // A null award_list leaves the list without an adapter, so it stays empty.
        detail.award_list?.let { list ->
            findViewById<AppRecyclerView>(R.id.family_red_bag_send_recyclerview).adapter = FamilyRedBagAdapter(list)
        }

        // TextUtils.equals treats two nulls as equal. The bottom tip therefore shows when send_uid
        // and uid match, and also when both are null.
        if (TextUtils.equals(detail.send_uid, detail.uid)) {
            findViewById<MediumTextView>(R.id.family_red_bag_send_bottom_tips).setVisible()
        } else {
            findViewById<MediumTextView>(R.id.family_red_bag_send_bottom_tips).setGone()
        }
    }

    private fun closeSelf(v: View) {
        finish()
    }

    /**
     * Adds 20 dp above every item, including the first, because getItemOffsets never checks the
     * item position.
     */
    class ItemTopSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = DimenUtils.dpToPx(20f)
        }
    }

}
