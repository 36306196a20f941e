/*
 * Family management screen, opened by route with a family id and a session id. On every resume it
 * asks FamilyManageViewModel for the family's edit data, and four observers registered in onCreate
 * render the results. The role observer stores memberRole and switches the layout between owner
 * (10), deputy (9) and member. The permission observer later reads memberRole to decide how the
 * third permission row looks, so it depends on a role value having arrived first. Every row click
 * goes through onClick, which opens editors, web pages, the report screen or confirmation dialogs;
 * disbanding or quitting posts an EventBus event and closes the screen.
 */
package com.mt.family.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.imageview.RoundedImageView
import com.beltetix.quyouchat.bean.event.FamilyDisbandOrExitSuccessEvent
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.my.activity.QycReportActivity
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.sdk.res.view.BasicInfoView
import com.mt.sdk.res.view.SwitchButton
import com.tendcloud.dot.DotOnclickListener
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ViewIds
import family.viewmodel.FamilyManageViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 家族管理
 */
@Route(path = "/activity/family/manage")
class FamilyManageActivity : BaseActivity(),View.OnClickListener{

    /**
     * Filled from the "familyId" intent extra by the ARouter injector; keeps the empty default
     * when the extra is absent, and is then passed as is to every load, edit, quit and disband
     * call.
     */
    @Autowired(name = "familyId")
    @JvmField
    var familyId: String = ""
    /**
     * Used only to read and write the pinned state behind the message switch; stays empty when the
     * route carried no "sessionId" extra.
     */
    @Autowired(name = "sessionId")
    @JvmField
    var sessionId: String = ""
    /**
     * Last role received: 10 owner, 9 deputy, anything else member. Until the first role arrives
     * it is 0, which the permission observer treats as neither owner nor deputy.
     */
    var memberRole = 0

    /**
     * Created on first access, which is the first observe call in onCreate, and scoped to this
     * activity by ViewModelProvider.
     */
    val viewModel: FamilyManageViewModel by lazy {
        ViewModelProvider(this)[FamilyManageViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_family_manage)
        initRouter()
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.family_manage_title))

        // Listeners are attached once here; the role layouts later change only clickability and
        // visibility, never the listeners.
        bindViews()

        // The back arrow only closes the screen and posts no event, unlike the disband and quit
        // paths.
        findViewById<ImageView>(ViewIds.family_manage_back).setOnClickListener(DotOnclickListener.getDotOnclickListener { finish() })

        // Runs on each role emission. Each apply method touches only the views it names, so a view
        // hidden by one layout stays hidden after a switch to another unless that method shows it
        // again; the owner layout shows nothing again.
        viewModel.familyTypeLiveDataPublic.observe(this) {
            // Stored before the layout switch so that later permission emissions can branch on it.
            memberRole = it
            if(it == 10){
                //群主
                applyOwnerLayout()
            }else if (it == 9){
                //管理员
                applyDeputyLayout()
            }else{
                //成员
                applyMemberLayout()
            }
        }

        viewModel.familyLiveDataPublic.observe(this) {
            //填充内容
            GlideImageLoader.loadImageWithoutPlaceholder(findViewById<RoundedImageView>(ViewIds.family_manage_appface), it.appface)
            findViewById<BasicInfoView>(ViewIds.family_manage_name_layout).rearView.text = it.name
            // A null or blank notice shows a fixed prompt text instead of an empty line.
            if(it.notice.isNullOrBlank()){
                findViewById<TextView>(ViewIds.family_manage_notice_text).text = "给大家说点什么好呢"
            }else{
                findViewById<TextView>(ViewIds.family_manage_notice_text).text = it.notice
            }

        }

        viewModel.disbandResultLiveData.observe(this) {
            // Tells screens listening on EventBus that the user has left this family, then closes;
            // the quit result below posts the same event.
            EventBus.getDefault().post(FamilyDisbandOrExitSuccessEvent())
            finish()
        }

        viewModel.quitGroupResultLiveData.observe(this) {
            EventBus.getDefault().post(FamilyDisbandOrExitSuccessEvent())
            finish()
        }

        viewModel.permissionLiveDataPublic.observe(this) { info->
            if(info.join_check != null){
                // State 2 shows both level thresholds, for example cost_level 5 and rcost_level 3
                // give "财富等级5级,魅力等级3级"; 1 shows admin review and 0 free join. Any other state
                // leaves the row's earlier text.
                when(info.join_check!!.state){
                    2 -> {//等级要求
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth1_layout).rearView.text = "财富等级${info.join_check!!.cost_level}级,魅力等级${info.join_check!!.rcost_level}级"
                    }
                    1 -> {//管理员审核
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth1_layout).rearView.text = "管理员审核加入"
                    }
                    0 -> {
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth1_layout).rearView.text = "免审加入"
                    }
                }
            }

            if (info.visitor_enter != null) {
                // State 0 shows allowed and 1 not allowed; other values leave the text unchanged.
                if(info.visitor_enter!!.state == 0){
                    findViewById<BasicInfoView>(ViewIds.family_manage_auth2_layout).rearView.text = "允许"
                } else if(info.visitor_enter!!.state == 1){
                    findViewById<BasicInfoView>(ViewIds.family_manage_auth2_layout).rearView.text = "不允许"
                }
            }



            // Any other role, including 0 before a role has arrived, leaves the third row
            // untouched here.
            if (memberRole == 10) {
                //群主
                if (info.deputy_group_set != null) {
                    if(info.deputy_group_set!!.state == 0){
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth3_layout).rearView.text = "允许"
                    } else if(info.deputy_group_set!!.state == 1){
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth3_layout).rearView.text = "不允许"
                    }
                }
            } else if (memberRole == 9) {
                //管理员
                if (info.deputy_group_set != null) {
                    if (info.deputy_group_set!!.state == 0) {
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth3_layout).rearView.text =
                            "允许"
                    } else if (info.deputy_group_set!!.state == 1) {
                        // For a deputy whose deputy_group_set state is 1, the whole permission
                        // block is hidden rather than relabelled: the entry row, its three detail
                        // rows and the divider.
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth_layout).setGone()
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth1_layout).setGone()
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth2_layout).setGone()
                        findViewById<BasicInfoView>(ViewIds.family_manage_auth3_layout).setGone()
                        findViewById<View>(ViewIds.family_manage_msg_notify_divider).setGone()
                    }
                }
            }
        }



    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes changes made in the editors opened from onClick appear
        // on return; results flow back through the observers above.
        viewModel.loadGroupEditData(familyId)
        // Read synchronously from the view model on each resume, not delivered through LiveData.
        findViewById<SwitchButton>(ViewIds.family_manage_msg_notify_switch).isChecked = viewModel.isSessionPinned(sessionId)
    }

    private fun bindViews() {
        // Each clickable row is routed to this activity's onClick through a DotOnclickListener
        // wrapper.
        findViewById<BasicInfoView>(ViewIds.family_manage_appface_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<BasicInfoView>(ViewIds.family_manage_name_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<BasicInfoView>(ViewIds.family_manage_family_life_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<BasicInfoView>(ViewIds.family_manage_my_life_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<BasicInfoView>(ViewIds.family_manage_notice_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(ViewIds.family_manage_notice_text).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<BasicInfoView>(ViewIds.family_manage_auth_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        // The switch skips onClick and writes the pinned state for sessionId straight through the
        // view model.
        findViewById<SwitchButton>(ViewIds.family_manage_msg_notify_switch).setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSessionPinned(sessionId,isChecked)
        }
        findViewById<BasicInfoView>(ViewIds.family_manage_change_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<BasicInfoView>(ViewIds.family_manage_report_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<BasicInfoView>(ViewIds.family_manage_exit_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<BasicInfoView>(ViewIds.family_manage_disband_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(ViewIds.family_manage_protocol_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    }

    private fun applyOwnerLayout() {
        // Owner: the avatar, name and notice rows become clickable, and only the exit row is
        // hidden, so the disband row stays reachable.
        findViewById<BasicInfoView>(ViewIds.family_manage_appface_layout).isClickable = true
        findViewById<BasicInfoView>(ViewIds.family_manage_name_layout).isClickable = true
        findViewById<BasicInfoView>(ViewIds.family_manage_notice_layout).isClickable = true
        findViewById<TextView>(ViewIds.family_manage_notice_text).isClickable = true
        findViewById<BasicInfoView>(ViewIds.family_manage_exit_layout).setGone()
    }

    /**
     * 管理员
     */
    private fun applyDeputyLayout() {
        // Deputy: the same rows are editable and exit is shown again, while the third permission
        // row, the change row, the disband row and the protocol link are hidden.
        findViewById<BasicInfoView>(ViewIds.family_manage_appface_layout).isClickable = true
        findViewById<BasicInfoView>(ViewIds.family_manage_name_layout).isClickable = true
        findViewById<BasicInfoView>(ViewIds.family_manage_notice_layout).isClickable = true
        findViewById<TextView>(ViewIds.family_manage_notice_text).isClickable = true
        findViewById<BasicInfoView>(ViewIds.family_manage_exit_layout).setVisible()
        findViewById<BasicInfoView>(ViewIds.family_manage_auth3_layout).setGone()
        findViewById<BasicInfoView>(ViewIds.family_manage_change_layout).setGone()
        findViewById<BasicInfoView>(ViewIds.family_manage_disband_layout).setGone()
        findViewById<TextView>(ViewIds.family_manage_protocol_layout).setGone()
    }

    /**
     * 普通成员
     */
    private fun applyMemberLayout() {
        // Member: the header rows are made read only and their arrows are removed; onClick is
        // still attached but no longer receives taps.
        findViewById<BasicInfoView>(ViewIds.family_manage_appface_layout).isClickable = false
        findViewById<BasicInfoView>(ViewIds.family_manage_name_layout).isClickable = false
        findViewById<BasicInfoView>(ViewIds.family_manage_notice_layout).isClickable = false
        findViewById<TextView>(ViewIds.family_manage_notice_text).isClickable = false
        findViewById<BasicInfoView>(ViewIds.family_manage_appface_layout).setArrowGone()
        findViewById<BasicInfoView>(ViewIds.family_manage_name_layout).setArrowGone()
        findViewById<BasicInfoView>(ViewIds.family_manage_notice_layout).setArrowGone()
        // Clears the notice row's trailing text; the notice itself is still shown in the separate
        // notice text view.
        findViewById<BasicInfoView>(ViewIds.family_manage_notice_layout).rearView.text = ""
        // The cast requires the avatar's parent to be a RelativeLayout and throws otherwise; the
        // right margin becomes 20dp in pixels.
        val params = findViewById<RoundedImageView>(ViewIds.family_manage_appface).layoutParams as RelativeLayout.LayoutParams
        params.rightMargin = DimenUtils.dpToPx(20f)
        findViewById<BasicInfoView>(ViewIds.family_manage_exit_layout).setVisible()
        // The divider, change, all permission rows, disband and protocol are hidden, leaving exit,
        // report and the web rows.
        findViewById<View>(ViewIds.family_manage_msg_notify_divider).setGone()
        findViewById<View>(ViewIds.family_manage_change_layout).setGone()
        findViewById<View>(ViewIds.family_manage_auth_layout).setGone()
        findViewById<View>(ViewIds.family_manage_auth1_layout).setGone()
        findViewById<View>(ViewIds.family_manage_auth2_layout).setGone()
        findViewById<View>(ViewIds.family_manage_auth3_layout).setGone()
        findViewById<View>(ViewIds.family_manage_disband_layout).setGone()
        findViewById<TextView>(ViewIds.family_manage_protocol_layout).setGone()
    }

    override fun onClick(v: View) {
        // Finds the clicked view by comparing it against fresh findViewById results in order; the
        // first match wins.
        if (v == findViewById<BasicInfoView>(ViewIds.family_manage_appface_layout)) {
            // Passes the view model's edit count and current avatar along with the family id.
            CoreServices.getCoreService().familyRouter().openAppfaceEdit(familyId,viewModel.appfaceEditNum,viewModel.familyAppface)
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_name_layout)) {
            CoreServices.getCoreService().familyRouter().openNameEdit(familyId,viewModel.nameEditNum,viewModel.familyName)
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_family_life_layout)) {
            LinkRouter.openNewWebView(this, ServerUrls.getApiUrl("/event/jump/familyHonor"))
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_my_life_layout)) {
            LinkRouter.openNewWebView(this, ServerUrls.getApiUrl("/event/jump/personHonor"))
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_notice_layout) || v == findViewById<TextView>(ViewIds.family_manage_notice_text)) {
            CoreServices.getCoreService().familyRouter().openNoticeEdit(familyId,viewModel.familyNotice)
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_auth_layout)) {
            // Both the permission editor and the change screen receive viewModel.currentType.
            CoreServices.getCoreService().familyRouter().openAuthSettings(familyId,viewModel.currentType)
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_change_layout)) {
            CoreServices.getCoreService().familyRouter().openFamilyChange(familyId,1,viewModel.currentType)
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_report_layout)) {
            QycReportActivity.startForGroup(this,familyId,null,"group")
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_exit_layout)) {
            // Quitting runs only after confirmation; the result comes back through
            // quitGroupResultLiveData, which posts the event and closes.
            TipsDialog(this, "温馨提示", "确定退出家族吗？", confirmListener = {
                viewModel.quitGroup(familyId)
            }).show()
        } else if (v == findViewById<BasicInfoView>(ViewIds.family_manage_disband_layout)) {
            // Disbanding is confirmed the same way and finishes through disbandResultLiveData.
            TipsDialog(this, "温馨提示", "相聚来之不易，再聚难上加难\n确定解散家族吗？", confirmListener = {
                viewModel.disbandGroup(familyId)
            }).show()
        } else if (v == findViewById<TextView>(ViewIds.family_manage_protocol_layout)) {
            LinkRouter.openWebPage(this,"创建家族协议","http://news.app-host.example/?p=8331")
        }
    }

}
