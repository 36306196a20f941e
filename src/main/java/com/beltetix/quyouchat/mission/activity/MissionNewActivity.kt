/*
 * Runs the wait screen for a video or voice match, chosen by the isVideo extra, which defaults to
 * true when absent. onCreate sets the title, tip text and animation, and starts a dot animation on
 * the tip and a 60-second timeout that shows a toast and closes the screen. Each onResume starts
 * looping music and asks the server for a match. Each onPause releases the music, tells the server
 * the user left unless markLeaveHandled was called, and drops any pending dialog. A -10008 reply
 * shows a MoneyLowDialog after 3 seconds, and a PaySuccessEvent dismisses it.
 */
package com.beltetix.quyouchat.mission.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.app2.AppConfig as UserSessionHolder
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.bean.event.PaySuccessEvent
import com.beltetix.quyouchat.money.dialog.MoneyLowDialog
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

class MissionNewActivity : BaseActivity() {

    private var tipText:String? = null
    private var dotCount = 0
    private var countDownTimer:CountDownTimer? = null
    private var leaveHandled = false
    private var mediaPlayer: MediaPlayer? = null
    private val timeoutSeconds = 60

    private fun requestMission(isVideo: Boolean){
        val params = ChatUtils.getAuthParams()
        // The request type is "4" for video and "3" for voice.
        params["type"] = if (isVideo) "4" else "3"
        SignedApi.post(
            ServerUrls.getApiUrl("/social/mission/ask"),
            params,
            object :JsonHttpResponseHandler(HttpBaseResponse::class.java){
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result != 1){
                        // -10008 时延迟 3 秒弹出弹窗，只弹一次
                        if (response.result == -10008){
                            // Once the task has shown the dialog, canShowDialog is false and later
                            // -10008 replies post nothing.
                            if (canShowDialog){
                                handler.postDelayed(showDialogTask,3000)
                            }
                        }else{
                            ChatUtils.showToast(response.msg)
                        }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    super.onFailure(throwable)
                    ChatUtils.showToast(getString(R.string.fail_to_net))
                }

            })
    }

    private fun isVideoMission(): Boolean {
        return intent.getBooleanExtra("isVideo", true)
    }

    /**
     * Sends only the signed auth params, and the reply is ignored.
     */
    private fun requestLeave() {
        val signedParams = ChatUtils.getAuthParams()
        SignedApi.post(ServerUrls.getApiUrl("/social/mission/leave"), signedParams, object : JsonHttpResponseHandler(
            HttpBaseResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {}
        })
    }


    private fun scheduleDots() {
        findViewById<TextView>(R.id.mission_content_tips).postDelayed(dotsTask, 500)
    }

    // 每 500ms 在提示文案后追加一个点，每 4 次恢复原文案
    private val dotsTask = Runnable {
        // Pre-increment makes counts 1, 2 and 3 append a dot and count 4 restore tipText, so at
        // 500 ms per step the tip cycles from no dots to three every 2 seconds.
        if (++dotCount % 4 == 0) {
            findViewById<TextView>(R.id.mission_content_tips).text = tipText
        }else{
            findViewById<TextView>(R.id.mission_content_tips).append(".")
        }
        // The task re-posts itself, so it keeps running until onDestroy removes it from the same
        // view.
        scheduleDots()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread, which the dialog dismissal requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(paySuccessEvent: PaySuccessEvent) {
        if (matchDialog.isShowing){
            matchDialog.dismiss()
        }
    }

    /**
     * Calling this before the activity pauses stops onPause from sending the leave request.
     */
    fun markLeaveHandled() {
        leaveHandled = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission_new)
        findViewById<ImageView>(R.id.mission_back).setOnClickListener(DotOnclickListener.getDotOnclickListener {
                finish()
        })
        val tipWidth:Int
        if (isVideoMission()){
            tipWidth = DimenUtils.dpToPx(220f)
            tipText = "正在偶遇一个有趣的灵魂"
            findViewById<TextView>(R.id.mission_content_tips).text = tipText
            findViewById<TextView>(R.id.mission_title).text = "视频速配"
            findViewById<LottieAnimationView>(R.id.mission_lottie).
                setAnimation("lottie/match/mission_video_match.json")
        }else{
            tipWidth = DimenUtils.dpToPx(170f)
            tipText = "你的缘分正在路上"
            findViewById<TextView>(R.id.mission_content_tips).text = tipText
            findViewById<TextView>(R.id.mission_title).text = "语音速配"
            findViewById<LottieAnimationView>(R.id.mission_lottie).
                setAnimation("lottie/match/mission_audio_match.json")
        }
        // An explicit width, 220 dp for video and 170 dp for voice, keeps the view's size
        // independent of its text, so appended dots do not resize it.
        findViewById<TextView>(R.id.mission_content_tips).apply {
            val lp = layoutParams
            lp.width = tipWidth
            layoutParams = lp
        }

        scheduleDots()

        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        // 60 × 1000 = 60000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has
        // an effect.
        countDownTimer = object : CountDownTimer(timeoutSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The toast text depends only on whether the session's age value equals 2.
                if (UserSessionHolder.getInstance().age == 2) {
                    ChatUtils.showToast("当前暂无合适的男生，请稍后再试")
                } else {
                    ChatUtils.showToast("当前暂无合适的女生，请稍后再试")
                }
                finish()
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                    countDownTimer = null
                }
            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal must target the same view the task was posted on, because View.postDelayed
        // queues it on that view.
        findViewById<TextView>(R.id.mission_content_tips).removeCallbacks(dotsTask)
        // matchDialog is lazy, so this check builds the dialog if it was never accessed before.
        if (matchDialog.isShowing){
            matchDialog.dismiss()
        }

        // Cancelling stops onFinish from showing a toast and finishing after the screen is already
        // destroyed.
        if (countDownTimer != null){
            countDownTimer!!.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        // While leaveHandled is false, every pause sends a leave request, and the next onResume
        // asks for a match again.
        if (!leaveHandled) {
            requestLeave()
        }
        // canShowDialog stays true here, so a later -10008 reply can post the task again.
        handler.removeCallbacks(showDialogTask)
    }

    override fun onResume() {
        super.onResume()
        // A new player is created on every resume because onPause releases the previous one and
        // clears the field.
        mediaPlayer = MediaPlayer()
        val file = resources.openRawResourceFd(R.raw.mission_music)
        try {
            mediaPlayer!!.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            mediaPlayer!!.prepare()
            file.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        mediaPlayer!!.isLooping = true
        mediaPlayer!!.start()
        requestMission(isVideoMission())
    }

    /**
     * Created with the looper of the thread that builds the activity; it only runs showDialogTask.
     */
    private val handler = Handler()
    private var canShowDialog = true
    private val showDialogTask = Runnable {
        matchDialog.show()
        canShowDialog = false
    }
    private val matchDialog by lazy { MoneyLowDialog(this,null,true) }
}
