/*
 * Shows the outcome of a family chest. It takes the chest id passed to the screen, posts it with
 * the auth params to the chest detail endpoint, and fills the sender, chest and award-list views
 * from the reply. onCreate sets the layout, back button and list setup before loadChestDetail
 * starts the request, so the views that bindDetail looks up by id already exist when a reply
 * arrives. The list's adapter is only attached once a reply with a non-null award list comes back.
 */
package com.mt.family.activity

import android.graphics.Rect
import android.os.Bundle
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
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.R
import com.mt.family.adapter.FamilyBoxDetailAdapter
import com.mt.family.bean.FamilyBoxDetail
import com.mt.family.bean.FamilyBoxDetailHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.tendcloud.dot.DotOnclickListener

@Route(path = "/activity/family/boxResult")
class FamilyBoxResultActivity : BaseActivity() {
    @Autowired(name = "chestId")
    @JvmField
    var chestId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_box_result)
        initRouter()
        initImmersionBar(findViewById<ConstraintLayout>(R.id.family_box_title))
        findViewById<ImageView>(R.id.family_box_back).setOnClickListener(DotOnclickListener.getDotOnclickListener {
            finish()
        })
        val recyclerView = findViewById<AppRecyclerView>(R.id.family_box_send_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        // Runs last so that chestId and the list's layout manager and decoration are set before
        // the reply can bind rows.
        loadChestDetail()
    }

    private fun loadChestDetail() {
        val params: MutableMap<String, String> = ChatUtils.getAuthParams()
        params["chest_id"] = chestId
        // Only onSuccess is overridden, so the screen is filled from a successful reply and
        // nowhere else.
        SignedApi.post(ServerUrls.getApiUrl("/group/chest/chestDetail"), params, object : JsonHttpResponseHandler(FamilyBoxDetailHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                // Any result other than 1 leaves the views as the layout defines them.
                if (response.result != 1) {
                    return
                }
                // The cast holds because the handler was built with FamilyBoxDetailHttpResponse; a
                // null data ends binding here.
                val data = (response as FamilyBoxDetailHttpResponse).data ?: return
                bindDetail(data)
            }
        })
    }

    private fun bindDetail(chestInfo: FamilyBoxDetail) {
        GlideImageLoader.loadImageWithoutPlaceholder(findViewById<CircleImageView>(R.id.family_box_send_appface), chestInfo.send_appface)
        findViewById<MediumTextView>(R.id.family_box_send_name).text = chestInfo.send_nickname
        findViewById<TextView>(R.id.family_box_send_box_name).text = "召唤了" + chestInfo.chest_name
        GlideImageLoader.loadImageWithoutPlaceholder(findViewById<ImageView>(R.id.family_box_send_box_icon), chestInfo.img)
        // With num 5 and coin 100 this reads "共5个礼物价值100金币".
        findViewById<TextView>(R.id.family_box_send_value_tips).text = "共" + chestInfo.num + "个礼物价值" + chestInfo.coin + "金币"
        // With award_num 2 and num 5 this reads "已领取2/5".
        findViewById<TextView>(R.id.family_box_send_tips).text = "已领取" + chestInfo.award_num + "/" + chestInfo.num
        val rows = chestInfo.award_list
        // A null award list leaves the list without an adapter, so it shows no rows.
        if (rows != null) {
            findViewById<AppRecyclerView>(R.id.family_box_send_recyclerview).adapter = FamilyBoxDetailAdapter(rows)
        }
    }

    /**
     * The first row gets 20dp above it and every other row 10dp, and each row gets 10dp below, so
     * neighbouring rows sit 20dp apart. A view without an adapter position (-1) takes the 10dp
     * branch.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            //添加间隔
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = DimenUtils.dpToPx(10f)
            } else {
                outRect.top = DimenUtils.dpToPx(20f)
            }
            outRect.bottom = DimenUtils.dpToPx(10f)
        }
    }
}
