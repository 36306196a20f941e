/*
 * Passes five fixed mute-duration entries, in list order, and the optional callback to
 * BottomListDialog, which shows them and reports the choice.
 */
package app.family.dialog

import android.app.Activity
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListBean
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListDialog

class MuteDurationDialog(
    context: Activity,
    callback: ((differentIdCode: Int) -> Unit)?
) : BottomListDialog(
    context, arrayListOf(
        BottomListBean("禁言10分钟"),
        BottomListBean("禁言1小时"),
        BottomListBean("禁言12小时"),
        BottomListBean("禁言1天"),
        BottomListBean("禁言3天")
    ), callback
)
