/*
 * Builds a bottom action list for a family member and maps the tapped position back to a
 * MemberActionListener call. role picks which menu appears; flag and muted only pick the label
 * wording. The click callback switches on role again, so the item order in init and the index
 * mapping must change together.
 */
package app.family.dialog

import android.app.Activity
import android.graphics.Color
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListBean
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListDialog

class MemberOptionsDialog(
    context: Activity,
    val role: Int,
    private val flag: Int,
    val muted: Int,
    var listener: MemberActionListener?
) : BottomListDialog(context) {

    init {
        // Member roles: 8 elder, 9 deputy head, 10 head
        val isElder = flag == 8
        val isDeputy = flag == 9

        val list = ArrayList<BottomListBean>()
        when (role) {
            // Three items: mute toggle at 0, report at 1, expel at 2, with the last drawn in a
            // pink colour.
            8, 9 -> {
                list.apply {
                    add(BottomListBean(if (muted == 0) "禁言" else "取消禁言"))
                    add(BottomListBean("举报"))
                    add(BottomListBean("踢出家族", Color.parseColor("#FC5C9C")))
                }
            }

            // Five items. Flag 9 shows the cancel-deputy label and flag 8 the cancel-elder label;
            // any other flag shows the appoint labels. Example: role 10, flag 9, muted 1 gives
            // cancel deputy, appoint elder, unmute, report, expel.
            10 -> {
                list.apply {
                    add(BottomListBean(if (isDeputy) "取消副族长" else "任命副族长"))
                    add(BottomListBean(if (isElder) "取消长老" else "任命为长老"))
                    add(BottomListBean(if (muted == 0) "禁言" else "取消禁言"))
                    add(BottomListBean("举报"))
                    add(BottomListBean("踢出家族", Color.parseColor("#FC5C9C")))
                }
            }

            else -> {
                // Any other role, including unknown values, only gets report at index 0.
                list.add(BottomListBean("举报"))
            }
        }

        setData(list)
        // Example: role 10 and a tap on index 2 calls toggleMute. A null listener makes every tap
        // a no-op.
        setOnItemClickCallback { option ->
            when (role) {
                8, 9 -> {
                    when (option) {
                        0 -> listener?.toggleMute()
                        1 -> listener?.report()
                        2 -> listener?.expelFamily()
                    }
                }

                10 -> {
                    when (option) {
                        0 -> listener?.toggleDeputy()
                        1 -> listener?.toggleElder()
                        2 -> listener?.toggleMute()
                        3 -> listener?.report()
                        4 -> listener?.expelFamily()
                    }
                }

                else -> {
                    if (option == 0) listener?.report()
                }
            }
        }
    }


    /**
     * The toggle methods take no arguments, so the implementer must track the member's current
     * deputy, elder and mute state itself.
     */
    interface MemberActionListener {
        fun toggleDeputy()

        fun toggleElder()

        fun toggleMute()

        fun report()

        fun expelFamily()
    }

}
