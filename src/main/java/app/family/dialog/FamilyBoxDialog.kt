/*
 * Bottom sheet for sending a chest to the group groupId. It lists chest configurations from the
 * server, shows the user's coin balance, and offers two start options before sending. init wires
 * the buttons and list, then starts the balance and configuration requests. The two start rows
 * flip grabAfter, which updateTabIcons mirrors in icons and text colors. Send posts the selected
 * item's type with grabAfter as start_type. Success closes the dialog and passes the returned
 * message to onSent, while error results open the pay dialog or show a toast.
 */
package app.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.family.ui.R
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.bean.http.CoinResponse
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.pay.activity.QycPayActivity
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.adapter.FamilyBoxAdapter
import com.mt.family.bean.FamilyBoxHttpResponse
import com.mt.family.bean.FamilyBoxMessage
import com.mt.family.bean.FamilySendBoxResultHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class FamilyBoxDialog(
    context: Context,
    private val groupId: String,
    val onSent: ((FamilyBoxMessage) -> Unit)?
) : BaseDialog(context) {

    override fun getLayoutRes() = R.layout.dialog_family_box_dialog
    override fun getAnimationStyle() = R.style.AnimBottom
    override fun getGravity() = Gravity.BOTTOM
    override fun getDialogWidth() = android.view.ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight() = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Starts true, so the grab_now row shows as highlighted, and a send made without touching the
     * rows posts start_type "0".
     */
    private var grabAfter = true
    private lateinit var adapter: FamilyBoxAdapter
    
    init {
        // One listener serves both the rule text and its icon, so the two views share the
        // fast-double-click guard.
        val ruleClickListener = RuleClickListener(context)
        findViewById<TextView>(R.id.dialog_family_box_rule).setOnClickListener(ruleClickListener)
        findViewById<ImageView>(R.id.dialog_family_box_rule_icon).setOnClickListener(ruleClickListener)
        findViewById<LinearLayout>(R.id.dialog_family_box_grab_after).setOnClickListener {
            grabAfter = false
            updateTabIcons()
        }
        findViewById<LinearLayout>(R.id.dialog_family_box_grab_now).setOnClickListener {
            grabAfter = true
            updateTabIcons()
        }
        findViewById<TextView>(R.id.dialog_family_box_pay).setOnClickListener {
            QycPayActivity.launch(context)
        }
        findViewById<TextView>(R.id.dialog_family_box_send).setOnClickListener {
            sendChest()
        }
        findViewById<AppRecyclerView>(R.id.dialog_family_box_recyclerview).addItemDecoration(SpaceDecoration())
        findViewById<AppRecyclerView>(R.id.dialog_family_box_recyclerview).layoutManager = LinearLayoutManager(context)
        adapter = FamilyBoxAdapter(mutableListOf())
        // Stores the tapped row as the selection and rebinds all rows so the highlight moves;
        // sendChest later reads this position.
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            (clickedAdapter as FamilyBoxAdapter).selectedPosition = position
            clickedAdapter.notifyDataSetChanged()
        }
        findViewById<AppRecyclerView>(R.id.dialog_family_box_recyclerview).adapter = adapter
        // The adapter is assigned above, before loadChestConfig can touch it; the lateinit field
        // would throw if it were read first.
        loadCoinBalance()
        updateTabIcons()
        loadChestConfig()
    }

    private fun loadChestConfig() {
        SignedApi.postDefault(ServerUrls.getApiUrl("/group/chest/chestCfg"), object : JsonHttpResponseHandler(FamilyBoxHttpResponse::class.java){
            override fun onSuccess(response: HttpBaseResponse) {
                // Only result 1 fills the list. Other results or null data leave it empty, and
                // sendChest then sends nothing.
                if (response.result == 1) {
                    val matches = (response as FamilyBoxHttpResponse).data
                    if (matches != null) {
                        adapter.setNewData(matches)
                    }
                }
            }
        })
    }

    private fun loadCoinBalance() {
        SignedApi.postDefault(ServerUrls.getApiUrl("/user/wallet"), object : JsonHttpResponseHandler(CoinResponse::class.java){
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1) {
                    val resp = (response as CoinResponse)
                    if (resp.data != null) {
                        // The coin value is converted to Long and passed to ChatUtils.formatWan
                        // before display; the label keeps its layout text until this request
                        // succeeds.
                        findViewById<MediumTextView>(R.id.dialog_family_box_coin).setText("我的金币: ${ChatUtils.formatWan(resp.data.coin.toLong())}")
                    }
                }
            }
        })
    }

    private fun sendChest() {
        val params = ChatUtils.getAuthParams().apply {
            put("gid", groupId)
            // grabAfter true maps to "0", and false maps to "1".
            put("start_type", if (grabAfter) "0" else "1")
            // If the adapter has no item at selectedPosition, for example while the list is still
            // empty, no request is made and the tap does nothing. Inside apply, this is the params
            // map, so the post carries gid, start_type and type.
            adapter.getItem(adapter.selectedPosition)?.let { item ->
                put("type", item.type.toString())
                SignedApi.post(ServerUrls.getApiUrl("/group/chest/sendChest"), this, object : JsonHttpResponseHandler(FamilySendBoxResultHttpResponse::class.java){
                    override fun onSuccess(response: HttpBaseResponse) {
                        if (response.result == 1) {
                            val resp = response as FamilySendBoxResultHttpResponse
                            // Runs only on result 1, and the dialog closes before onSent receives
                            // the returned message.
                            dismiss()
                            onSent?.invoke(resp.data!!)
                        } else if (response.result == -5) {
                            LinkRouter.openPayDialog("")
                        } else {
                            ChatUtils.showToast(response.msg)
                        }
                    }
                })
            }
        }
    }

    class SpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds 9 dp above every row, including the first.
            outRect.top = DimenUtils.dpToPx(9f)
        }
    }

    class RuleClickListener(private val context: Context) : View.OnClickListener {
        override fun onClick(v: View) {
            // Drops a tap that DoubleUtils treats as a fast repeat, so rapid taps do not stack
            // rule dialogs.
            if (DoubleUtils.isFastDoubleClick()) return
            BoxRuleDialog(context).show()
        }
    }

    /**
     * The tapped row is the one highlighted. When grabAfter is true (set by grab_now), grab_now
     * gets the checked icon and #FC5550 text, and grab_after gets the plain icon and #999999 text;
     * false swaps them.
     */
    private fun updateTabIcons() {
        if (grabAfter) {
            findViewById<ImageView>(R.id.dialog_family_box_grab_after_icon).setImageResource(
                R.drawable.icon_family_box_check)
            findViewById<MediumTextView>(R.id.dialog_family_box_grab_after_text).setTextColor(Color.parseColor("#999999"))
            findViewById<ImageView>(R.id.dialog_family_box_grab_now_icon).setImageResource(
                R.drawable.icon_family_box_checked)
            findViewById<MediumTextView>(R.id.dialog_family_box_grab_now_text).setTextColor(Color.parseColor("#FC5550"))
        } else {
            findViewById<ImageView>(R.id.dialog_family_box_grab_after_icon).setImageResource(
                R.drawable.icon_family_box_checked)
            findViewById<MediumTextView>(R.id.dialog_family_box_grab_after_text).setTextColor(Color.parseColor("#FC5550"))
            findViewById<ImageView>(R.id.dialog_family_box_grab_now_icon).setImageResource(
                R.drawable.icon_family_box_check)
            findViewById<MediumTextView>(R.id.dialog_family_box_grab_now_text).setTextColor(Color.parseColor("#999999"))
        }
    }
}
