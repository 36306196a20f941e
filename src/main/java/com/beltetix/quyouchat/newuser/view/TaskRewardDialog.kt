/*
 * Shows a reward dialog for a finished newcomer task: the task name sits on a red bag, and tapping
 * it starts a 750 ms Y-axis flip whose start also posts the award request. The flip's end and a
 * successful response each set their own flag. showRewardIfReady swaps the red bag layout for the
 * reward layout only once both flags are set, so whichever finishes last reveals the reward. The
 * reward's OK button plays a shrink-and-drop animation, then dismisses and forwards the click to
 * receiveListener. A failed request or a result other than 1 dismisses the dialog with a toast.
 */
package com.beltetix.quyouchat.newuser.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.RedBagTask
import com.beltetix.quyouchat.bean.http.RedTaskHttpResponse
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.task.TaskManager
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener
import java.lang.ref.WeakReference

/**
 * 新手任务完成领取奖励弹窗
 */
class TaskRewardDialog(context: Context, val taskId: String, private  val taskName: String, val receiveListener: View.OnClickListener?) : BaseDialog(context) {

    /**
     * Set only by the flip's end callback; it is one half of the reveal condition in
     * showRewardIfReady.
     */
    private var rotateFinished = false
    /**
     * Set only after a successful response has filled in the reward views; it is the other half of
     * the reveal condition.
     */
    private var dataReady = false
    /**
     * Once true it stays true for the dialog's lifetime, so the red bag can be opened only once.
     */
    private var spinStarted = false


    init {
        // Taps outside cannot close the dialog while the flip or the request is still running.
        setCanceledOnTouchOutside(false)
        bindViews()
    }

    private fun bindViews() {
        findViewById<MediumTextView>(ViewIds.dialog_task_reward_tips).text = taskName
        // The double-click guard and the spinStarted flag stop a second flip from starting, and
        // with it a second award request.
        findViewById<ImageView>(ViewIds.dialog_task_reward_open).setOnClickListener(DotOnclickListener.getDotOnclickListener {
            if (DoubleUtils.isFastDoubleClick() || spinStarted) return@getDotOnclickListener
            spinStarted = true
            playRotateAnimation() })

        findViewById<ImageView>(ViewIds.dialog_task_reward_open_reward_ok).setOnClickListener(DotOnclickListener.getDotOnclickListener { playCloseAnimation() })

    }

    private fun playCloseAnimation() {
        val animDuration = 500L

        val scaleXAnim = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(ViewIds.dialog_task_reward_open_layout), "ScaleX", 1f,0f)

        val scaleYAnim = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(ViewIds.dialog_task_reward_open_layout), "ScaleY", 1f,0f)


        // Target Y offset for the closing drop: half the screen height left over by a 480dp block,
        // plus 408dp. For example, with a 1920px screen at density 3: (1920 - 1440) / 2 + 1224 =
        // 1464px.
        val endPoint = ((ScreenMetrics.screenHeight - DimenUtils.dpToPx(480f)) / 2 + DimenUtils.dpToPx(408f)).toFloat()
        val transYAnim = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(ViewIds.dialog_task_reward_open_layout), "translationY", 0f,endPoint)

        scaleXAnim.setDuration(animDuration)
        scaleYAnim.setDuration(animDuration)
        transYAnim.setDuration(animDuration)

        val animSet = AnimatorSet()
        animSet.playTogether(scaleXAnim,scaleYAnim,transYAnim)
        animSet.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Dismisses before notifying, and the listener receives the OK button as the
                // clicked view.
                dismiss()
                receiveListener?.onClick(findViewById<ImageView>(ViewIds.dialog_task_reward_open_reward_ok))
            }
        })
        animSet.start()
    }

    private fun playRotateAnimation() {

        // The camera distance is scaled by screen density so the 3D flip has similar perspective
        // on every screen; a small distance would distort the view heavily at 90°.
        val scale: Float = findViewById<ConstraintLayout>(ViewIds.dialog_task_reward_redbag_layout).resources.displayMetrics.density
        findViewById<ConstraintLayout>(ViewIds.dialog_task_reward_redbag_layout).cameraDistance = 16000 * scale
        val rotationY_0To360 =
                ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(ViewIds.dialog_task_reward_redbag_layout), "rotationY", 0f, 360f)

        rotationY_0To360.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                rotateFinished = true
                showRewardIfReady()
            }

            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)

                //开始发起领取请求
                requestAward()

            }
        })

        rotationY_0To360.duration = 750

        rotationY_0To360.start()
    }

    private fun requestAward() {
        val params: HashMap<String, String> = ChatUtils.getAuthParams()

        params["taskid"] = taskId

        SignedApi.post(ServerUrls.getApiUrl("/task/redEnvelopeAward"),params,object : JsonHttpResponseHandler(RedTaskHttpResponse::class.java) {

            override fun onSuccess(httpResponse: HttpBaseResponse) {
                super.onSuccess(httpResponse)
                if (httpResponse.result == 1) {
                    // Marks the task as status 2 locally; toInt throws if taskId is not a plain
                    // integer.
                    TaskManager.instance.updateTaskStatus(taskId.toInt(), 2)
                    val data = (httpResponse as RedTaskHttpResponse).data
                    // When data is null, nothing in this block runs, dataReady stays false and the
                    // reward layout stays hidden.
                    data?.apply {

                        findViewById<MediumTextView>(ViewIds.dialog_task_reward_open_titles).text = data.content
                        findViewById<TextView>(ViewIds.dialog_task_reward_open_reward).text = "+" + data.coin
                        findViewById<TextView>(ViewIds.dialog_task_reward_open_reward_tips).text = data.tips
                        // A non-empty uri_type shows a receive button that routes uri_type and
                        // uri_param through LinkRouter.
                        if (!TextUtils.isEmpty(data.uri_type)) {

                            findViewById<TextView>(ViewIds.dialog_task_reward_open_reward_receive).visibility = View.VISIBLE
                            findViewById<TextView>(ViewIds.dialog_task_reward_open_reward_receive).setOnClickListener(DotOnclickListener.getDotOnclickListener {
                                LinkRouter.handleLink(WeakReference<Context>(context),data.uri_type,data.uri_param)
                            })
                        } else {

                            // With no receive button, the OK button's bottom margin is set to 34dp
                            // through its existing layout params.
                            val params = findViewById<ImageView>(ViewIds.dialog_task_reward_open_reward_ok).layoutParams as ConstraintLayout.LayoutParams
                            params.bottomMargin = DimenUtils.dpToPx(34f)
                            findViewById<TextView>(ViewIds.dialog_task_reward_open_reward_receive).visibility = View.GONE
                        }





                        //coin_type:1:金币,2:趣豆,3:银币,4:礼物
                        when(data.coin_type) {
                            1 ->  findViewById<MediumTextView>(ViewIds.dialog_task_reward_open_reward_unit).text = "金币"
                            2 ->  findViewById<MediumTextView>(ViewIds.dialog_task_reward_open_reward_unit).text = "趣豆"
                            3 ->  findViewById<MediumTextView>(ViewIds.dialog_task_reward_open_reward_unit).text = "银币"
                            4 ->  findViewById<MediumTextView>(ViewIds.dialog_task_reward_open_reward_unit).text = "礼物"
                        }


                        dataReady = true
                        showRewardIfReady()
                    }

                } else {
                    // A result other than 1 closes the dialog and shows the server's own message.
                    dismiss()
                    ChatUtils.showToast(httpResponse.msg)
                }


            }

            override fun onFailure(error: Throwable?) {
                super.onFailure(error)

                // A transport failure also closes the dialog, but with a generic network toast.
                dismiss()
                ChatUtils.showNetworkUnstableToast()
            }


        })
    }

    private fun showRewardIfReady() {

        // Called from both the flip's end and the response, so the reveal happens whichever
        // completes second.
        if (rotateFinished && dataReady) {
            findViewById<ConstraintLayout>(ViewIds.dialog_task_reward_redbag_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(ViewIds.dialog_task_reward_open_layout).visibility = View.VISIBLE

        }
    }

    /**
     * Full-screen, centered dialog; the red bag and reward layouts are positioned inside it.
     */
    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutRes(): Int = LayoutRes.dialog_task_reward


}
