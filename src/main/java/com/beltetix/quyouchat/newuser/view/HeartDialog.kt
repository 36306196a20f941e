/*
 * Shows a dialog that loads a list of users when it is created and lets the user send a heart to
 * all of them in one tap. loadUsers fills the shared adapter when the response succeeds, and
 * sendHeartBeat reads that adapter to build the comma-joined touids. A successful send shows a
 * reward dialog. The close button, and the reward dialog's callback, both end in
 * dismissAndShowTip, which opens the register reward dialog.
 */
package com.beltetix.quyouchat.newuser.view

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.analytics2.ExitEvents
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.base.ui.view.dialog.RegisterRewardDialog
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.bean.http.IntResponse
import com.beltetix.quyouchat.bean.http.UserListHttpResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class HeartDialog(context: Context) : Dialog(context, StyleRes.msDialogTheme) {
    /**
     * The adapter stays null until a successful response carries a non-empty list. While it is
     * null, the send request carries an empty touids.
     */
    private var adapter: HeartAdapter? = null

    init {
        window?.setContentView(LayoutRes.dialog_heart)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.CENTER)
        window?.attributes = attributes
        // Touches outside do not close the dialog, so it ends only through the close button or the
        // send flow.
        setCanceledOnTouchOutside(false)
        (findViewById(ViewIds.dialog_heart_btn) as ImageView).setOnClickListener { onSendClick(it) }
        (findViewById(ViewIds.dialog_heart_recyclerview) as AppRecyclerView).setLayoutManager(
            LinearLayoutManager(context)
        )
        findViewById<AppRecyclerView>(ViewIds.dialog_heart_recyclerview).addItemDecoration(
            HeartItemDecoration()
        )
        (findViewById(ViewIds.dialog_heart_close) as ImageView).setOnClickListener { onCloseClick(it) }
        // The load starts during construction. The adapter is attached later, when the request
        // succeeds.
        loadUsers()
    }

    private fun onSendClick(view: View?) {
        sendHeartBeat()
    }

    private fun onCloseClick(view: View?) {
        dismissAndShowTip()
    }

    private fun loadUsers() {
        SignedApi.postDefault(ServerUrls.getApiUrl("/social/strikeUp/newRegisterRed"), object : JsonHttpResponseHandler(UserListHttpResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    // A result of 1 counts as success. Any other result leaves the list empty and
                    // the adapter null.
                    if (response.result == 1) {
                        val responseBody = response as UserListHttpResponse
                        // A null or empty data list also leaves the adapter unset.
                        if (responseBody.data == null) {
                            return
                        }
                        if (responseBody.data!!.size == 0) {
                            return
                        }
                        adapter = HeartAdapter(responseBody.data)
                        findViewById<AppRecyclerView>(ViewIds.dialog_heart_recyclerview).setAdapter(adapter)
                    }
                }
            })
    }

    private fun sendHeartBeat() {
        // Taps that come too fast after the previous one are ignored, so one tap sends one
        // request.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        ExitEvents.reportOneKeyHeartClick()
        val stringBuilder = StringBuilder()
        if (adapter != null) {
            // Each uid is followed by a comma. Uids 12 and 34 give "12,34,", and no users give "".
            for (baseUserInfo in adapter!!.data) {
                stringBuilder.append(baseUserInfo.uid)
                stringBuilder.append(",")
            }
        }
        // The auth params map is extended with touids and then sent as the request body.
        val publicParams = ChatUtils.getAuthParams()
        publicParams["touids"] = stringBuilder.toString()
        SignedApi.post(
            ServerUrls.getApiUrl("/social/strikeUp/heartBeat"),
            publicParams,
            object : JsonHttpResponseHandler(IntResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    // This dialog closes first, then the reward dialog shows the returned data as
                    // text. Its callback calls dismissAndShowTip, which dismisses again and opens
                    // RegisterRewardDialog.
                    if (response.result == 1) {
                        dismiss()
                        val responseBody = response as IntResponse
                        TaskRewardDialog(
                            context,
                            responseBody.data.toString() + "",
                            "心动美女奖励"
                        ) { dismissAndShowTip() }.show()
                    }
                }
            })
    }

    /**
     * This is the shared exit for the close button and the reward callback.
     */
    private fun dismissAndShowTip() {
        dismiss()
        RegisterRewardDialog(context, null).show()
    }

    class HeartItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, including the first, gets an 8 dp gap above it.
            outRect.top = DimenUtils.dpToPx(8f)
        }
    }
}
