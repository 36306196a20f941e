/*
 * Shows a special gold box result whose content depends on whether the user has entered a family
 * and whether the reward was already claimed. The constructor flags pick one of two view groups
 * and set up a single button. Only the unclaimed path wires that button to openSpecialBox, which
 * sends the claim request off the main thread and reports the outcome with a toast.
 */
package app.family.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.api.RoomApi
import app.http.core.client.ApiClient
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * All parameters have defaults, so a bare GoldBoxSpecialDialog(context) shows the success group
 * with a gold count of 0 and an unclaimed button that does nothing, since gid and vaultId are
 * null.
 */
class GoldBoxSpecialDialog(context: Context,
                           hasEnterFamily: Boolean = true,
                           gold: Int = 0,
                           hasGet: Boolean = false,
                           gid: String? = null,
                           vaultId: String? = null) :
    BaseDialog(context) {
    init {

        // Exactly one of the two groups is made visible and the other is hidden.
        if (hasEnterFamily){
            findViewById<Group>(ViewIds.dialog_gold_box_special_group_success).setVisible()
            findViewById<Group>(ViewIds.dialog_gold_box_special_group_failed).setGone()

            findViewById<TextView>(ViewIds.dialog_gold_box_special_num).text = gold.toString()
            if (!hasGet) {
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_special_btn).setText("领取")
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_special_btn)
                    .setBackgroundResource(ResourceIds.icon_family_gold_box_special_ok_bg)
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_special_btn).setOnClickListener {
                    // Both ids must be non-null and non-empty; for example gid "g1" with an empty
                    // vaultId makes the click a no-op, and the dialog stays open.
                    if(!gid.isNullOrEmpty() && !vaultId.isNullOrEmpty()){
                        openSpecialBox(gid, vaultId)
                    }
                }
            } else {
                // Already claimed: the button only closes the dialog and shows the claimed label
                // and background.
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_special_btn).setOnClickListener {
                    dismiss()
                }
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_special_btn).setText("已领取")
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_special_btn)
                    .setBackgroundResource(ResourceIds.icon_family_gold_box_special_not_ok_bg)
            }
        } else {
            findViewById<Group>(ViewIds.dialog_gold_box_special_group_success).setGone()
            findViewById<Group>(ViewIds.dialog_gold_box_special_group_failed).setVisible()

            findViewById<MediumTextView>(ViewIds.dialog_gold_box_special_confirm).setOnClickListener {
                dismiss()
            }
        }
    }

    private fun openSpecialBox(gid: String, vaultId: String){
        // The request runs on the IO dispatcher in GlobalScope, so it is not tied to the dialog's
        // lifetime and continues after dismissal.
        GlobalScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstance().newParams()
            params["gid"] = gid
            params["vault_id"] = vaultId
            params["carve_type"] = "2"
            // Success shows a fixed toast and error shows the error's mes text; neither branch
            // dismisses the dialog or changes the button.
            executeWithBuvIdTest<Int>(
                params,
                { retrofit, map ->
                    retrofit.create(RoomApi::class.java).carveSmallVault(
                        map
                    )
                },
                onSuccess = {
                    ChatUtils.showToast("领取成功")
                },
                onError = { error ->
                    ChatUtils.showToast(error.mes)
                }
            )
        }
    }

    override fun getLayoutRes(): Int{
        return LayoutRes.dialog_gold_box_special_dialog
    }

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDialogWidth() = DimenUtils.dpToPx(280f)
}
