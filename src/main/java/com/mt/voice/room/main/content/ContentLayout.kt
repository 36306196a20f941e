/*
 * Hosts the room's interactive content: a top bar, a bottom bar, the chat list, the gift area and
 * an activity banner carousel. Construction registers the view as Control's roomContent and then
 * runs onEnter. onEnter inflates the layout, creates each presenter over the same root view and
 * Control, and calls init on each right away. Banners arrive later through showBanners. release
 * tears down the presenters, while reset only hides the banner.
 */
package com.mt.voice.room.main.content

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.system.bar.StatusBarHelper
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.imageloader.ImageLoaderClient
import com.cts.ihttp.bean.common.ActivityBean
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.analytics2.BannerEvents
import com.mt.voice.room.RoomLifecycle
import com.mt.voice.room.contract.Control
import com.mt.voice.room.main.content.bottombar.VoiceRoomBottomPresenter
import com.mt.voice.room.main.content.chat.ChatMessageList
import com.mt.voice.room.main.content.gift.VoiceRoomGiftPresenter
import com.mt.voice.room.main.content.top.ContentTopView
import com.tendcloud.dot.DotOnclickListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

@SuppressLint("ViewConstructor")
class ContentLayout(context: Context, var control: Control) : RelativeLayout(
    context, null, 0
), RoomLifecycle, BannerCallback {

    private var topPresenter: ContentTopView? = null
    private var bottomPresenter: VoiceRoomBottomPresenter? = null
    private var chatPresenter: ChatMessageList? = null
    private var bannerView: Banner<ActivityBean, EventBannerAdapter>? = null

    private var giftPresenter: VoiceRoomGiftPresenter? = null

    init {
        control.roomContent = this
        onEnter()
    }

    override fun showBanners(banners: List<ActivityBean>) {
        // An empty list hides the carousel. For a non-empty list, each call builds a new
        // EventBannerAdapter and ties the banner to control.activity's lifecycle. That activity
        // must be a non-null ComponentActivity, or the cast and the !! throw.
        if (banners.isNotEmpty()) {
            bannerView?.visibility = View.VISIBLE
            bannerView?.addBannerLifecycleObserver(control.activity as ComponentActivity)
                ?.setAdapter(EventBannerAdapter(control.activity!!, banners))
                ?.setIndicator(CircleIndicator(control.activity))

        } else {
            bannerView?.visibility = GONE
        }
    }

    override fun onEnter() {
        LayoutInflater.from(context)
            .inflate(LayoutIds.live_voice_room_content_layout, this, true)

        val topLayout =
            rootView.findViewById<View>(ViewIds.live_voice_room_content_top_layout)

        // The cast requires the top layout to sit inside a FrameLayout; the margin moves it below
        // the status bar.
        val topParams = topLayout.layoutParams as FrameLayout.LayoutParams
        topParams.topMargin = StatusBarHelper.getStatusBarHeight(context as FragmentActivity)

        // Every presenter gets the same inflated root and Control, so each one finds its own views
        // in this layout. Call init only after construction.
        topPresenter = ContentTopView(rootView, control)
        topPresenter!!.init()

        bottomPresenter = VoiceRoomBottomPresenter(rootView, control)
        bottomPresenter!!.init()

        chatPresenter = ChatMessageList(rootView, control)
        chatPresenter!!.init()

        giftPresenter = VoiceRoomGiftPresenter(rootView, control)
        giftPresenter!!.init()

        bannerView = rootView.findViewById(ViewIds.live_voice_room_banner)
    }

    fun release() {
        // The banner is left alone here; reset is what hides it.
        topPresenter?.cancelNoticeTask()
        bottomPresenter?.release()
        chatPresenter?.release()

        giftPresenter?.release()
    }

    override fun onExit() {}

    override fun reset() {
        bannerView?.visibility = GONE
    }

    inner class EventBannerAdapter(
        private val context: Context,
        banners: List<ActivityBean>
    ) :
        BannerAdapter<ActivityBean, EventBannerHolder>(banners) {

        /**
         * Stays true, so every bind sets a click listener.
         */
        private var clickable=true

        override fun onBindView(
            holder: EventBannerHolder?,
            data: ActivityBean?,
            position: Int,
            size: Int
        ) {
            if (clickable) {
                // A click reports the entry with a fixed source label and the banner icon. It then
                // opens the banner's link as a web page titled with the banner's title.
                holder?.layout?.setOnClickListener(
                    DotOnclickListener.getDotOnclickListener {
                        BannerEvents.reportActivityEntryClick("语聊房", data?.icon)
                        LinkRouter.openWebPage(context, data?.title, data?.link)
                    }
                )
            }

            // dpToPx turns the 10dp corner radius into pixels for the icon.
            ImageLoaderClient().loadRoundImage(
                holder?.imageView!!, data?.icon,
                DimenUtils.dpToPx(10f)
            )

            // Only position 3 shows otherLayout. Any other value hides it.
            if (data?.position != 3) {
                // Hiding is needed because holders are recycled: a holder that last showed a
                // position-3 item would otherwise keep its extra layout visible. A null data item
                // has a null position, so it also takes this branch.
                holder?.otherLayout?.visibility = GONE
            } else if (data?.position == 3) {
                holder?.otherLayout?.visibility = VISIBLE

                // Without extend, the gift image keeps whatever the recycled holder last showed,
                // while the text is still set from font.
                if (data.extend != null) {
                    GlideImageLoader.loadRoundedImage(
                        holder?.otherImage, data.extend!!.gift_url,
                        10
                    )
                }
                holder?.otherText?.text = data.font
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): EventBannerHolder {
            // attachToRoot is false because the banner's RecyclerView adds the item view itself.
            return EventBannerHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(LayoutIds.event_banner_item_layout, parent, false)
            )
        }
    }


    /**
     * Looks up the five item views once per holder, so each bind reuses them. Every id must exist
     * in the item layout, since a null result fails the non-null property types.
     */
    inner class EventBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val otherLayout: LinearLayout = view.findViewById(ViewIds.event_banner_other_layout)
        val layout: ConstraintLayout = view.findViewById(ViewIds.event_banner_layout)
        val imageView: ImageView = view.findViewById(ViewIds.event_banner_iv)
        val otherImage: ImageView = view.findViewById(ViewIds.event_banner_other_iv)
        val otherText: TextView = view.findViewById(ViewIds.event_banner_other_tv)

    }
}
