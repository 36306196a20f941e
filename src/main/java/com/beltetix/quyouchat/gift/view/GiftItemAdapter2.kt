/*
 * Binds Gift items into gift cells, styling the tag, name, price or count and image, then shows
 * one of three looks chosen by the item's operating_type: 0 plain, 1 highlighted with the send
 * button and a scale pop, 2 with the batter layout, a running radar and a resource animation.
 * Position methods and the radar callback change operating_type on the item and call
 * notifyItemChanged, so convert redraws the cell. The holders list lets those methods reach live
 * views to stop effects or play the pop. The holder flags limit the pop to once per entry into
 * state 1.
 */
package com.beltetix.quyouchat.gift.view

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import app.imageloader.ImageLoaderClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.quyouchat.AnimResources
import com.beltetix.quyouchat.ColorRes
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.bean.Gift
import com.beltetix.quyouchat.bean.http.BackpackGetResponse
import com.beltetix.quyouchat.dialog.gift.GiftDialog
import com.beltetix.quyouchat.util2.ChatUtils

class GiftItemAdapter2(data: List<Gift>, private val displayMode: Int) :
        BaseQuickAdapter<Gift, GiftViewHolder>(LayoutRes.nim_gift_item_layout2, data) {

    /**
     * Every holder passed to convert, added once; holderAt searches it by adapterPosition and
     * returns null when no recorded holder reports that position.
     */
    private val holders: MutableList<GiftViewHolder> = arrayListOf()

    private fun holderAt(pos: Int): GiftViewHolder? = holders.firstOrNull { it.adapterPosition == pos }

    /**
     * Two separate animators on the ScaleX and ScaleY properties, started back to back so they run
     * together: the view grows 10% and returns to normal over 500 ms.
     */
    private fun playScaleAnimation(view: View) {
        ObjectAnimator.ofFloat(view, "ScaleX", 1.0f, 1.1f, 1.0f).apply {
            duration = 500
        }.start()
        ObjectAnimator.ofFloat(view, "ScaleY", 1.0f, 1.1f, 1.0f).apply {
            duration = 500
        }.start()
    }

    private fun playResourceAnimation(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(mContext, AnimResources.anim_scale_12))
    }

    /**
     * Returns the item to state 0. Effects from state 2 are stopped on the live holder first,
     * because the state-0 branch of convert does not stop the radar or clear the animation.
     */
    fun resetOperatingAt(pos: Int) {
        if (pos >= itemCount) {
            return
        }
        val item = getItem(pos)
        if (item?.operating_type == 2) {
            val holder = holderAt(pos)
            holder?.animView?.clearAnimation()
            holder?.radarView?.stop()
        }
        item?.operating_type = 0
        notifyItemChanged(pos)
    }

    override fun convert(helper: GiftViewHolder, item: Gift?) {
        val constants = GiftDialog.CONSTANTS
         val giftParent/*gift_parent*/ = helper.giftParent
            val giftTagText/*gift_tag*/ = helper.giftTagText
            val giftEnergyText/*gift_energy*/ = helper.giftEnergyText
            val giftNameText/*gift_name*/ = helper.giftNameText
            val giftImg/*gift_img*/ = helper.giftImg
            val giftSend/*gift_send*/ = helper.giftSend
            val batterView/*gift_batter_layout*/ = helper.batterView
            val radarView/*gift_radar*/ = helper.radarView
            val animView/*gift_anim*/ = helper.animView

            // Recorded here so that setOperatingAt, resetOperatingAt and replayScaleAt can find
            // this cell's views later.
            if (!holders.contains(helper)) holders.add(helper)
            // tag
            if (!TextUtils.isEmpty(item?.unit_name)) {
                giftTagText?.visibility = View.VISIBLE
                giftTagText?.text = item?.unit_name
                if (!TextUtils.isEmpty(item?.color)) {
                    // Rounded background built from the item's color string, with 5dp horizontal
                    // and 1dp vertical padding and white text.
                    val drawableBg = ChatUtils.createRoundRectDrawable(item?.color,0,5,0,5)
                    giftTagText?.setPadding(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0f),
                            com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1.0f), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0f),
                            com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1.0f))
                    giftTagText?.background = drawableBg
                    giftTagText?.setTextColor(Color.WHITE)
                } else if (item?.bg == 1) {
                    giftTagText?.setBackgroundResource(DrawableResources.room_gift_tag1)
                    giftTagText?.setTextColor(Color.WHITE)
                } else if (item?.bg == 2) {
                    giftTagText?.setBackgroundResource(DrawableResources.room_gift_tag2)
                    giftTagText?.setTextColor(Color.BLACK)
                } else if (item?.bg == 3) {
                    giftTagText?.setBackgroundResource(DrawableResources.room_gift_tag3)
                    giftTagText?.setTextColor(Color.BLACK)
                } else if (item?.bg == 4) {
                    giftTagText?.setBackgroundResource(DrawableResources.room_gift_tag4)
                    giftTagText?.setTextColor(Color.WHITE)
                }else{
                    giftTagText?.visibility = View.GONE
                }
            } else {
                giftTagText?.visibility = View.GONE
            }

            // title
            if (displayMode == constants.modeBValue) {
                giftNameText?.setTextColor(Color.parseColor("#333333"))
                giftEnergyText?.setTextColor(Color.parseColor("#999999"))
            } else {
                giftNameText?.setTextColor(Color.WHITE)
                giftEnergyText?.setTextColor(Color.parseColor("#999990"))
            }
            giftNameText?.text = item?.name
            val img: String?
            if(item is BackpackGetResponse.BackpackGet){//背包
                if(item.bag_type == 0)
                    giftSend?.text = "赠送"
                else
                    giftSend?.text = "使用"
                img = item.pic
                // energy
                giftEnergyText?.text = "×"+item.num
            }else{
                // Plain gifts: giftid 999 gets a fixed label and its own color; otherwise effect 0
                // or 1 picks the coin label after the price, and any other effect leaves the text
                // as it was.
                img = item?.giftUrl
                if (item?.giftid == 999){
                    giftEnergyText?.text = "吸粉神器"
                    giftEnergyText?.setTextColor(mContext.resources.getColor(ColorRes.color_ff156a))
                }else if(item?.effect == 0){
                    giftEnergyText?.text = "${item.coin}金币"
                }else if(item?.effect == 1){
                    giftEnergyText?.text = "${item.coin}银币"
                }
            }
            // img
            if (img != null) {
                ImageLoaderClient().loadUrl(giftImg, img)
            }
        if (radarView != null) {
            // Set again on every bind so the callback refers to this bind's item and holder; when
            // the radar reports, the item moves to state 1 and the row is redrawn. The Int passed
            // in is not used.
            radarView.setOnScanListener(object : com.beltetix.quyouchat.beauty2.Callback<Int> {
                override fun onResult(data: Int) {
                    item?.operating_type = 1
                    notifyItemChanged(helper.adapterPosition)
                }
            })
        }
        // A null item or any value other than 0, 1 or 2 matches no branch, so visibility stays as
        // earlier steps left it.
        when (item?.operating_type) {
            0 -> {
                if (!TextUtils.isEmpty(item?.unit_name)) {
                    giftTagText?.visibility = View.VISIBLE
                }
                giftParent?.setBackgroundResource(0)
                giftSend?.visibility = View.VISIBLE
                giftImg?.visibility = View.VISIBLE
                giftEnergyText?.visibility = View.VISIBLE
                giftNameText?.visibility = View.VISIBLE
                giftSend?.visibility = View.GONE
                batterView?.visibility = View.GONE
                // Set so that the next move into state 1 plays the pop.
                helper.isShowScaleAnim = true
            }
            1 -> {
                if (!TextUtils.isEmpty(item?.unit_name)) {
                    giftTagText?.visibility = View.VISIBLE
                }
                giftImg?.visibility = View.VISIBLE
                giftEnergyText?.visibility = View.VISIBLE
                // The highlight background depends on the display mode, matching the text colours
                // chosen above.
                if (displayMode == constants.modeBValue) {
                    //白色风格
                    giftParent?.setBackgroundResource(DrawableResources.shape_rect_coners_3_fafafa)
                } else {
                    giftParent?.setBackgroundResource(DrawableResources.shape_rect_corners_3_beb4e9)
                }

                giftSend?.visibility = View.VISIBLE
                giftNameText?.visibility = View.GONE
                batterView?.visibility = View.GONE
                // The pop plays only while isShowScaleAnim is true and then clears it, so later
                // redraws in state 1 do not replay it. When setOperatingAt has also set the delay
                // flag, the pop waits 300 ms and then clears both flags.
                if (giftParent != null && helper.isShowScaleAnim) {
                    if (helper.isShowScaleAnimDelay) {
                        giftParent?.postDelayed({
                            playScaleAnimation(giftParent)
                            helper.isShowScaleAnim = false
                            helper.isShowScaleAnimDelay = false
                        }, 300)
                    } else {
                        playScaleAnimation(giftParent)
                        helper.isShowScaleAnim = false
                    }
                }
            }
            2 -> {
                giftTagText?.visibility = View.GONE
                giftSend?.visibility = View.GONE
                giftImg?.visibility = View.GONE
                giftEnergyText?.visibility = View.GONE
                batterView?.visibility = View.VISIBLE
                radarView?.start()

                if (null != animView) {
                    playResourceAnimation(animView)
                }
                // Cleared so that when the radar callback moves this item to state 1, no pop
                // plays.
                helper.isShowScaleAnim = false
            }
        }
    }

    /**
     * Moves the item to state 1 with a delayed pop, first stopping any state-2 radar and
     * animation. The flags are set before notifyItemChanged so the redraw sees them; if no holder
     * matches pos, only the item changes.
     */
    fun setOperatingAt(pos: Int) {
        if (pos >= itemCount) {
            return
        }
        val item = getItem(pos)
        val holder = holderAt(pos)
        if (item?.operating_type == 2) {
            holder?.animView?.clearAnimation()
            holder?.radarView?.stop()
        }
        holder?.isShowScaleAnim = true
        holder?.isShowScaleAnimDelay = true
        item?.operating_type = 1
        notifyItemChanged(pos)
    }

    /**
     * Plays the pop on the live cell directly, without changing the item or redrawing.
     */
    fun replayScaleAt(pos: Int) {
        if (pos >= itemCount) {
            return
        }
        holderAt(pos)?.let { playScaleAnimation(it.giftParent) }
    }
}
