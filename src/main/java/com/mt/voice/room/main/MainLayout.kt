/*
 * Builds the root voice-room screen from a background image, a seat area and a two-page pager
 * whose second page holds the room content. Construction runs onEnter at once. onEnter registers
 * the view with the shared Control as its header, inflates the layout and links the seat layout
 * and Control to each other. The pager opens on the content page, and the other page is an empty
 * placeholder. loadBackground and releaseContent are called later and rely on the views that
 * onEnter stored.
 */
package com.mt.voice.room.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.system.bar.StatusBarHelper
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.imageloader.ImageLoaderClient
import com.mt.voice.room.RoomLifecycle
import com.mt.voice.room.contract.Control
import com.mt.voice.room.main.content.ContentLayout
import com.mt.voice.room.main.live.SeatLayout

class MainLayout(context: Context, var control: Control) :
    RelativeLayout(context, null, 0), BackgroundListener, RoomLifecycle {

    private var backgroundView: ImageView? = null
    private var seatLayout: SeatLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Null until the pager creates page 1, so releaseContent does nothing before that.
     */
    private var contentLayout: ContentLayout? = null

    init {
        // Runs from init, so every view field is set before the constructor returns, and control
        // must already be usable.
        onEnter()
    }

    override fun onEnter() {
        control.roomHeader = this

        LayoutInflater.from(context)
            .inflate(LayoutIds.live_voice_room_main_layout, this, true)

        val statusBarDiver = rootView.findViewById<View>(ViewIds.status_bar_diver)
        // The cast throws if the divider is missing or its params are not RelativeLayout params.
        // The margin pushes the divider below the status bar, and measuring that requires context
        // to be a FragmentActivity.
        val diverParams = statusBarDiver?.layoutParams as LayoutParams
        diverParams.topMargin = StatusBarHelper.getStatusBarHeight(context as FragmentActivity)

        backgroundView = rootView.findViewById(ViewIds.voice_room_main_bg)

        seatLayout = rootView.findViewById(ViewIds.voice_room_main_live)//座位布局
        // Control reaches the seats through liveSeats, and the next step gives the seats the same
        // Control back.
        control.liveSeats = seatLayout

        seatLayout?.control = control

        viewPager = rootView.findViewById(ViewIds.voice_room_main_viewpager)
        viewPager?.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return 2
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            // Both destroyItem overloads are empty, so once a page is added to the container it is
            // never removed.
            override fun destroyItem(container: View, position: Int, `object`: Any) {
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Position 1 builds the content page and keeps it in contentLayout; position 0 is
                // a blank View.
                val view = if (position == 1) {
                    contentLayout = ContentLayout(context, control)
                    contentLayout!!
                } else {
                    View(context)
                }
                container.addView(view, 0)
                return view
            }
        }
        // Page 1 is the content page, so the room opens on it.
        viewPager?.currentItem = 1
    }

    fun releaseContent() {
        contentLayout?.release()
    }

    override fun onExit() {}

    override fun reset() {

    }

    override fun loadBackground(url: String?) {
        // Null and empty both use the bundled drawable, which also serves as the placeholder while
        // a remote image loads.
        if (url.isNullOrEmpty()) {
            backgroundView?.setImageResource(DrawableIds.live_voice_room_bg)
        } else {
            ImageLoaderClient()
                .loadImage(
                    backgroundView!!,
                    url,
                    placeholderRes = DrawableIds.live_voice_room_bg
                )
        }
    }
}
