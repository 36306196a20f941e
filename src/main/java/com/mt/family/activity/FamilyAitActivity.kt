/*
 * Shows a routed screen that lists the members of one family group so the user can pick someone to
 * @-mention. The route supplies the group id and whether an "everyone" option is shown. When that
 * option is on, a hand-built header row offers it. Members come from a signed POST keyed by the
 * group id and fill a quick adapter. Tapping the header or a member posts a
 * FamilyAitChooseListEvent on the default EventBus and closes the screen.
 */
package com.mt.family.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.bean.event.FamilyAitChooseListEvent
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.bean.FamilyUserListHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener
import org.greenrobot.eventbus.EventBus

@Route(path = "/activity/family/aitChoose")
class FamilyAitActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "familyId")
    var familyId: String = ""

    @JvmField
    @Autowired(name = "isAitAll")
    var aitAll = false

    /**
     * The adapter starts empty. The header, the item click handler and the network callback all
     * use this same instance.
     */
    private val adapter by lazy { AitUserAdapter(ArrayList<FamilyUser>()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_family_ait)

        // Runs before aitAll is checked and before loadFamilyMembers reads familyId, so any routed
        // values must be in place by then.
        initRouter()
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.family_ait_title))
        findViewById<ImageView>(ViewIds.family_ait_back).setOnClickListener(DotOnclickListener.getDotOnclickListener  { finish() })
        findViewById<AppRecyclerView>(ViewIds.family_ait_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@FamilyAitActivity)
            // The qualified name is needed because inside apply a bare `adapter` means the
            // RecyclerView's own property.
            adapter = this@FamilyAitActivity.adapter
            addItemDecoration(AitItemDecoration())
        }
        if (aitAll) {
            val headerView = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            val allIcon = ImageView(this).apply {
                setBackgroundResource(ResourceIds.icon_family_ait_all)
                // The icon is a 64dp square with a 20dp start margin. The label below sits 12dp
                // after it, vertically centred.
                layoutParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(64f), DimenUtils.dpToPx(64f)).apply {
                    marginStart = DimenUtils.dpToPx(20f)
                }
            }
            headerView.addView(allIcon)
            val allText = TextView(this).apply {
                text = "全体成员"
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    marginStart = DimenUtils.dpToPx(12f)
                }
            }
            headerView.addView(allText)
            headerView.setOnClickListener(DotOnclickListener.getDotOnclickListener  {
                // A null user with the flag true tells the receiver that everyone was chosen.
                EventBus.getDefault().post(FamilyAitChooseListEvent(null, true))
                finish()
            })
            adapter.addHeaderView(headerView)
        }
        // The lambda's `adapter` parameter shadows the field. Its item at the clicked position is
        // cast to FamilyUser and sent as the single chosen member.
        adapter.setOnItemClickListener { adapter, _, position ->
            val familyUser = adapter.getItem(position) as FamilyUser
            EventBus.getDefault().post(FamilyAitChooseListEvent(familyUser))
            finish()
        }
        loadFamilyMembers()
    }

    private fun loadFamilyMembers() {
        val params = ChatUtils.getAuthParams()
        // The group id is added to the shared auth parameters under the key "gid".
        params.put("gid", familyId)
        SignedApi.post(ServerUrls.getApiUrl("/group/member/sendGiftMemberList"), params, object: JsonHttpResponseHandler(FamilyUserListHttpResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                super.onSuccess(response)
                // Only result 1 with non-null data replaces the list. Any other response leaves
                // the list as it is, empty at first.
                if (response.result == 1) {
                    (response as FamilyUserListHttpResponse).data?.apply {
                        adapter.setNewData(this)
                    }
                }
            }
        })
    }

    class AitUserAdapter(list: List<FamilyUser>) : BaseQuickAdapter<FamilyUser, BaseViewHolder>(LayoutRes.item_family_members_ait_layout, list) {
        /**
         * Each row shows the avatar without a placeholder, the nickname, and the prestige with a
         * suffix, for example 120 becomes "120威望值". It also shows the medal that the family
         * service maps from the member's type.
         */
        override fun convert(helper: BaseViewHolder, item: FamilyUser) {
            GlideImageLoader.loadImageWithoutPlaceholder(helper.getView<ImageView>(ViewIds.item_family_members_ait_appface), item.appface)
            helper.setText(ViewIds.item_family_members_ait_nickname, item.nickname)
            helper.setText(ViewIds.item_family_members_ait_prestige, item.prestige.toString() + "威望值")
            val res = CoreServices.getCoreService().getFamilyService().getMedalIcon(item.type)
            helper.setImageResource(ViewIds.item_family_members_ait_medal, res)
        }
    }

    class AitItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every child view, the header row included, gets an 18dp gap above it.
            outRect.top = DimenUtils.dpToPx(18f)
        }
    }
}
