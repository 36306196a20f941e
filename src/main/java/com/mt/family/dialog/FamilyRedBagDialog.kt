/*
 * Bottom dialog that collects a coin total, a share count and a greeting for one family group, and
 * posts them to the red-bag endpoint. Building the dialog wires the pay and send buttons and
 * immediately requests the wallet balance; that reply fills the balance label. sendRedBag checks
 * the input locally, adds gid, coin, num and msg to the auth parameters, and then acts on the
 * server's result code.
 */
package com.mt.family.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.bean.http.CoinResponse
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.pay.activity.QycPayActivity
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.R
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

/**
 * Bottom dialog for handing out a red bag in family group groupId: the total coins, how many
 * shares and a greeting. The server posts the red-bag message into the group chat once it is sent.
 */
class FamilyRedBagDialog(
    context: Context,
    private val groupId: String
) : BaseDialog(context) {

    override fun getLayoutRes() = R.layout.dialog_family_red_bag_send_layout
    override fun getGravity() = Gravity.BOTTOM
    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * These views are looked up in declaration order, after BaseDialog's constructor and before
     * the init block below, so the layout must already be set up when they run.
     */
    private val coinsView: EditText = findViewById(R.id.dialog_family_red_bag_coins)
    private val numView: EditText = findViewById(R.id.dialog_family_red_bag_num)
    private val contentView: EditText = findViewById(R.id.dialog_family_red_bag_content)

    init {
        findViewById<TextView>(R.id.dialog_family_red_bag_pay).setOnClickListener {
            QycPayActivity.launch(context)
        }
        findViewById<TextView>(R.id.dialog_family_red_bag_send).setOnClickListener {
            sendRedBag()
        }
        // The balance is fetched once per dialog instance. Returning from the pay screen does not
        // refresh it.
        loadCoinBalance()
    }

    private fun loadCoinBalance() {
        SignedApi.postDefault(ServerUrls.getApiUrl("/user/wallet"), object : JsonHttpResponseHandler(CoinResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                // The label changes only on result 1 with non-null data. Any other reply leaves
                // the label's layout text unchanged.
                if (response.result == 1) {
                    val data = (response as CoinResponse).data
                    if (data != null) {
                        findViewById<TextView>(R.id.dialog_family_red_bag_my_coin).text = "我的金币: ${ChatUtils.formatWan(data.coin.toLong())}"
                    }
                }
            }
        })
    }

    /**
     * Coins and shares must both be positive and there can't be more shares than coins; an empty
     * greeting sends the default one. Result 1 closes the dialog, -5 opens the pay dialog.
     */
    private fun sendRedBag() {
        // Blank or non-numeric input parses to 0, and the positive-value checks below reject it.
        // For example, coins 10 with num 3 passes; coins 2 with num 5 fails the share check.
        val coins = coinsView.text.toString().trim().toIntOrNull() ?: 0
        val num = numView.text.toString().trim().toIntOrNull() ?: 0
        if (coins <= 0) {
            ChatUtils.showToast("请输入金币数")
            return
        }
        if (num <= 0) {
            ChatUtils.showToast("请输入红包个数")
            return
        }
        // Every share needs at least one coin, so num may equal coins but never exceed it.
        if (num > coins) {
            ChatUtils.showToast("每个红包至少1金币")
            return
        }
        val content = contentView.text.toString().trim()
        val params = ChatUtils.getAuthParams()
        // The auth parameters from ChatUtils are extended in place with the group id, the amounts
        // as strings and the greeting.
        params["gid"] = groupId
        params["coin"] = coins.toString()
        params["num"] = num.toString()
        // A blank greeting, or one made only of spaces (it is trimmed first), is replaced by the
        // fixed default text.
        params["msg"] = if (TextUtils.isEmpty(content)) "恭喜发财，大吉大利" else content
        SignedApi.post(ServerUrls.getApiUrl("/group/redbag/sendRedBag"), params, object : JsonHttpResponseHandler(StringResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                when (response.result) {
                    1 -> {
                        ChatUtils.showToast("红包已发出")
                        // The dialog closes only on result 1. On -5 or any other code it stays
                        // open, with the entered values intact for another try.
                        dismiss()
                    }
                    -5 -> LinkRouter.openPayDialog("")
                    else -> ChatUtils.showToast(response.msg)
                }
            }
        })
    }
}
