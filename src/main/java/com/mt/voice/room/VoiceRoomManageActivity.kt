/*
 * Lists a voice room's managers and lets the room host revoke a manager. afterInit asks the view
 * model to load the list, and the observers registered in initData react to its LiveData. A loaded
 * list refills the adapter and sets the count in the title. A removed user id drops that one row,
 * and errors show as toasts. Row taps open the user's profile from the avatar or, for the host
 * only, a one-entry dialog that calls setManager(false, uid). The adapter is created in initView,
 * and every observer reaches it through listAdapter?., so updates that arrive while it is null do
 * nothing.
 */
package com.mt.voice.room

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.binding.RoomManageBinding
import app.voice.room.VoiceRoomManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.gyf.immersionbar.ImmersionBar
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListBean
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListDialog
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.sdk.core.viewbinding.BaseViewBindingActivity
import com.tendcloud.dot.DotOnclickListener

open class VoiceRoomManageActivity : BaseViewBindingActivity<RoomManageBinding>() {

    private val viewModelLazy = lazy {
        ViewModelProvider(this@VoiceRoomManageActivity).get(VoiceRoomManageViewModel::class.java)
    }

    private val viewModel: VoiceRoomManageViewModel
        get() = viewModelLazy.value

    /**
     * Stays null until initView builds it, and the observers below skip their adapter work until
     * then.
     */
    private var listAdapter: ListAdapter? = null
    private fun observeViewModel() {
        viewModel.errorMsg.observe(this, Observer {
            ChatUtils.showToast(it.msg)
        })

        viewModel.managerList.observe(
            this,
            Observer {
                // A null list counts as zero, so the title then reads "房间管理员(0)".
                val count = it.list?.size?:0
                viewBinding.topTitle.topTitle.text = "房间管理员($count)"
                listAdapter?.setNewData(it.list);
            }
        )
        // Removes only the first row whose uid equals the reported id and shows the new count. For
        // example, with three rows where the second matches, index 1 is removed and the title
        // shows 2. With no match, the title is rewritten with the unchanged size, and an empty
        // list leaves the title alone.
        viewModel.removedUserId.observe(this,
            Observer { removedUid ->
                listAdapter?.data?.let {
                    if(it.isNotEmpty()) {
                        var count = it.size
                        // Removing by index inside this loop is only sound because the break
                        // follows the removal at once, so no later index is read against the
                        // shorter list.
                        for(index in 0..(count - 1)) {
                            val item = it[index]
                            val userid = item.uid
                            // Rows with a null uid can never match.
                            if(userid != null && userid.equals(removedUid) ) {
                                listAdapter?.remove(index);
                                count--;
                                break;
                            }
                        }
                        viewBinding.topTitle.topTitle.text = "房间管理员($count)"
                    }
                }
            }
        )
    }

    override fun afterInit() {
        viewModel.loadManagerList()
    }

    override fun initData() {
        viewBinding.topTitle.topBack.setOnClickListener(
            DotOnclickListener.getDotOnclickListener(
                View.OnClickListener { finish() }
            )
        )
        observeViewModel()
    }

    override fun inflateViewBinding(): RoomManageBinding =
        RoomManageBinding.inflate(layoutInflater)

    override fun initView() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(viewBinding.placeholder)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()

        viewBinding.topTitle.topTitle.text = "房间管理员"
        findViewById<AppRecyclerView>(ViewIds.room_manage_list).layoutManager = LinearLayoutManager(this)
        listAdapter = ListAdapter(ArrayList())
        findViewById<AppRecyclerView>(ViewIds.room_manage_list).adapter = listAdapter
        // Fires only for child views registered with addOnClickListener in convert, which here are
        // the avatar and the option button.
        listAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val t = adapter.getItem(position) as RoomUserBean
            if (view.id == ViewIds.manage_item_appface ) {
                LinkRouter.openUserInfo(this, t.uid, t.appface, "")
            } else if (view.id == ViewIds.manage_item_option) {
                val voiceRoomManager = VoiceRoomManager.getInstance();
                // Every non-host row shows the option button, so the host check has to happen at
                // tap time.
                if(!voiceRoomManager.isSelfHost()) {
                    ChatUtils.showToast("仅房主可操作")
                } else {
                    val list = ArrayList<BottomListBean>();
                    list.add(BottomListBean("取消房间管理员"));
                    // The dialog has a single entry, so position 0 is the only one that revokes
                    // the manager.
                    BottomListDialog(this, list) { itemPosition: Int ->
                        if(itemPosition == 0) {
                            viewModel.setManager(false, t.uid)
                        }
                    }.show();
                }
            }
        })
    }

    /**
     * Binds one RoomUserBean to each row of the item layout and registers which child views report
     * clicks.
     */
    inner class ListAdapter(model: List<RoomUserBean>) :
        BaseQuickAdapter<RoomUserBean, BaseViewHolder>(
            LayoutIds.live_voice_room_manage_item2, model
        ) {

        override fun convert(helper: BaseViewHolder, item: RoomUserBean) {
            val appface = helper.getView<ImageView>(ViewIds.manage_item_appface)
            GlideImageLoader.loadCircleImage(appface, item.appface)
            val nickname = helper.getView<TextView>(ViewIds.manage_item_nickname)
            nickname.setText(item.nickname)
            val sex = helper.getView<TextView>(ViewIds.manage_item_sex)
            ChatUtils.setSexBadge(sex, item.sex, item.age)
            val level = helper.getView<TextView>(ViewIds.manage_item_level)
            // A null level becomes 0 for both badge arguments.
            ChatUtils.setLevelBadgeBySex(level, item.sex, item.level ?: 0, item.level ?: 0)
            val nameplate = helper.getView<View>(ViewIds.manage_item_nameplate)
            val nameplate_img = helper.getView<ImageView>(ViewIds.manage_item_nameplate_img)
            val nameplate_t = helper.getView<TextView>(ViewIds.manage_item_nameplate_t)
            // The nameplate block shows only when the info exists and its text is non-empty.
            // Otherwise it is set to GONE explicitly, so a recycled row does not keep a previous
            // user's nameplate.
            if (item.nameplate_info != null && !TextUtils.isEmpty(item.nameplate_info?.nameplate)) {
                nameplate.setVisibility(View.VISIBLE)
                GlideImageLoader.loadImageWithoutPlaceholder(
                    nameplate_img,
                    ServerUrls.getNameplateUrl(item.nameplate_info?.img?.key, item.nameplate_info?.img?.v)
                )
                nameplate_t.setText(item.nameplate_info?.nameplate)
            } else {
                nameplate.setVisibility(View.GONE)
            }
            // The host gets the host badge instead of the manage option
            if (VoiceRoomManager.getInstance().isHost(item.sid)) {
                // Each branch sets both views, so a recycled row never keeps the other branch's
                // visibility.
                helper.setGone(ViewIds.manage_item_host_icon, true).setGone(ViewIds.manage_item_option, false)
            } else {
                helper.setGone(ViewIds.manage_item_host_icon, false).setGone(ViewIds.manage_item_option, true)
            }
            helper.addOnClickListener(ViewIds.manage_item_appface)
            helper.addOnClickListener(ViewIds.manage_item_option)
        }
    }
}
