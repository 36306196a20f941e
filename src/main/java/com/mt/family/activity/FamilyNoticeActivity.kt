/*
 * Lets the user edit a family's notice text and send it to the server. onCreate sets up the title
 * bar and the back and confirm buttons. It attaches a live character counter to the editor and
 * finally puts noticeText into it. Confirming calls reviseNotice, which posts the group id and the
 * edited text together with the auth params. The screen closes once the server reports result 1;
 * otherwise the server's message is shown.
 */
package com.mt.family.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.R
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener

@Route(path = "/activity/family/editNotice")
class FamilyNoticeActivity : BaseActivity() {
    @Autowired(name = "familyId")
    @JvmField
    var familyId: String = ""

    @Autowired(name = "value")
    @JvmField
    var noticeText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_notice)
        // The editor is filled from noticeText only at the end of onCreate, after this call, so
        // any noticeText delivered through the route is read after routing has run.
        initRouter()
        initImmersionBar(findViewById<ConstraintLayout>(R.id.family_edit_notice_title))

        findViewById<ImageView>(R.id.family_edit_notice_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(::closeSelf))
        findViewById<ImageView>(R.id.family_edit_notice_ok).setOnClickListener(DotOnclickListener.getDotOnclickListener(::submitNotice))

        // The watcher is attached before setText at the end of onCreate, so the counter also
        // reflects the initial notice. For example, a 35-character notice shows 35/200 straight
        // away.
        findViewById<EditText>(R.id.activity_family_edit_notice_edit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Shows the current length against a fixed 200; this listener only displays
                    // the count and never truncates the input.
                    findViewById<TextView>(R.id.activity_family_edit_notice_num).text = "${s.length}/200"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        findViewById<EditText>(R.id.activity_family_edit_notice_edit).setText(noticeText)
    }


    private fun closeSelf(v: View) {
        finish()
    }

    private fun submitNotice(v: View) {
        reviseNotice()
    }

    /**
     * Sends whatever the editor holds, including an empty string, as "notice", and familyId as
     * "gid".
     */
    private fun reviseNotice() {
        val text = findViewById<EditText>(R.id.activity_family_edit_notice_edit).text
        // The auth params are copied into a new HashMap, so adding gid and notice does not touch
        // the map returned by getAuthParams.
        val params: MutableMap<String, Any> = HashMap(ChatUtils.getAuthParams())
        params["gid"] = familyId
        params["notice"] = text.toString()

        SignedApi.post(ServerUrls.getApiUrl("/group/group/reviseNotice"), params, object : JsonHttpResponseHandler(StringResponse::class.java) {

            override fun onSuccess(response: HttpBaseResponse) {
                // Only result 1 counts as success. The screen closes only in that case, so on
                // failure the user keeps the edited text and sees response.msg instead.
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
