/*
 * Binds each GreetBean to one swipeable card: convert fills a FateMeetViewHolder with avatar,
 * nickname, age, verification badge, online or last-active status, distance and video price. When
 * the item has a verification video, a cover image is shown and the holder's player is set to loop
 * that URL under this adapter's play tag. Otherwise the player is rebuilt with an empty URL.
 * VideoFrameCallback keeps the holder it was built for, so it can later unmute playback and hide
 * that holder's cover.
 */
package com.beltetix.quyouchat.meet.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.bean.GreetBean
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import app.imageloader.ImageLoaderClient
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class FateMeetAdapter(val list:List<GreetBean>):BaseQuickAdapter<GreetBean,FateMeetViewHolder>(
    R.layout.item_fate_meet_layout,list) {

    private val tag = "FateMeetAdapter"
    override fun convert(helper: FateMeetViewHolder, item: GreetBean) {
        // Holders are reused, so the tip views and close icon are reset on every bind instead of
        // keeping state from an earlier item.
        helper.leftTipsView.visibility = View.GONE
        helper.rightTipsView.visibility = View.GONE
        helper.closeTipView.alpha = 0f
        GlideImageLoader.loadImageWithoutPlaceholder(helper.headView,item.appface)
        helper.nickNameView.text = item.nickname
        helper.ageView.text = item.age.toString()
        if (item.isVerfy == 1){
            helper.authView.visibility = View.VISIBLE
            helper.authView.setImageResource(R.drawable.appface_auth_complete_small)
        } else{
            helper.authView.visibility = View.GONE
        }
        // Only an online_flg of exactly 1 counts as online; any other value shows the time
        // formatted from beforeSecond in dark grey.
        if (item.online_flg == 1){
            helper.statusView.text = "在线"
            helper.statusView.setTextColor(Color.parseColor("#00DED3"))
        } else{
            helper.statusView.text = ChatUtils.formatActiveTime(item.beforeSecond)
            helper.statusView.setTextColor(Color.parseColor("#333333"))
        }

        // Zero or a negative distance hides both the separator and the distance text; a positive
        // value shows formatDistance's text built with the location.
        if (item.distance <=0){
            helper.dianView.visibility = View.GONE
            helper.distanceView.visibility = View.GONE
        }else{
            helper.dianView.visibility = View.VISIBLE
            helper.distanceView.visibility = View.VISIBLE
            helper.distanceView.text = ChatUtils.formatDistance(item.distance,item.location)
        }

        helper.priceView.text = item.price_video

        // 有认证视频时显示封面并绑定播放器，否则清空播放地址
        if (!TextUtils.isEmpty(item.verfy_video)){
            ImageLoaderClient()
                .loadUrlWithOptions(helper.videoFrameView,item.video_first_img,DimenUtils.dpToPx(8f).toFloat())
            helper.videoFrameView.visibility = View.VISIBLE
            helper.videoView.visibility = View.VISIBLE
            GSYVideoOptionBuilder()
                .d(false)
                .setUrl(item.verfy_video)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .h(false)
                .setPlayTag(tag)
                .i(false)
                .setLooping(true)
                .e(true)
                .setVideoAllCallBack(VideoFrameCallback(helper))
                .build(helper.videoView)
        }else{
            helper.videoFrameView.visibility = View.GONE
            helper.videoView.visibility = View.GONE
            // Rebuilding with an empty URL and the same tag clears any video a reused holder still
            // carries from a previous item.
            GSYVideoOptionBuilder()
                .setUrl("")
                .setPlayTag(tag)
                .build(helper.videoView)
        }
    }

    class VideoFrameCallback(private val holder: FateMeetViewHolder) : GSYSampleCallBack() {
        override fun J0(url: String?, vararg objects: Any?) {
            GSYVideoManager.instance().setNeedMute(false)
            // INVISIBLE rather than GONE keeps the cover's layout space; the delayed hide runs on
            // the video view's message queue.
            holder.videoView.postDelayed({ holder.videoFrameView.visibility = View.INVISIBLE }, 50)
        }
    }
}
