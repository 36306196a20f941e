/*
 * Collects a new user's gender and birthday, plus an optional invite code, and submits them
 * through RegisterUpdateViewModel. Taps on the gender, birthday and commit views all go through
 * onClick, and each change to gender or birthday repaints the views and re-evaluates the commit
 * button. An invite code may arrive asynchronously from InstallSdk in onCreate; a code typed into
 * the field overrides it at submit time. The view model's success LiveData opens the main screen
 * and closes this one, while its error LiveData shows a toast; both clear the progress dialog
 * started on submit.
 */
package com.beltetix.quyouchat.login.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.common.utils.NetworkUtil2
import com.beltetix.quyouchat.common.utils.PrefsStore
import com.beltetix.quyouchat.dialog.MainDialogHelper
import com.beltetix.quyouchat.home.activity.QycMainActivity
import com.beltetix.quyouchat.picker.BirthdayPicker
import com.beltetix.quyouchat.register.update.RegisterUpdateViewModel
import com.beltetix.quyouchat.util2.ChatUtils
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.tendcloud.dot.DotOnclickListener
import app.system.bar.StatusBarHelper
import lib.install.core.InstallSdk
import lib.install.core.model.InstallData
import lib.install.core.model.InstallError
import org.json.JSONObject

class PerfectDataActivity : BaseActivity(), View.OnClickListener {
private var nickname:String?=null
    private var birthdayPicker: BirthdayPicker? = null
    /**
     * 0 means no gender has been chosen yet; a tap sets 1 for the boy layout or 2 for the girl
     * layout.
     */
    private var gender:Int = 0
    private var birthday:String? = null
    /**
     * Filled by parseInviteCode from install data; it stays null if that data never arrives or has
     * no invite_code. If it arrives after the commit tap, it is not used for that submit.
     */
    private var inviteCode:String?=null
    private var fromThird: Boolean=false

    private val viewModel by lazy {
        ViewModelProvider(this).get(RegisterUpdateViewModel::class.java)
    }

    // Back press is ignored on this screen.
    override fun onBackPressed() {

    }



    /**
     * First puts the button into its grey, non-clickable state, then returns early with a prompt
     * naming whatever is still missing. It reaches the main background, the submit label and the
     * clickable state only when gender is non-zero and birthday is non-blank.
     */
    private fun updateCommitButton() {
        findViewById<TextView>(R.id.perfect_data_commit).setBackgroundResource(R.drawable.shape_rect_corners_50_d3d3d3)
        findViewById<TextView>(R.id.perfect_data_commit).isClickable = false
        if (gender == 0 && birthday.isNullOrBlank()) {
            findViewById<TextView>(R.id.perfect_data_commit).text = "请完善性别生日信息"
            return
        }
        if (gender == 0) {
            findViewById<TextView>(R.id.perfect_data_commit).text = "请完善性别信息"
            return
        }
        if (birthday.isNullOrBlank()) {
            findViewById<TextView>(R.id.perfect_data_commit).text = "请完善生日信息"
            return
        }
        findViewById<TextView>(R.id.perfect_data_commit).text = "提交"
        findViewById<TextView>(R.id.perfect_data_commit).setBackgroundResource(R.drawable.shape_rect_corners_50_main)
        findViewById<TextView>(R.id.perfect_data_commit).isClickable = true
    }

    private fun updateGenderViews() {
        // Both headers and both labels are reset first, then only the chosen side changes. For
        // gender 1 the boy header switches to icon_perfect_data_boy_uncheck and the girl label
        // turns grey; gender 2 mirrors that.
        findViewById<CircleImageView>(R.id.perfect_data_boy_header).setImageResource(R.drawable.icon_perfect_data_boy_checked)
        findViewById<CircleImageView>(R.id.perfect_data_girl_header).setImageResource(R.drawable.icon_perfect_data_girl_checked)
        findViewById<TextView>(R.id.perfect_data_boy_sex).setTextColor(Color.parseColor("#333333"))
        findViewById<TextView>(R.id.perfect_data_girl_sex).setTextColor(Color.parseColor("#333333"))

        when (gender) {
            1 -> {
                findViewById<CircleImageView>(R.id.perfect_data_boy_header).setImageResource(R.drawable.icon_perfect_data_boy_uncheck)
                findViewById<TextView>(R.id.perfect_data_girl_sex).setTextColor(Color.parseColor("#999999"))
            }
            2 -> {
                findViewById<CircleImageView>(R.id.perfect_data_girl_header).setImageResource(R.drawable.icon_perfect_data_girl_uncheck)
                findViewById<TextView>(R.id.perfect_data_boy_sex).setTextColor(Color.parseColor("#999999"))
            }
        }

        // Choosing a gender before a birthday opens the picker straight away.
        if (birthday.isNullOrBlank()) {
            showBirthdayPicker()
        }
    }

    private fun navigateToMain(message: String?) {
        dismissProgressDialog()
        // finish() removes this screen, so the user cannot come back to it from the main screen.
        startActivity(Intent(this,  QycMainActivity::class.java))
        finish()
    }

    private fun showErrorToast(message: String?) {
        dismissProgressDialog()
        ChatUtils.showToast(message)
    }

    private fun parseInviteCode(data: InstallData?, error: InstallError?) {
        data?.let {
            // Null data leaves inviteCode as it was; a missing invite_code key makes opt return
            // null.
            val jobj = JSONObject(it.data)
            inviteCode = jobj.opt("invite_code") as String?
        }
    }

    private fun showBirthdayPicker() {
        // The picker is created once, starting at BirthdayPicker.defaultDate(), and reused on
        // later calls.
        if (birthdayPicker == null) {
            birthdayPicker = BirthdayPicker(
                this,
                BirthdayPicker.defaultDate()
            ) { date -> onBirthdaySelected(date) }
        }
        birthdayPicker?.show()
    }

    private fun onBirthdaySelected(date: String) {
        birthday = date
        findViewById<TextView>(R.id.perfect_data_birthday).text = date
        updateCommitButton()
    }

    /**
     * Views are matched by comparing the tapped view with each one looked up from the layout.
     */
    override fun onClick(view: View?) {
        when (view) {
            findViewById<RelativeLayout>(R.id.perfect_data_birthday_layout) -> showBirthdayPicker()
            findViewById<TextView>(R.id.perfect_data_commit) -> {
                // This guard still applies if the button is tapped before updateCommitButton has
                // ever run, e.g. right after onCreate, when no gender is set yet.
                if (gender == 0 || birthday.isNullOrBlank()) {
                    return
                }
                // These flags are set before the request, so they stay set even if the submit fails.
                // The My tab reads homeDialogShown (the bind-phone prompt), a man's find list
                // inviteDialogShown (the batch strike-up offer once he scrolls past ten people).
                MainDialogHelper.instance.apply {
                    homeDialogShown = true
                    inviteDialogShown = true
                }
                if (gender == 1) {
                    PrefsStore.getInstance(AppContext.getContext(),"version_sp")
                        .put("new_user_msg_guide_tips", true)
                }
                loading()
                var mInviteCode =inviteCode
                // A non-empty typed code wins over the install-data code; e.g. typing ABC sends
                // ABC even when install data supplied a different code.
                if(!TextUtils.isEmpty(findViewById<EditText>(R.id.perfect_data_invite_code).text.toString())){
                    mInviteCode =findViewById<EditText>(R.id.perfect_data_invite_code).text.toString()
                }
                if (fromThird) {
                    // nickname falls back to an empty string when the intent carried none;
                    // birthday is non-blank here because of the guard above.
                    viewModel.submitRegisterUpdate(nickname ?: "", gender, birthday ?: "", mInviteCode)
                } else {
                    viewModel.submitRegisterUpdate(nickname ?: "", gender, birthday ?: "", mInviteCode)
                }
            }
            findViewById<RelativeLayout>(R.id.perfect_data_boy_layout) -> {
                gender = 1
                updateGenderViews()
                updateCommitButton()
            }
            findViewById<RelativeLayout>(R.id.perfect_data_girl_layout) -> {
                gender = 2
                updateGenderViews()
                updateCommitButton()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_perfect_data)
        StatusBarHelper.with(this).apply {
            setDarkFont(true)
            setup()
        }
        // Appends to the layout's existing title text rather than replacing it.
        findViewById<TextView>(R.id.perfect_data_title).append(NetworkUtil2.getTitleText())

        nickname = intent.getStringExtra("nickname")
        fromThird = intent.getBooleanExtra("fromThird", false)

        // Observers are tied to this activity's lifecycle, so results are delivered only while it
        // is at least started.
        viewModel.successData.observe(this) { navigateToMain(it) }
        viewModel.errorData.observe(this) { showErrorToast(it) }

        findViewById<RelativeLayout>(R.id.perfect_data_birthday_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<RelativeLayout>(R.id.perfect_data_boy_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<RelativeLayout>(R.id.perfect_data_girl_layout).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(R.id.perfect_data_commit).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))

        // The callback may come back at any time after onCreate, so its invite code is used only
        // if it is set before the commit tap.
        InstallSdk.fetchInstallData { data, error -> parseInviteCode(data, error) }
    }

}
