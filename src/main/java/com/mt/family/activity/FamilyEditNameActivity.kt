/*
 * Runs the screen for renaming an existing family. The family id, current name and remaining
 * change count come in as ARouter extras. The current name fills the edit box, and a live "n/10"
 * counter plus a tip showing remainingTimes are kept on screen. Tapping OK calls submitName, which
 * rejects blank input and posts the name with the family id; a result of 1 closes the screen.
 */
package com.mt.family.activity

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.LayoutRes
import app.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener

@Route(path = "/activity/family/editName")
class FamilyEditNameActivity : BaseActivity() {

    /**
     * Extra "num"; it is only displayed in the tip and never checked before submitting.
     */
    @JvmField
    @Autowired(name = "num")
    var remainingTimes = 0

    /**
     * Sent as "gid" in the rename request; an empty string is sent if the extra was missing.
     */
    @JvmField
    @Autowired(name = "familyId")
    var familyId: String = ""

    @JvmField
    @Autowired(name = "value")
    var initialValue: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_family_edit_name)
        // The autowired fields are only read after this call, at setText and in the tip below.
        initRouter()
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.family_edit_name_title))
        findViewById<ImageView>(ViewIds.family_edit_name_back)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                finish()
            }))
        findViewById<ImageView>(ViewIds.family_edit_name_ok)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                submitName()
            }))
        findViewById<EditText>(ViewIds.activity_family_edit_name_edit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The denominator is the fixed text "10"; this only reports the length and
                    // does not limit it. A name of 4 characters shows "4/10".
                    findViewById<TextView>(ViewIds.activity_family_edit_name_num).text =
                        s.length.toString() + "/" + "10"
                }
            }

        })
        findViewById<ImageView>(ViewIds.activity_family_edit_name_clear)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                findViewById<EditText>(ViewIds.activity_family_edit_name_edit).setText("")
            }))
        // The text watcher is already registered at this point, so setting the first value also
        // fills the counter.
        findViewById<EditText>(ViewIds.activity_family_edit_name_edit).setText(initialValue)

        // Puts remainingTimes inside a coloured font tag between two text fragments, then renders
        // it with Html.fromHtml.
        var tips = "本月剩余"
        tips += "<font color='#fc5c9c'>"
        tips += remainingTimes
        tips += "</font>"
        tips += "次"
        findViewById<TextView>(ViewIds.activity_family_edit_name_tips).text = Html.fromHtml(tips)
    }

    private fun submitName() {
        val input = findViewById<EditText>(ViewIds.activity_family_edit_name_edit).text
        // isNullOrBlank also rejects names made only of spaces, which never reach the server.
        if (input.isNullOrBlank()) {
            ChatUtils.showToast("名称不能为空")
            return
        }
        val params = ChatUtils.getAuthParams()
        // The untrimmed text is sent, with any leading or trailing spaces kept.
        params["name"] = input.toString()
        params["gid"] = familyId
        SignedApi.post(ServerUrls.getApiUrl("/group/group/reviseName"),
            params,
            object : JsonHttpResponseHandler(StringResponse::class.java) {

                override fun onSuccess(response: HttpBaseResponse) {
                    // A result of 1 shows a toast and closes the screen; any other result shows
                    // the server's msg and keeps the edit box.
                    if (response.result == 1) {
                        ChatUtils.showToast("更改成功")
                        finish()
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            })
    }

}
