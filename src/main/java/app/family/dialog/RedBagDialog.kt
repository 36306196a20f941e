/*
 * Shows a red-bag card with the sender's avatar, nickname and message, and runs the opening flow
 * when the open button is tapped. A tap starts a 750 ms Y-axis flip. The flip's start sends the
 * snatch request and its end opens the second gate. handleResultCode acts only once both gates are
 * open, so it waits for whichever comes last: the response or the end of the flip. The constructor
 * status and the server result code both end in showMessage, which swaps the content text and
 * applies setGone to the open button.
 */
package app.family.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ViewIds
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.adapter.provider.IRedBagListener
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.common.ui.imageview.CircleImageView

class RedBagDialog(
    context: Context,
    private val status: Int?,
    val redBagId: String,
    private val appface: String,
    private val nickname: String,
    private val content: String,
    private val receiveListener: IRedBagListener?
) :
    BaseDialog(context) {
    /**
     * Both flags stay true once set; they are the two gates that handleResultCode checks.
     */
    private var animationDone = false
    private var snatchStarted = false
    /**
     * Starts at a value no branch below handles, so nothing acts before a response arrives. It
     * holds the latest code until both gates are open.
     */
    private var resultCode: Int = Int.MIN_VALUE

    init {
        GlideImageLoader.loadImageWithoutPlaceholder(
            findViewById<CircleImageView>(
                ViewIds.dialog_family_red_bag_send_appface
            ), appface
        )

        findViewById<MediumTextView>(ViewIds.dialog_family_red_bag_send_nickname)
            .setText(nickname)

        findViewById<MediumTextView>(ViewIds.dialog_family_red_bag_content)
            .setText(content)

        // The check button forwards redBagId to the core service without closing the dialog.
        findViewById<MediumTextView>(ViewIds.dialog_family_red_bag_check)
            .setOnClickListener {
                CoreServices.getInstance().getCoreService().receiveRedBag(redBagId)
            }

        // Tapping the outer area dismisses the dialog.
        findViewById<RelativeLayout>(ViewIds.dialog_family_red_bag_result_root_layout)
            .setOnClickListener {
                dismiss()
            }

        // An empty listener makes the card clickable, so taps on it are consumed and do not reach
        // the root layout's dismiss.
        findViewById<ConstraintLayout>(ViewIds.dialog_family_red_bag_result_layout)
            .setOnClickListener {

            }

        findViewById<MediumTextView>(ViewIds.dialog_family_red_bag_open)
            .setOnClickListener {
                // Taps that DoubleUtils counts as a fast repeat are dropped before a flip starts.
                if (DoubleUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                animateFlip()
            }
        // Status 0 keeps the message shown. Status 1 and 2 replace it and remove the open button.
        // Null or any other value leaves the layout as loaded.
        if (status != null && status == 0) {
            findViewById<MediumTextView>(ViewIds.dialog_family_red_bag_content)
                .text = content
        } else if (status != null && status == 1) {
            showMessage("手慢了,红包派完了")
        } else if (status != null && status == 2) {
            showMessage("红包已过期")
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_family_red_bag_result_layout
    }


    // Acts only once the snatch request has been sent and the flip animation has ended.
    private fun handleResultCode(code: Int) {
        // The code is stored before the gate check, so onAnimationEnd can replay a response that
        // arrived mid-flip. Example: a response of 1 at 300 ms stores 1 and does nothing. At 750
        // ms the end listener calls again with 1, the listener is told and the dialog dismisses. A
        // response at 900 ms instead finds both gates open and acts at once.
        resultCode = code
        if (snatchStarted && animationDone) {
            when (code) {
                -99 -> {
                    showMessage("你已经抢过了")
                }

                -88 -> {
                    receiveListener?.onRedBagExpired()
                    showMessage("红包已过期")
                }

                -77 -> {
                    receiveListener?.onRedBagHasBeenReceived()
                    showMessage("手慢了,红包派完了")
                }

                // Success notifies the listener, then hands redBagId to the core service and
                // closes the dialog.
                1 -> {
                    receiveListener?.onRedBagReceived()
                    CoreServices.getInstance().getCoreService().receiveRedBag(redBagId)
                    dismiss()
                }
            }
        }
    }

    private fun requestSnatch() {
        snatchStarted = true
        // Copied into a new HashMap, so adding redbag_id does not change the map returned by
        // ChatUtils.getAuthParams.
        val authParams: MutableMap<String, Any?> = HashMap(ChatUtils.getAuthParams())
        authParams["redbag_id"] = redBagId

        SignedApi.post(
            ServerUrls.getApiUrl("/group/redbag/snatchRedBag"),
            authParams,
            object : JsonHttpResponseHandler(StringResponse::class.java) {
                // On failure only a toast is shown. resultCode keeps its earlier value, so on a
                // first open the end of the flip finds Int.MIN_VALUE and does nothing.
                override fun onFailure(e: Throwable?) {
                    super.onFailure(e)
                    ChatUtils.showNetworkUnstableToast()
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    handleResultCode(response.result)
                }
            })
        handleResultCode(resultCode)
    }

    private fun showMessage(message: String) {
        findViewById<MediumTextView>(ViewIds.dialog_family_red_bag_content)
            .setText(message)
        findViewById<MediumTextView>(ViewIds.dialog_family_red_bag_open).setGone()
    }

    private fun animateFlip() {
        // Camera distance scales with screen density so the 3D flip keeps a similar perspective on
        // every screen; at density 2 it is 32000.
        findViewById<ConstraintLayout>(ViewIds.dialog_family_red_bag_result_layout)
            .setCameraDistance(16000 * (findViewById<ConstraintLayout>(ViewIds.dialog_family_red_bag_result_layout).resources.displayMetrics.density))

        val flipAnimator = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(ViewIds.dialog_family_red_bag_result_layout),
            "rotationY",
            0f,
            360f
        )

        // requestSnatch runs from onAnimationStart, so snatchStarted and the request begin
        // together with the flip.
        flipAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                requestSnatch()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationDone = true
                handleResultCode(resultCode)
            }
        })

        flipAnimator.duration = 750
        flipAnimator.start()
    }
}
