/*
 * Shows a paged, pull-to-refresh list of family members fetched from the member-list endpoint, in
 * a browse mode or a leader-transfer mode picked by the routed "type" argument. onCreate wires the
 * views, adapter, listeners and observers, then calls loadMembers, which reads the shared
 * pageIndex and sortType fields. Refresh and sort reset pageIndex to 1, and load-more increments
 * it. Member actions go to FamilyPermissionViewModel, whose LiveData results are observed to patch
 * or remove the matching row in place, or to close the screen after a leader transfer.
 */
package com.mt.family.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListBean
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListDialog
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.dialog3.ViewDialog
import com.beltetix.quyouchat.my.activity.QycReportActivity
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.app2.AppConfig as UserSessionHolder
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.bean.FamilyUserListHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener
import app.ids.LayoutRes
import app.ids.ViewIds
import app.family.dialog.MemberOptionsDialog
import app.family.dialog.MuteDurationDialog
import family.viewmodel.FamilyPermissionViewModel

@Route(path = "/activity/family/members")
class FamilyMembersActivity : BaseActivity() {
    /**
     * Assigned only when memberType is 0 or 1, and every later step in onCreate uses it.
     */
    private lateinit var mAdapter: com.mt.family.adapter.FamilyMember2Adapter
    /**
     * A 1-based page number sent as "page". Refresh and sort set it to 1, load-more increments it,
     * and a failed load-more rolls it back.
     */
    private var pageIndex = 1
    /**
     * Its value is the position picked in showSortDialog, and loadMembers maps 0..3 to "default",
     * "day", "week" and "total" in the same order.
     */
    private var sortType = 0
    
    /**
     * Sent as "gid" in the list request and passed to every viewModel action.
     */
    @JvmField @Autowired(name = "familyId") var familyId: String = ""
    @JvmField @Autowired(name = "type") var memberType: Int = 0 // 0普通 1转让族长
    /**
     * The default -1 hides the sort controls and is passed to the adapter as its third argument,
     * authType == -1.
     */
    @JvmField @Autowired(name = "authType") var authType: Int = -1

    /**
     * Created on first access, which is the leaderData observe call in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(FamilyPermissionViewModel::class.java)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_family_members)
        initRouter()
        initImmersionBar(findViewById<androidx.constraintlayout.widget.ConstraintLayout>(ViewIds.family_members_title))
        
        findViewById<ImageView>(ViewIds.family_members_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener { finish() }))
        
        // The sort controls show only when both checks fail. For example, authType 0 with
        // memberType 0 shows them, while authType 2 with memberType 1 hides them.
        if (authType == -1 || memberType == 1) {
            setGone(findViewById<com.beltetix.quyouchat.my.view.MediumTextView>(ViewIds.family_members_sort_text))
            setGone(findViewById<ImageView>(ViewIds.family_members_sort))
        } else {
            setVisible(findViewById<com.beltetix.quyouchat.my.view.MediumTextView>(ViewIds.family_members_sort_text))
            setVisible(findViewById<ImageView>(ViewIds.family_members_sort))
        }
        
        // The adapter's second argument is true only in normal mode. In transfer mode the title
        // text is also replaced.
        if (memberType == 0) {
            mAdapter = com.mt.family.adapter.FamilyMember2Adapter(mutableListOf(), true, authType == -1)
        } else if (memberType == 1) {
            mAdapter = com.mt.family.adapter.FamilyMember2Adapter(mutableListOf(), false, authType == -1)
            findViewById<com.beltetix.quyouchat.my.view.MediumTextView>(ViewIds.family_members_title_text).text = "转让族长"
        }
        findViewById<ImageView>(ViewIds.family_members_sort).setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            showSortDialog()
        }))
        
        findViewById<com.beltetix.quyouchat.my.view.MediumTextView>(ViewIds.family_members_sort_text).setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            showSortDialog()
        }))
        
        findViewById<SimpleSmartRefreshLayout>(ViewIds.family_members_smart).recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<SimpleSmartRefreshLayout>(ViewIds.family_members_smart).recyclerView.adapter = mAdapter
        
        // A row whose uid isGenderString matches for the current session gets a toast and no
        // action. In transfer mode a confirmed dialog calls transferLeader, and the leaderData
        // observer then closes the screen. Otherwise the member's profile opens.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val member = adapter.getItem(position) as com.beltetix.quyouchat.bean.FamilyUser
            if (UserSessionHolder.getInstance().isGenderString(member.uid)) {
                ChatUtils.showToast("不能对自己进行操作")
                return@setOnItemClickListener
            }
            if (memberType == 1) {
                ViewDialog(this@FamilyMembersActivity, null, DialogViewFactory.createFamilyChangeView(this@FamilyMembersActivity, member.appface, member.nickname), confirmListener = {
                    viewModel.transferLeader(familyId, member.uid)
                }).show()
            } else {
                LinkRouter.openUserInfo(this@FamilyMembersActivity, member.uid, member.appface, null)
            }
        }
        // The more-button handler is registered only in normal mode, so in transfer mode a tap on
        // that child view does nothing here.
        if (memberType == 0) {
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val member = adapter.getItem(position) as com.beltetix.quyouchat.bean.FamilyUser
                if (UserSessionHolder.getInstance().isGenderString(member.uid)) {
                    ChatUtils.showToast("不能对自己进行操作")
                    return@setOnItemChildClickListener
                }
                
                if (view.id == ViewIds.item_family_member2_more) {
                    showMemberActions(member)
                }
            }
        }
        
        // Setting page 1 makes onSuccess replace the list instead of appending to it.
        findViewById<SimpleSmartRefreshLayout>(ViewIds.family_members_smart).setOnRefreshListener {
            pageIndex = 1
            loadMembers()
        }
        // The page is incremented before the request. If the request fails, onFailure takes it
        // back.
        findViewById<SimpleSmartRefreshLayout>(ViewIds.family_members_smart).setOnLoadMoreListener {
            pageIndex++
            loadMembers()
        }
        
        // Any emission closes the screen, whatever its value.
        viewModel.leaderData.observe(this) {
            finish()
        }
        // The row is flipped locally instead of reloaded, for example status 1 becomes 0. A uid
        // that is not among the loaded pages changes nothing.
        viewModel.forbiddenData.observe(this) { targetUid ->
            val memberIndex = mAdapter.data.find { it.uid == targetUid }
            if (memberIndex != null) {
                memberIndex.forbidden_status = if (memberIndex.forbidden_status == 1) 0 else 1
                val index = mAdapter.data.indexOf(memberIndex)
                mAdapter.notifyItemChanged(index)
            }
        }
        // Type 9 and 0 swap. A member of any other type, such as 8, becomes 9.
        viewModel.adminData.observe(this) { targetUid ->
            val member11 = mAdapter.data.find { it.uid == targetUid }
            if (member11 != null) {
                member11.type = if (member11.type == 9) 0 else 9
                val index = mAdapter.data.indexOf(member11)
                mAdapter.notifyItemChanged(index)
            }
        }
        // Type 8 is the role that toggleElder changes through setMemberMute, so a result flips the
        // row between 8 and 0.
        viewModel.muteData.observe(this) { targetUid ->
            val member9 = mAdapter.data.find { it.uid == targetUid }
            if (member9 != null) {
                member9.type = if (member9.type == 8) 0 else 8
                val index = mAdapter.data.indexOf(member9)
                mAdapter.notifyItemChanged(index)
            }
        }
        // Fired after a confirmed kick in expelFamily. The row is removed at its current index.
        viewModel.clearData.observe(this) { targetUid ->
            val member = mAdapter.data.find { it.uid == targetUid }
            if (member != null) {
                val index = mAdapter.data.indexOf(member)
                mAdapter.remove(index)
            }
        }
        // The result is not used on this screen
        viewModel.visitorEnterData.observe(this) {
        }
        
        // The first load asks for page 1 with the default sort.
        loadMembers()
    }
    
    /**
     * requestPage keeps the page this call asked for, so the callbacks can judge the response by
     * it even if pageIndex has changed in the meantime.
     */
    private fun loadMembers() {
        val params = ChatUtils.getAuthParams()
        val requestPage = pageIndex
        params["page"] = pageIndex.toString()
        params["gid"] = familyId
        // A sortType outside 0..3 leaves "type" out of the request.
        when (sortType) {
            0 -> params["type"] = "default"
            1 -> params["type"] = "day"
            2 -> params["type"] = "week"
            3 -> params["type"] = "total"
        }
        SignedApi.post(ServerUrls.getApiUrl("/group/member/memberList"), params, object :
            JsonHttpResponseHandler(FamilyUserListHttpResponse::class.java)  {
            override fun onFailure(throwable: Throwable?) {
                super.onFailure(throwable)
                // The page sent with the request is used here. Page 1 ends the refresh animation, and
                // other pages end the load-more animation.
                if (requestPage == 1) findViewById<SimpleSmartRefreshLayout>(ViewIds.family_members_smart).finishRefresh() else findViewById<SimpleSmartRefreshLayout>(ViewIds.family_members_smart).finishLoadMore()
                // The rollback happens only if no newer request changed pageIndex. For example, if
                // page 3 fails while pageIndex is still 3, it goes back to 2 and the next
                // load-more asks for page 3 again.
                if (requestPage > 1 && pageIndex == requestPage) pageIndex--
            }
            
            override fun onSuccess(response: HttpBaseResponse) {
                super.onSuccess(response)
                if (requestPage == 1) findViewById<SimpleSmartRefreshLayout>(ViewIds.family_members_smart).finishRefresh() else findViewById<SimpleSmartRefreshLayout>(ViewIds.family_members_smart).finishLoadMore()
                // Stale load-more results are dropped after the spinner stops. For example, if a
                // refresh resets pageIndex to 1 while page 2 is still loading, the page-2 data is
                // ignored. Page-1 results always apply.
                if (requestPage > 1 && requestPage != pageIndex) return
                // Any result other than 1, or null data, leaves the list unchanged.
                if (response.getResult() == 1) {
                    val data = (response as FamilyUserListHttpResponse).data
                    data?.let {
                        if (requestPage == 1) {
                            mAdapter.setNewData(it)
                        } else {
                            mAdapter.addData(it)
                        }
                    }
                }
            }
        });
    }
    
    /**
     * The member's type and forbidden_status go to the dialog along with authType. Each action
     * asks for confirmation where needed, then calls the viewModel, and the observers in onCreate
     * apply the result to the row.
     */
    private fun showMemberActions(member: com.beltetix.quyouchat.bean.FamilyUser) {
        val dialog = MemberOptionsDialog(this, authType, member.type, member.forbidden_status, object : MemberOptionsDialog.MemberActionListener {
            // Unmuting happens at once. Muting first asks MuteDurationDialog for a duration in
            // minutes.
            override fun toggleMute() {
                if (member.forbidden_status == 1) viewModel.removeMemberForbidden(familyId, member.uid)
                else MuteDurationDialog(this@FamilyMembersActivity) { minutes ->
                    viewModel.forbidMemberWords(familyId,member.uid,minutes)
                }.show()
            }
            override fun toggleElder() {
                // Type 8 counts as already holding the role, so confirming passes true to remove
                // it and false to grant it.
                val title = if(member.type == 8) "确定取消长老吗？" else "确定任命为长老吗？"
                val tipsView = DialogViewFactory.createTipsView(this@FamilyMembersActivity,"长老权利","1.处理家族申请\n2.禁言\n3.踢人\n")
                ViewDialog(this@FamilyMembersActivity, title, tipsView, confirmListener = {
                    viewModel.setMemberMute(familyId, member.uid,member.type == 8)
                }).show()
            }
            override fun toggleDeputy() {
                // Same as toggleElder, but for type 9, using setAdmin, whose adminData result
                // flips the row between 9 and 0.
                val title = if(member.type == 9) "确定取消副族长吗？" else "确定任命为副族长吗？"
                val tipsView = DialogViewFactory.createTipsView(this@FamilyMembersActivity,"副族长权利","1.更换家族头像\t\t4.处理家族申请\n2.更换家族名称\t\t5.禁言\n3.更换家族公告\t\t6.踢人")
                ViewDialog(this@FamilyMembersActivity, title, tipsView, confirmListener = {
                    viewModel.setAdmin(familyId,member.uid,member.type == 9)
                }).show()
            }
            // A confirmed kick calls removeMemberType, and its clearData result removes the row.
            override fun expelFamily() {
                TipsDialog(this@FamilyMembersActivity, "温馨提示", "确定将Ta踢出家族吗?", "再想想", confirmText = "直接踢出", confirmListener = {
                    viewModel.removeMemberType(familyId,member.uid)
                }).show()
            }
            // Opens the report screen directly, without going through the viewModel.
            override fun report() {
                QycReportActivity.startForGroup(this@FamilyMembersActivity, familyId, member.uid, "groupMember")
            }
        })
        dialog.show()
    }

    /**
     * The option at the current sortType is drawn in the highlight colour. Picking a position
     * makes it the new sortType and reloads from page 1.
     */
    private fun showSortDialog() {
        val options = mutableListOf(
            BottomListBean("默认排序", if(sortType==0) android.graphics.Color.parseColor("#FC5C9C") else android.graphics.Color.parseColor("#333333")), 
            BottomListBean("日威望值", if(sortType==1) android.graphics.Color.parseColor("#FC5C9C") else android.graphics.Color.parseColor("#333333")),
            BottomListBean("周威望值", if(sortType==2) android.graphics.Color.parseColor("#FC5C9C") else android.graphics.Color.parseColor("#333333")), 
            BottomListBean("总威望值", if(sortType==3) android.graphics.Color.parseColor("#FC5C9C") else android.graphics.Color.parseColor("#333333"))
        )
        val dialog = BottomListDialog(this, options, callback = { pos ->
            sortType = pos
            pageIndex = 1
            loadMembers()
        })
        dialog.show()
    }
    
    /**
     * Inflates the custom content views that ViewDialog shows for the elder, deputy and transfer
     * confirmations.
     */
    companion object DialogViewFactory {
        fun createTipsView(context: Context, title: String, content: String): View {
            // The layout is inflated with a null parent, because the dialog that receives the view
            // attaches it.
            val view = LayoutInflater.from(context).inflate(LayoutRes.dialog_tips_content_layout, null)
            view.findViewById<TextView>(ViewIds.dialog_tips_content_title).text = title
            view.findViewById<TextView>(ViewIds.dialog_tips_content_content).text = content
            return view
        }
        
        /**
         * Builds the transfer confirmation body, showing the chosen member's avatar (with no
         * placeholder) and their nickname.
         */
        fun createFamilyChangeView(context: Context, appface: String, nickname: String): View {
            val view = LayoutInflater.from(context).inflate(LayoutRes.dialog_tips_family_change_layout, null)
            GlideImageLoader.loadImageWithoutPlaceholder(view.findViewById<ImageView>(ViewIds.dialog_tips_family_change_appface), appface)
            view.findViewById<TextView>(ViewIds.dialog_tips_family_change_nickname).text = nickname
            return view
        }
    }
}
