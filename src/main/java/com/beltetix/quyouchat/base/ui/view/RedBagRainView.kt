/*
 * Shows a floating red-packet rain card and plays a rain video for each queued rain event.
 * bindRedBag styles the card by rain state and queues any history entries. enqueueRedBag starts
 * playback only when the AnimView is idle, and onVideoComplete pulls the next entry, so the FIFO
 * queue plays one video at a time. After frame 140 the video becomes tappable, and openRedBag
 * sends the snatch request on an IO coroutine, guarded by the opening flag and the list of opened
 * ids. The MP4 comes from app assets and is copied into the private files dir on first use.
 */
package com.beltetix.quyouchat.base.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cts.ihttp.bean.RedBagRain
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleableRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.redbag.dialog.RedBagRainResultDialog
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tendcloud.dot.DotOnclickListener
import app.api.RoomApi
import app.http.core.client.ApiClient
import app.imageloader.ImageLoaderClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Deque
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RedBagRainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Listener callbacks re-post their work through this main-looper handler, so every view change
     * they make runs on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val animView: AnimView
    private var animatorSet: AnimatorSet? = null
    private val tipsLayout: MoveByTouchView
    private val grabView: View
    private val iconView: ImageView
    private val titleView: TextView
    private val tipsView: TextView
    private val progressLayout: View
    private val progressView: View
    private val progressBackground: View
    /**
     * These stay 0 until the root's first layout pass. While they are 0, onVideoConfigReady sizes
     * the video against a 720x1600 fallback.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * This is the content from the last bindRedBag call. onVideoStart overwrites the title and
     * tips with a fixed status text, and onVideoComplete puts this content back.
     */
    private var redBagContent: String? = null
    /**
     * This is true while a snatch request is in flight, so repeated taps during that time return
     * early. The IO request's success and error callbacks reset it.
     */
    private var opening: Boolean = false


    private val dataDir: String
    /**
     * New rains are added at the tail, and playNextVideo polls from the head, so rains play in
     * arrival order.
     */
    private val pendingRains: Deque<RedBagRain> = LinkedList()
    /**
     * This is the rain whose video was started last, and openRedBag snatches it. It is not cleared
     * when the video ends or the queue is cleared.
     */
    private var currentRain: RedBagRain? = null
    /**
     * It holds the ids that snatched successfully. openRedBag skips any id already here, so a
     * repeated rain never re-sends the request.
     */
    private val openedIds: ArrayList<String> = arrayListOf()

    init {
        LayoutInflater.from(context).inflate(LayoutRes.view_red_bag_rain_layout, this)
        val root = findViewById<View>(ViewIds.view_red_bag_rain_layout)
        // Width and height are still 0 during construction, so they are read in a posted runnable
        // after the first layout.
        root.post {
            viewWidth = root.width
            viewHeight = root.height
        }
        animView = findViewById(ViewIds.view_red_bag_rain_mp4)
        tipsLayout = findViewById(ViewIds.view_red_bag_rain_tips_layout)
        grabView = findViewById(ViewIds.view_red_bag_rain_grab)
        iconView = findViewById(ViewIds.view_red_bag_rain_icon)
        titleView = findViewById(ViewIds.view_red_bag_rain_title)
        tipsView = findViewById(ViewIds.view_red_bag_rain_tips)
        progressLayout = findViewById(ViewIds.view_red_bag_rain_progress_layout)
        progressView = findViewById(ViewIds.view_red_bag_rain_progress)
        progressBackground = findViewById(ViewIds.view_red_bag_rain_progress_bg)
        // playNextVideo expects redbagrain.mp4 inside this folder, and copyVideosFromAssets fills
        // the folder when that file is missing.
        dataDir = context.getFilesDir().getAbsolutePath() + File.separator + "redBainBag"
        animView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                Log.e("TAG", "onFailed: $errorType , $errorMsg")
            }

            // This hides the player and then immediately plays the next queued rain, which makes
            // the player visible again. The click is removed so a finished video cannot be tapped.
            override fun onVideoComplete() {
                handler.post {
                    setGone(animView)
                    playNextVideo()
                    animView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
                    if (!redBagContent.isNullOrBlank()) {
                        titleView.text = Html.fromHtml(redBagContent)
                        tipsView.text = Html.fromHtml(redBagContent)
                    }
                }
            }

            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                handler.post {
                    // This is aspect-fill sizing: the video always covers the view on both axes
                    // and overflows on one. Example: a 1080x2340 view (ratio 0.46) and a 750x1334
                    // video (ratio 0.56) take the first branch, giving height 2340 and width
                    // 2340*750/1334 = 1315.
                    val currentWidth = if (viewWidth > 0 && viewHeight > 0) viewWidth else 720
                    val currentHeight = if (viewWidth > 0 && viewHeight > 0) viewHeight else 1600
                    val currentScale = currentWidth * 1.0f / currentHeight
                    val videoScale = config.width.toFloat() / config.height
                    val params = animView.getLayoutParams()
                    if (videoScale > currentScale) {
                        params.height = currentHeight
                        params.width = (currentHeight * config.width * 1.0f / config.height).toInt()
                    } else {
                        params.width = currentWidth
                        params.height = (currentWidth * config.height * 1.0f / config.width).toInt()
                    }
                    animView.setLayoutParams(params)
                }
                return true
            }

            override fun onVideoDestroy() {
                handler.post {
                    animView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
                }
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                handler.post {
                    // Each rendered frame re-posts the listener, so the video is tappable only on
                    // frames above 140. Earlier frames clear the click again.
                    if (frameIndex > 140) {
                        animView.setOnClickListener(
                            DotOnclickListener.getDotOnclickListener(
                                grabClickListener
                            )
                        )
                    } else {
                        animView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
                    }
                }
            }

            override fun onVideoStart() {
                handler.post {
                    // Both texts get the same fixed status while a video plays, and
                    // onVideoComplete restores them from redBagContent.
                    titleView.text = "红包雨掉落中"
                    tipsView.text = "红包雨掉落中"
                }
            }
        })
        var scene: String?
        var canMove: Boolean
        // canMove defaults to true when the attribute is absent. A missing scene string falls
        // through to the default placement below.
        context.obtainStyledAttributes(attrs, StyleableRes.RedBagRainView).apply {
            scene = getString(StyleableRes.RedBagRainView_rbrv_scenes)
            canMove = getBoolean(StyleableRes.RedBagRainView_rbrv_canMove, true)
            recycle()
        }

        // The card is 81dp wide. "live" puts it 14dp from the left and 120dp from the top.
        // "talkroom" puts it 14dp from the right and 220dp above the bottom. Any other scene puts
        // it at the right edge, 150dp down. Example: on a 1080px-wide screen at density 3,
        // leftMargin = 1080 - 243 - 42 = 795.
        val layoutParams = FrameLayout.LayoutParams(DimenUtils.dpToPx(81f), ViewGroup.LayoutParams.WRAP_CONTENT)
        val leftMargin: Int
        val topMargin: Int
        when (scene) {
            "live" -> {
                leftMargin = DimenUtils.dpToPx(14f)
                topMargin = DimenUtils.dpToPx(120f)
            }
            "talkroom" -> {
                leftMargin =
                    (ScreenMetrics.widthPx - DimenUtils.dpToPx(81f) - DimenUtils.dpToPx(14f)).toInt()
                topMargin = (ScreenMetrics.heightPx - DimenUtils.dpToPx(220f)).toInt()
            }
            else -> {
                leftMargin = (ScreenMetrics.widthPx - DimenUtils.dpToPx(81f) - DimenUtils.dpToPx(14f)).toInt()
                topMargin = DimenUtils.dpToPx(150f)
            }
        }
        layoutParams.leftMargin = leftMargin
        layoutParams.topMargin = topMargin
        tipsLayout.interceptTouchEvent=canMove
        tipsLayout.setLayoutParams(layoutParams)
        tipsLayout.applyParams(layoutParams)
    }

    /**
     * This stops the pulse first. It then reads the "from,from_id" tag that bindRedBag sets only
     * in state 1. With no tag set, nothing is sent.
     */
    private fun sendRedBagOpenMsg() {
        cancelGrabAnimation()
        val tag = tipsLayout.getTag()
        if (tag == null) {
            return
        }
        val split = (tag as String).split(",")
        // The request runs on GlobalScope with the IO dispatcher and shows a toast on success or
        // with the error message.
        GlobalScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstance().newParams()
                .add("from", split[0]).add("from_id", split[1])
            executeWithBuvIdTest(params,
                { client, map ->
                    client.create(RoomApi::class.java).sendRedBag(map)
                },
                {
                    ChatUtils.showToast("开启成功")
                },
                { error -> ChatUtils.showToast(error.mes) }
            )
        }
    }

    /**
     * The set is built once and reused. Each axis scales 1 to 1.3 to 1 over 800ms and repeats
     * forever in reverse mode. cancelGrabAnimation stops it, and the next call restarts the same
     * set.
     */
    private fun startGrabAnimation() {
        if (animatorSet == null) {
            // 创建一个放大缩小的动画
            val animator1 =
                ObjectAnimator.ofFloat(grabView, View.SCALE_X, 1f, 1.3f, 1f)
            val animator2 =
                ObjectAnimator.ofFloat(grabView, View.SCALE_Y, 1f, 1.3f, 1f)
            // 设置动画的持续时间
            animator1.duration = 800
            animator2.duration = 800
            // 设置动画无限循环播放
            animator1.repeatCount = ValueAnimator.INFINITE
            animator1.repeatMode = ValueAnimator.REVERSE
            animator2.repeatCount = ValueAnimator.INFINITE
            animator2.repeatMode = ValueAnimator.REVERSE
            // 将两个动画组合成一个 AnimatorSet
            animatorSet = AnimatorSet()
            animatorSet?.playTogether(animator1, animator2)
        }
        animatorSet!!.start()
    }


    //播放下一个视频
    private fun playNextVideo() {
        // An empty queue leaves the player as it is, which after onVideoComplete means hidden.
        if (pendingRains.size == 0) {
            return
        }
        setVisible(animView)
        val polled = pendingRains.pollFirst()
        if (polled != null) {
            //播放视频
            var realFile = File(dataDir + "/redbagrain.mp4")
            // Assets are copied only when the file is missing, so later plays reuse the copied
            // file.
            if (!realFile.exists()) {
                copyVideosFromAssets()
                realFile = File(dataDir + "/redbagrain.mp4")
            }
            // currentRain is set before playback starts, so a tap on the video targets this rain.
            currentRain = polled
            animView.startPlay(realFile)
        }
    }

    //获取红包
    private val grabClickListener =
        View.OnClickListener { view: View? ->
            openRedBag()
        }

    /**
     * Every file under the assets "mp4" folder is read whole into memory and written to dataDir
     * under the same name, overwriting any existing file. An IOException ends the loop and is only
     * printed.
     */
    private fun copyVideosFromAssets() {
        val vidDir = File(dataDir)
        if (!vidDir.exists() || !vidDir.isDirectory) {
            vidDir.mkdirs()
        }
        try {
            val videos = context.assets.list("mp4")!!
            if (videos.isEmpty()) {
                return
            }
            for (video in videos) {
                val buffer = context.assets.open("mp4" + File.separator + video).use { it.readBytes() }
                val path = dataDir + File.separator + video
                FileOutputStream(path).use { it.write(buffer) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 取消动画
     */
    private fun cancelGrabAnimation() {
        // The set is kept rather than released, so startGrabAnimation can restart it.
        animatorSet?.cancel()
    }

    /**
     * Example: two fast taps send one request, because the second sees opening set. A rain whose
     * id is already in openedIds sends nothing. A null redbag_id is sent as an empty string and is
     * never recorded.
     */
    private fun openRedBag() {
        if (opening) {
            return
        }
        val rain = currentRain
        if (rain == null) {
            return
        }
        opening = true
        if (openedIds.contains(rain.redbag_id)) {
            opening = false
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstance().newParams()
                .add("from", rain.from ?: "").add("redbag_id", rain.redbag_id ?: "")
            executeWithBuvIdTest(params,
                { client, map ->
                    client.create(RoomApi::class.java).snatchRedBag(map)
                },
                {
                    // On success the id is recorded first, so later taps on the same rain are
                    // skipped. The result dialog appears only when award_info is non-empty.
                    rain.redbag_id?.let { openedIds.add(it) }
                    val data = it.data
                    if (data != null) {
                        if (data.award_info != null && data.award_info?.isNotEmpty() == true) {
                            val resultDialog =
                                RedBagRainResultDialog(
                                    getContext(),
                                    data.title,
                                    data.award_info!!
                                )
                            resultDialog.show()
                        }
                    }
                    opening = false
                },
                { error ->
                    opening = false
                    ChatUtils.showToast(error.mes)
                }
            )
        }
    }

    /**
     * Stops the current video and drops the waiting rains. currentRain and openedIds are kept.
     */
    fun clearAndStop() {
        animView.stopPlay()
        pendingRains.clear()
    }

    /**
     * Each history entry is copied with only redbag_id and from and then enqueued. The first
     * enqueue can start playback at once if the player is idle.
     */
    fun bindRedBag(redBagRain: RedBagRain) {
        redBagContent = redBagRain.content
        redBagRain.history_redbag?.forEach {
            val redBagRa = RedBagRain()
            redBagRa.redbag_id = it.redbag_id
            redBagRa.from = it.from
            enqueueRedBag(redBagRa)
        }
        setVisible(tipsLayout)

        ImageLoaderClient().loadObject(iconView, redBagRain.icon)
        // Only states 0 to 3 change the card. Any other state leaves the views as the previous
        // bind set them.
        when (redBagRain.state) {
            0 -> {
                progressBackground.setBackgroundResource(DrawableResources.icon_red_bag_rain_progress_bg)
                setVisible(progressLayout)
                setVisible(progressView)
                grabView.visibility = View.GONE
                tipsView.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                val progressParams =
                    progressView.getLayoutParams()
                // The bar width is 68dp scaled by got/target. Example: got 3 and target 10 at
                // density 3 gives 204 * 0.3 = 61px.
                progressParams.width = (DimenUtils.dpToPx(68f) * (redBagRain.got / (redBagRain.target * 1.0f))).toInt()
                progressView.setLayoutParams(progressParams)
                if (!redBagRain.content.isNullOrBlank()) {
                    titleView.text = Html.fromHtml(redBagRain.content)
                }
            }

            1 -> {
                progressBackground.setBackgroundResource(DrawableResources.icon_red_bag_rain_progress_bg)
                setVisible(progressLayout)
                setVisible(progressView)
                titleView.visibility = View.VISIBLE
                tipsView.visibility = View.GONE
                val progressParams =
                    progressView.getLayoutParams()
                progressParams.width = (DimenUtils.dpToPx(68f) * (redBagRain.got / (redBagRain.target * 1.0f))).toInt()
                progressView.setLayoutParams(progressParams)
                // When isGenderString accepts from_id, the card shows the pulsing open button and
                // stores the tag that sendRedBagOpenMsg reads. Otherwise the button is hidden and
                // its click does nothing.
                if(AppConfig.getInstance().isGenderString(redBagRain.from_id)){
                    tipsLayout.setTag(redBagRain.from + "," + redBagRain.from_id)
                    startGrabAnimation()
                    setVisible(grabView)
                    titleView.text="开启红包雨"
                    grabView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                        //开启红包雨
                        setGone(grabView)
                        sendRedBagOpenMsg()
                    })
                }else{
                    setGone(grabView)
                    titleView.text = "等待开启"
                    grabView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                        //等待开启
                    })
                }
            }

            // State 2 shows the other background without the fill bar, along with the content
            // title.
            2 -> {
                setVisible(progressLayout)
                progressBackground.visibility = View.VISIBLE
                progressBackground.setBackgroundResource(DrawableResources.icon_red_bag_rain_has_bg)
                setGone(progressView)

                grabView.visibility = View.GONE
                tipsView.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                if (!redBagRain.content.isNullOrBlank()) {
                    titleView.text = Html.fromHtml(redBagRain.content)
                }
            }

            // State 3 hides the progress area and the title and shows only the content in the tips
            // text.
            3 -> {
                setGone(progressLayout)
                grabView.visibility = View.GONE
                titleView.visibility = View.GONE
                tipsView.visibility = View.VISIBLE
                if (!redBagRain.content.isNullOrBlank()) {
                    tipsView.text = Html.fromHtml(redBagRain.content)
                }
            }
        }
    }

    /**
     * If a video is already running, the new rain waits in the queue until onVideoComplete plays
     * it.
     */
    fun enqueueRedBag(redBagRain: RedBagRain) {
        pendingRains.add(redBagRain)
        if (animView.isRunning()) {
            return
        }
        playNextVideo()
    }

    /**
     * Does the same as clearAndStop: stops playback and clears the queue, while keeping
     * currentRain and openedIds.
     */
    fun resetPlayback() {
        animView.stopPlay()
        pendingRains.clear()
    }


}
