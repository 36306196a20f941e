/*
 * Shows a bottom-anchored family gold box dialog. Each show() fetches the box data for gid on an
 * IO coroutine, and bindBox fills the today and tomorrow panels, the notice banner and the host
 * manage icon from the response. The fields buttonStatus, groupButtonStatus, vaultId and
 * subsidyCoin keep values from the last bind so that click listeners and switchDay can use them
 * later. switchDay toggles between the two tabs: today reapplies the cached button state, while
 * tomorrow forces status -4. Tapping the button in status 1 dismisses the dialog and sends a carve
 * request, and the outcome swaps the button image and opens a success or fail dialog.
 */
package app.family.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.cts.ihttp.bean.family.GoldBoxBean
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.bean.event.FamilyGoldBoxOpenEvent
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.util.Throttle
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setInvisible
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.tendcloud.dot.DotOnclickListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

import app.api.RoomApi
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.StyleRes
import app.ids.ViewIds

import app.http.core.client.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * isHost decides whether the manage group can appear at all, and vistorCallBack runs when the main
 * button is tapped in status -1.
 */
class GoldBoxDialog(
    context: Context,
    private val gid: String,
    private val isHost: Boolean,
    val vistorCallBack: () -> Unit
) : BaseDialog(context) {

    /**
     * Holds the last button_status from today's box, so switchDay(true) can restore it after the
     * tomorrow tab has replaced the image with status -4.
     */
    private var buttonStatus: Int = 0

    /**
     * Holds the last group_button_status. A value of 0 hides the host group, and -1, 1 or -2
     * choose the special dialog. The manage listener reads it only when tapped, so a later bind
     * changes the action without a new listener.
     */
    private var groupButtonStatus: Int = 0

    /**
     * Holds the id of today's box, sent as vault_id by carveUp and the status 1 special dialog; it
     * stays empty until a bind arrives with a non-null today box.
     */
    private var vaultId = ""

    /**
     * Holds subsidy_coin, passed to the special dialog only for statuses 1 and -2.
     */
    private var subsidyCoin: Int = 0

    /**
     * Kept so that a restart or dismiss can cancel the running infinite animation.
     */
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * Only listeners that do not depend on server data are set here; the main button and the
     * manage icon get theirs in bindBox.
     */
    init {
        findViewById<TextView>(ViewIds.dialog_gold_box_people_how).run {
            text = Html.fromHtml("<u>如何快速积累金币？</u>")
            setOnClickListener {
                // When Throttle reports a throttled click, the tap is dropped, so rapid taps do
                // not open several rule dialogs.
                if (Throttle.isThrottled()) return@setOnClickListener
                GoldBoxRuleDialog(context).show()
            }
        }
        // The rule icon opens the same rule dialog as the underlined hint, with the same throttle
        // check.
        findViewById<ImageView>(ViewIds.dialog_gold_box_rule).setOnClickListener {
            if (Throttle.isThrottled()) return@setOnClickListener
            GoldBoxRuleDialog(context).show()
        }

        findViewById<ImageView>(ViewIds.dialog_gold_box_today).setOnClickListener {
            switchDay(true)
        }
        findViewById<ImageView>(ViewIds.dialog_gold_box_tomorrow).setOnClickListener {
            switchDay(false)
        }
    }

    /**
     * With a null today box only the loading group is shown, and the cached fields keep their
     * previous values. groupButtonStatus and subsidyCoin are set before updateHostGroup, and
     * vaultId is set after it; the manage listener reads vaultId only at click time, so it still
     * gets the new id.
     */
    private fun bindBox(box: GoldBoxBean) {
        val today = box.today_smallvault
        if (today == null) {
            showLoading(true)
        } else {
            showLoading(false)
            today.run {
                subsidyCoin = subsidy_coin
                groupButtonStatus = group_button_status
                updateHostGroup()
                vaultId = id
                buttonStatus = button_status
                // switchDay(true) at the end of bindBox calls updateButton again with this same
                // status.
                updateButton(buttonStatus)

                // The how-to hint is visible only while the box holds 0 coins.
                if (coin == 0) {
                    findViewById<TextView>(ViewIds.dialog_gold_box_people_how).setVisible()
                } else {
                    findViewById<TextView>(ViewIds.dialog_gold_box_people_how).setGone()
                }
                findViewById<TextView>(ViewIds.dialog_gold_box_level).text = "Lv.$level"
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_gold_num).text =
                    coin.toString()
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_people_num).text =
                    divide_num.toString()
            }
        }
        // Each tomorrow value is shown as current/target with the current part in red; for
        // example, speakers 3 and target_speakers 10 show "3/10" with 3 in red.
        box.tomorrow_smallvault?.run {
            findViewById<MediumTextView>(ViewIds.dialog_gold_box_tomorrow_people_value).text =
                Html.fromHtml("<font color='#F5301C'>${speakers}</font>/${target_speakers}")
            // A target_talkroomnum of 0 hides both message views as invisible, not gone, so they
            // keep their space in the layout.
            if (target_talkroomnum == 0) {
                findViewById<TextView>(ViewIds.dialog_gold_box_tomorrow_msg).setInvisible()
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_tomorrow_msg_value).setInvisible()
            } else {
                findViewById<TextView>(ViewIds.dialog_gold_box_tomorrow_msg).setVisible()
                findViewById<MediumTextView>(ViewIds.dialog_gold_box_tomorrow_msg_value).run {
                    setVisible()
                    text =
                        Html.fromHtml("<font color='#F5301C'>${talkroomnum}</font>/${target_talkroomnum}")
                }
            }
            findViewById<MediumTextView>(ViewIds.dialog_gold_box_tomorrow_prestige_value).text =
                Html.fromHtml("<font color='#F5301C'>${dayprestige}</font>/${target_dayprestige}")

            // Without a rule text the rule view is left as it is
            if (word.isNullOrEmpty()) return@run
            findViewById<TextView>(ViewIds.dialog_gold_box_tomorrow_rule).text =
                Html.fromHtml(word)
        }

        // Each bind with a notice list gives the banner a new adapter; a null list leaves the
        // previous banner content.
        box.notice?.run { showNotices(this) }

        // Every bind ends on the today tab, even if the user was looking at tomorrow.
        switchDay(true)
    }

    /**
     * The earlier animator is cancelled first, so repeated binds do not stack animators on the
     * same view. The icon swings 0, -15, 0, 15, 0 degrees over 1500 ms at a linear rate and
     * repeats until cancelled.
     */
    private fun startRotateAnimation() {
        rotateAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.dialog_gold_box_manage),
            "rotation",
            0f, -15f, 0f, 15f, 0f
        )
        rotateAnimator = animator
        animator.apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1500
            start()
        }
    }

    /**
     * For non-hosts, and for hosts with status 0, the group is hidden. Any other status shows the
     * group, sets the listener and starts the swing. Statuses other than -1, 1 and -2 show the
     * icon, but a tap on it does nothing.
     */
    private fun updateHostGroup() {
        if (isHost) {
            if (groupButtonStatus == 0) {
                findViewById<Group>(ViewIds.dialog_gold_box_group_host).setGone()
            } else {
                findViewById<Group>(ViewIds.dialog_gold_box_group_host).setVisible()
                findViewById<ImageView>(ViewIds.dialog_gold_box_manage).setOnClickListener(
                    DotOnclickListener.getDotOnclickListener {
                        if (Throttle.isThrottled()) return@getDotOnclickListener
                        when (groupButtonStatus) {
                            -1 -> {
                                GoldBoxSpecialDialog(context, false).show()
                            }

                            1 -> {
                                // Only status 1 passes gid and vaultId, with false as the fourth
                                // argument; status -2 passes true and no ids.
                                GoldBoxSpecialDialog(
                                    context,
                                    true,
                                    subsidyCoin,
                                    false,
                                    gid,
                                    vaultId
                                ).show()
                            }

                            -2 -> {
                                GoldBoxSpecialDialog(context, true, subsidyCoin, true).show()
                            }

                            else -> {}
                        }

                    }
                )

                startRotateAnimation()
            }
        } else {
            findViewById<Group>(ViewIds.dialog_gold_box_group_host).setGone()
        }
    }

    // Button image and action follow the box's button status from the server
    private fun updateButton(buttonStatus: Int) {
        // Only status 1 carves the vault, and -1 runs vistorCallBack. Statuses 0, -2, -3 and -4
        // only swap the image and get a listener built from null. Any other value leaves the
        // previous image and listener in place.
        when (buttonStatus) {
            1 -> {
                findViewById<ImageView>(ViewIds.dialog_gold_box_btn).run {
                    setImageResource(ResourceIds.icon_family_gold_box_btn_now)
                    setOnClickListener(DotOnclickListener.getDotOnclickListener {
                        // vaultId is read when the button is tapped, so it is the id from the
                        // latest bind.
                        carveUp(vaultId)
                    })
                }
            }

            0 -> {
                findViewById<ImageView>(ViewIds.dialog_gold_box_btn).run {
                    setImageResource(ResourceIds.icon_family_gold_box_btn_not_open)
                    setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
                }
            }

            -1 -> {
                findViewById<ImageView>(ViewIds.dialog_gold_box_btn).run {
                    setImageResource(ResourceIds.icon_family_gold_box_btn_family_rule)
                    setOnClickListener(DotOnclickListener.getDotOnclickListener {
                        vistorCallBack.invoke()
                    })
                }
            }

            -2 -> {
                findViewById<ImageView>(ViewIds.dialog_gold_box_btn).run {
                    setImageResource(ResourceIds.icon_family_gold_box_upgrade)
                    setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
                }
            }

            -3 -> {
                findViewById<ImageView>(ViewIds.dialog_gold_box_btn).run {
                    setImageResource(ResourceIds.icon_family_gold_box_has_tommorow)
                    setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
                }
            }

            -4 -> {
                findViewById<ImageView>(ViewIds.dialog_gold_box_btn).run {
                    setImageResource(ResourceIds.icon_family_gold_box_btn_tommorow)
                    setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
                }
            }

            else -> {

            }
        }
    }

    /**
     * The dialog is dismissed before the request is sent with gid, vault_id and carve_type "1". On
     * success the button moves to status -2, FamilyGoldBoxOpenEvent is posted and a success dialog
     * shows the response data.
     */
    private fun carveUp(vaultId: String) {
        dismiss()
        GlobalScope.launch(Dispatchers.IO) {
            ApiClient.getInstance().createParams().also {
                it.put("gid", gid)
                it.put("vault_id", vaultId)
                it.put("carve_type", "1")
            }.executeWithBuvIdTest({ retrofit, it ->
                retrofit.create(RoomApi::class.java).carveSmallVault(it)
            }, {
                updateButton(-2)
                EventBus.getDefault().post(FamilyGoldBoxOpenEvent())
                GoldBoxSuccessDialog(context, it.data).show()
            }, {
                // Error code -66 moves the button to status -3 and shows the fail dialog; any
                // other error only shows its message as a toast.
                if (it.code == -66) {
                    updateButton(-3)
                    GoldBoxFailDialog(context).show()
                } else {
                    ChatUtils.showToast(it.mes)
                }
            })
        }
    }

    /**
     * The selected tab is 57dp tall and the other 47dp, and the images and panels swap to match.
     */
    private fun switchDay(today: Boolean) {
        if (today) {
            findViewById<ImageView>(ViewIds.dialog_gold_box_today).layoutParams.height =
                DimenUtils.dpToPx(57f)
            findViewById<ImageView>(ViewIds.dialog_gold_box_tomorrow).layoutParams.height =
                DimenUtils.dpToPx(47f)
            updateButton(buttonStatus)
            findViewById<ImageView>(ViewIds.dialog_gold_box_today).run {
                setImageResource(ResourceIds.icon_family_gold_box_today_select)
            }
            findViewById<ImageView>(ViewIds.dialog_gold_box_tomorrow).run {
                setImageResource(ResourceIds.icon_family_gold_box_tomorrow_unselect)

            }
            findViewById<ConstraintLayout>(ViewIds.dialog_gold_box_today_layout).setVisible()
            findViewById<LinearLayout>(ViewIds.dialog_gold_box_tomorrow_layout).setGone()
        } else {
            // The buttonStatus field is not changed here, so returning to today restores the real
            // status.
            updateButton(-4)
            findViewById<ImageView>(ViewIds.dialog_gold_box_today).layoutParams.height =
                DimenUtils.dpToPx(47f)
            findViewById<ImageView>(ViewIds.dialog_gold_box_tomorrow).layoutParams.height =
                DimenUtils.dpToPx(57f)
            findViewById<ImageView>(ViewIds.dialog_gold_box_today).run {
                setImageResource(ResourceIds.icon_family_gold_box_today_unselect)
            }
            findViewById<ImageView>(ViewIds.dialog_gold_box_tomorrow).run {
                setImageResource(ResourceIds.icon_family_gold_box_tomorrow_select)
            }
            findViewById<ConstraintLayout>(ViewIds.dialog_gold_box_today_layout).setGone()
            findViewById<LinearLayout>(ViewIds.dialog_gold_box_tomorrow_layout).setVisible()
        }
    }

    /**
     * The loading and normal groups are never visible at the same time.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            findViewById<Group>(ViewIds.dialog_gold_box_group_normal).setGone()
            findViewById<Group>(ViewIds.dialog_gold_box_group_loading).setVisible()
        } else {
            findViewById<Group>(ViewIds.dialog_gold_box_group_normal).setVisible()
            findViewById<Group>(ViewIds.dialog_gold_box_group_loading).setGone()
        }
    }

    private fun showNotices(text: List<String>) {
        // The banner's data type is nullable String to match GoldBoxBannerAdapter's BannerAdapter
        // type.
        findViewById<Banner<String?, GoldBoxBannerAdapter>>(ViewIds.dialog_gold_box_banner)
            .setAdapter(
                GoldBoxBannerAdapter(
                    context, text
                )
            )
    }

    class GoldBoxBannerHolder(view: TextView) : RecyclerView.ViewHolder(view) {
        val textView = view
    }

    class GoldBoxBannerAdapter(private val context: Context, list: List<String>) :
        BannerAdapter<String?, GoldBoxBannerHolder>(list) {
        /**
         * Each page is a TextView built in code that fills its parent, with centered white 14sp
         * text.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): GoldBoxBannerHolder {
            val view = TextView(context).apply {
                // A value of -1 equals MATCH_PARENT, for both width and height.
                layoutParams = FrameLayout.LayoutParams(-1, -1)
                gravity = Gravity.CENTER
                textSize = 14f
                setTextColor(Color.WHITE)
            }
            return GoldBoxBannerHolder(view)
        }

        override fun onBindView(
            holder: GoldBoxBannerHolder?,
            data: String?,
            position: Int,
            size: Int
        ) {
            // A null holder or null data leaves the page as it is or clears its text; neither
            // throws.
            holder?.textView?.text = data
        }
    }

    /**
     * Data is fetched again on every show, so the views keep the previous bind's content and
     * listeners until the new response arrives.
     */
    override fun show() {
        super.show()
        loadBoxInfo(gid)
    }

    override fun dismiss() {
        // The swing animation is started again by the next show's load.
        rotateAnimator?.cancel()
        super.dismiss()
    }


    override fun getDialogWidth(): Int {
        return -1
    }

    override fun getDialogHeight(): Int {
        // The height is a fixed 503dp, converted to pixels for the current screen.
        return DimenUtils.dpToPx(503f)
    }


    override fun getAnimationStyle(): Int {
        return StyleRes.AnimBottom
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_gold_box_layout
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * A successful response with null data binds nothing, so the views keep whatever state they
     * had; an error only shows its message as a toast.
     */
    private fun loadBoxInfo(gid: String) {
        GlobalScope.launch(Dispatchers.IO) {
            ApiClient.getInstance().createParams().also {
                it.put("gid", gid)
            }.executeWithBuvIdTest({ retrofit, it ->
                retrofit.create(RoomApi::class.java).getSmallVaultData(it)
            }, {
                it.data?.run {
                    bindBox(this)
                }
            }, {
                ChatUtils.showToast(it.mes)
            })
        }
    }
}
