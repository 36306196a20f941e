/*
 * Bottom popup where the user turns on one of three switch rows (tab 0, 1 or 2) and, for tab 2,
 * picks wealth and charm levels. The constructor inflates the layout, caches its views, shows the
 * starting tab and levels, and wires the listeners. Every tab tap goes through updateTabState, so
 * exactly one switch ends up on. The two level rows open a wheel picker whose result is written
 * back into the fields and row text. Confirm hands tab, wealth and charm to callback and
 * dismisses; showAtLocation dims the host Activity window and dismiss undoes that.
 */
package app.family.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.family.ui.R
import com.beltetix.quyouchat.picker.WheelPickerDialog
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.mt.sdk.res.view.BasicInfoView
import com.mt.sdk.res.view.ChoiceView

/**
 * selectedTab is 0, 1 or 2 for the exemption, audit and condition rows. wealthLevel and charmLevel
 * are picker indexes that equal the level shown. All three are changed in place and reported
 * together only on confirm.
 */
class FamilyAuthDialog(
    val mContext: Activity,
     var selectedTab: Int,
     var wealthLevel: Int,
     var charmLevel: Int,
    val callback: (Int, Int, Int) -> Unit
) : PopupWindow() {
    
    lateinit var mExemptionChoice: ChoiceView
    lateinit var mAuditChoiceView: ChoiceView
    lateinit var mConditionChoiceView: ChoiceView
    lateinit var mConditionLayout: View
    lateinit var mBoyConditionView: BasicInfoView
    lateinit var mGirlConditionView: BasicInfoView
    lateinit var mConfirmView: View
    
    init {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_family_auth_layout, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.AnimBottom
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        mConditionLayout = contentView.findViewById(R.id.dialog_family_auth_choice_condition_layout)
        mExemptionChoice = contentView.findViewById(R.id.dialog_family_auth_choice_exemption)
        mAuditChoiceView = contentView.findViewById(R.id.dialog_family_auth_choice_audit)
        mConditionChoiceView = contentView.findViewById(R.id.dialog_family_auth_choice_condition)
        mBoyConditionView = contentView.findViewById(R.id.dialog_family_auth_choice_condition_boy)
        mGirlConditionView = contentView.findViewById(R.id.dialog_family_auth_choice_condition_girl)
        // Level text is filled from the constructor values before the first updateTabState, so the
        // rows already read correctly when tab 2 reveals them.
        mBoyConditionView.rearView.text = "财富等级${wealthLevel}级"
        mGirlConditionView.rearView.text = "魅力等级${charmLevel}级"
        mConfirmView = contentView.findViewById(R.id.dialog_family_auth_choice_confirm)
        
        // 初始化选中状态
        updateTabState(selectedTab)
        
        // 设置监听器
        mExemptionChoice.setOnClickListener {
            selectedTab = 0
            updateTabState(selectedTab)
        }
        
        mAuditChoiceView.setOnClickListener {
            selectedTab = 1
            updateTabState(selectedTab)
        }
        
        mConditionChoiceView.setOnClickListener {
            selectedTab = 2
            updateTabState(selectedTab)
        }
        
        // Opens a picker on the 0 to 100 list starting at wealthLevel. Because level i sits at
        // index i, the picked value is stored directly as the level; for example, wealthLevel 20
        // opens on "20级". Only the field and row text change, and nothing is reported until
        // confirm.
        mBoyConditionView.setOnClickListener {
            if (mContext is Activity) {
                // 使用WheelPickerDialog选择财富等级
                WheelPickerDialog(
                    context = mContext,
                    title = "选择财富等级",
                    items = buildLevelItems(),
                    initialIndex = wealthLevel,
                    callback = { wealth ->
                        wealthLevel = wealth
                        mBoyConditionView.rearView.text = "财富等级${wealthLevel}级"
                    }
                ).show()
            }
        }
        
        // Same flow as the wealth row, but it reads and writes charmLevel and the girl row text.
        mGirlConditionView.setOnClickListener {
            // 使用WheelPickerDialog选择魅力等级
            WheelPickerDialog(
                context = mContext,
                title = "选择魅力等级",
                items = buildLevelItems(),
                initialIndex = charmLevel,
                callback = { charm ->
                    charmLevel = charm
                    mGirlConditionView.rearView.text = "魅力等级${charmLevel}级"
                }
            ).show()
        }
        
        mConfirmView.setOnClickListener {
            // Both levels are passed for every tab, not only tab 2, so the receiver gets the last
            // picked values even when another tab is chosen.
            callback(selectedTab, wealthLevel, charmLevel)
            dismiss()
        }
    }
    
    /**
     * Builds a fresh list of 101 labels, "0级" through "100级", on each call, so a picker index
     * always equals its level.
     */
    private fun buildLevelItems(): MutableList<String> {
        val items = mutableListOf<String>()
        var index = 0
        while (index <= 100) {
            items.add("${index.toString()}级")
            index++
        }
        return items
    }
    /**
     * Turns on the switch for the given tab and turns off the other two. Only tab 2 shows the two
     * level rows and tints the condition area #f8f8f8; tabs 0 and 1 hide the rows and make the
     * area white. A value outside 0..2 leaves everything as it was.
     */
    private fun updateTabState(tab: Int) {
        when(tab) {
            0 -> {
                // dialog_family_auth_choice_exemption 打开开关，其他两个关闭
                mConditionChoiceView.setSwitch(false)
                mAuditChoiceView.setSwitch(false)
                mExemptionChoice.setSwitch(true)
                setGone(mBoyConditionView)
                setGone(mGirlConditionView)
                // dialog_family_auth_choice_condition_layout 背景色白色
                mConditionLayout.setBackgroundColor(Color.WHITE)
            }
            1 -> {
                // dialog_family_auth_choice_audit 打开开关，其他两个关闭
                mConditionChoiceView.setSwitch(false)
                mAuditChoiceView.setSwitch(true)
                mExemptionChoice.setSwitch(false)
                setGone(mBoyConditionView)
                setGone(mGirlConditionView)
                // dialog_family_auth_choice_condition_layout 背景色白色
                mConditionLayout.setBackgroundColor(Color.WHITE)
            }
            2 -> {
                // dialog_family_auth_choice_condition 打开开关，其他两个关闭
                mConditionChoiceView.setSwitch(true)
                mAuditChoiceView.setSwitch(false)
                mExemptionChoice.setSwitch(false)
                setVisible(mBoyConditionView)
                setVisible(mGirlConditionView)
                // dialog_family_auth_choice_condition_layout 背景色 f8f8f8
                mConditionLayout.setBackgroundColor(Color.parseColor("#f8f8f8"))
            }
        }
        // dialog_family_auth_choice_condition_boy 根据选中状态显示/隐藏
        // dialog_family_auth_choice_condition_girl 根据选中状态显示/隐藏
    }
    

    /**
     * Restores full opacity on the host Activity window and clears its dim flag before closing,
     * undoing what showAtLocation set.
     */
    override fun dismiss() {
        val params = mContext.window.attributes
        params.alpha = 1f
        mContext.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mContext.window.attributes = params
        super.dismiss()
    }

    /**
     * Dims the host Activity window to 0.75 alpha while the popup shows. Only this show path is
     * overridden, so dismiss's reset pairs with it.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        val params = mContext.window.attributes
        params.alpha = 0.75f
        mContext.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mContext.window.attributes = params
        super.showAtLocation(parent, gravity, x, y)
    }
}
