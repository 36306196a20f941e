/*
 * Shows and edits a family's permission settings: the join-check rule, tourist entry and deputy
 * permission. onCreate wires the views and observes the view model's permissions and
 * visitorEnterData, then asks it to load the permissions for familyId. renderPermission copies
 * loaded state into the views and into touristEnabled, costLevel and charmLevel. The click
 * handlers read those fields to send toggled or edited values back through the view model, keyed
 * by familyId.
 */
package com.mt.family.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.util.setVisible
import com.mt.family.R
import com.mt.family.bean.FamilyPermission
import app.family.dialog.FamilyAuthDialog
import family.viewmodel.FamilyPermissionViewModel
import com.mt.sdk.res.view.SwitchButton
import com.tendcloud.dot.DotOnclickListener
import kotlinx.android.synthetic.main.activity_family_auth.*

@Route(path = "/activity/family/auth")
class FamilyAuthActivity : BaseActivity(), View.OnClickListener {

    // Stays empty unless the "familyId" extra is supplied, and every view-model request is sent
    // with it.
    @Autowired(name = "familyId")
    @JvmField
    var familyId = ""

    // Only the value 10 changes the screen: it reveals the deputy switch row and its tips.
    @Autowired(name = "authType")
    @JvmField
    var authType = 0

    // Created on first access, scoped to this activity. It is first used in onCreate, after the
    // layout is set.
    val viewModel by lazy {
        ViewModelProvider(this)[FamilyPermissionViewModel::class.java]
    }
    // Local copy of the tourist switch state. It chooses the icon and the value requested on the
    // next tap.
    var touristEnabled = false
    // Cached levels taken from a state-2 join check or from the dialog. They are passed to
    // FamilyAuthDialog as its starting values.
    var costLevel = 0
    var charmLevel = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_auth)
        // Runs before familyId and authType are read further down in onCreate.
        initRouter()
        initImmersionBar(family_auth_title)
        family_auth_back.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            onBackClick(it)
        })

        // The activity itself handles this click, dispatched by view in onClick.
        family_auth_join.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))

        //设置副族长权限
        if (authType == 10) {
            setVisible(family_auth_switch_fuzuzhang_layout)
            setVisible(family_auth_switch_fuzuzhang_tips)
        }

        family_auth_switch_tourist.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            onTouristClick(it)
        })

        family_auth_switch_fuzuzhang.setOnCheckedChangeListener { buttonView, isChecked ->
            onDeputySwitchChanged(buttonView, isChecked)
        }

        // Both observers are registered before the load request so its results reach the views.
        viewModel.permissions.observe(this) {
            renderPermission(it)
        }
        viewModel.visitorEnterData.observe(this) {
            onJoinStateChanged(it)
        }
        viewModel.loadPermissions(familyId)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onTouristClick(view: View) {
        // Requests the opposite of the current flag without changing it. The flag flips only when
        // visitorEnterData reports 1 (see onJoinStateChanged) or when permissions are rendered
        // again.
        viewModel.setVisitorEnter(familyId, state = !touristEnabled)
    }

    private fun onDeputySwitchChanged(
            buttonView: SwitchButton?,
            isChecked: Boolean,
    ) {
        viewModel.setDeputyPermission(familyId, isChecked)
    }

    // Null sections are skipped and their views keep their current content. A join state other
    // than 0, 1 or 2 leaves the tip untouched. For example, state 2 with cost_level 5 and
    // rcost_level 3 sets costLevel to 5 and charmLevel to 3, and the tip shows both numbers.
    private fun renderPermission(permission: FamilyPermission) {
        val joinCheck = permission.join_check
        if (joinCheck != null) {
            when (joinCheck.state) {
                0 -> {
                    family_auth_join_tips.text = "免审加入"
                }
                1 -> {
                    family_auth_join_tips.text = "管理员审核加入"
                }
                2 -> {
                    costLevel = joinCheck.cost_level
                    charmLevel = joinCheck.rcost_level
                    family_auth_join_tips.text = "财富等级${joinCheck.cost_level}级,魅力等级${joinCheck.rcost_level}级"
                }
            }
        }
        val visitorEnter = permission.visitor_enter
        if (visitorEnter != null) {
            // Only state 1 counts as enabled; any other value shows the switch as off.
            touristEnabled = visitorEnter.state == 1
            refreshTouristIcon()
        }

        val deputyGroupSet = permission.deputy_group_set
        if (deputyGroupSet != null) {
            // The mapping is inverted: state 1 shows the switch unchecked, and any other value
            // (e.g. 0) shows it checked.
            family_auth_switch_fuzuzhang.isChecked = deputyGroupSet.state != 1
        }
    }

    // A null value or any value other than 1 changes nothing. A 1 flips the local flag to match
    // the request made in onTouristClick.
    private fun onJoinStateChanged(joinState: Int?) {
        if (joinState == 1) {
            touristEnabled = !touristEnabled
            refreshTouristIcon()
        }
    }

    private fun refreshTouristIcon() {
        family_auth_switch_tourist.setImageResource(if (touristEnabled) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
    }

    override fun onClick(v: View) {
        when (v) {
            family_auth_join -> {
                // The callback updates the tip and the cached levels the same way renderPermission
                // does, then sends the choice with setJoinCheck. A state outside 0–2 is still
                // sent, but the tip is left unchanged.
                val authDialog = FamilyAuthDialog(this,
                        viewModel.joinCheckState,
                        costLevel,
                        charmLevel,
                        callback = { state, cost, charm ->
                            when (state) {
                                0 -> {
                                    family_auth_join_tips.text = "免审加入"
                                }
                                1 -> {
                                    family_auth_join_tips.text = "管理员审核加入"
                                }
                                2 -> {
                                    costLevel = cost
                                    charmLevel = charm
                                    family_auth_join_tips.text = "财富等级${cost}级,魅力等级${charm}级"
                                }
                            }
                            viewModel.setJoinCheck(familyId, state, cost, charm)
                        })
                // Shown anchored to the bottom of the window, with no offset.
                authDialog.showAtLocation(v, Gravity.BOTTOM, 0, 0)
            }
            family_auth_switch_fuzuzhang -> {
                viewModel.setDeputyPermission(familyId, !family_auth_switch_fuzuzhang.isChecked)
            }
            else -> {}
        }
    }
}
