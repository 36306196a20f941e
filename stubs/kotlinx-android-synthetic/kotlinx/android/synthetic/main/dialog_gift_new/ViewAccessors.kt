// Stands in for the output of the removed kotlin-android-extensions plugin (Kotlin 1.8):
// the view accessors of layout dialog_gift_new, read through `kotlinx.android.synthetic.main.dialog_gift_new.*`.
// Each property looks its view up by id in the activity, dialog or view it is read on.
package kotlinx.android.synthetic.main.dialog_gift_new

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import net.lucode.hackware.magicindicator.MagicIndicator
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.noble.view.roomin.RoomMarqueeView

/**
 * Each read here runs findViewById again, whereas the plugin's accessors on an Activity keep views
 * already found in a per-activity cache.
 */
val Activity.chat_first_charge: View get() = findViewById<View>(R.id.chat_first_charge)
val Dialog.chat_first_charge: View get() = findViewById<View>(R.id.chat_first_charge)
val View.chat_first_charge: View get() = findViewById<View>(R.id.chat_first_charge)

val Activity.dialog_gift_coin_btn: View get() = findViewById<View>(R.id.dialog_gift_coin_btn)
val Dialog.dialog_gift_coin_btn: View get() = findViewById<View>(R.id.dialog_gift_coin_btn)
val View.dialog_gift_coin_btn: View get() = findViewById<View>(R.id.dialog_gift_coin_btn)

val Activity.dialog_gift_container_ext: FrameLayout get() = findViewById<FrameLayout>(R.id.dialog_gift_container_ext)
val Dialog.dialog_gift_container_ext: FrameLayout get() = findViewById<FrameLayout>(R.id.dialog_gift_container_ext)
val View.dialog_gift_container_ext: FrameLayout get() = findViewById<FrameLayout>(R.id.dialog_gift_container_ext)

val Activity.dialog_gift_gold_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_gold_num)
val Dialog.dialog_gift_gold_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_gold_num)
val View.dialog_gift_gold_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_gold_num)

val Activity.dialog_gift_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_num)
val Dialog.dialog_gift_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_num)
val View.dialog_gift_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_num)

val Activity.dialog_gift_outer: View get() = findViewById<View>(R.id.dialog_gift_outer)
val Dialog.dialog_gift_outer: View get() = findViewById<View>(R.id.dialog_gift_outer)
val View.dialog_gift_outer: View get() = findViewById<View>(R.id.dialog_gift_outer)

val Activity.dialog_gift_score_btn: View get() = findViewById<View>(R.id.dialog_gift_score_btn)
val Dialog.dialog_gift_score_btn: View get() = findViewById<View>(R.id.dialog_gift_score_btn)
val View.dialog_gift_score_btn: View get() = findViewById<View>(R.id.dialog_gift_score_btn)

val Activity.dialog_gift_silver_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_silver_num)
val Dialog.dialog_gift_silver_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_silver_num)
val View.dialog_gift_silver_num: TextView get() = findViewById<TextView>(R.id.dialog_gift_silver_num)

val Activity.gift_tips1_iv: ImageView get() = findViewById<ImageView>(R.id.gift_tips1_iv)
val Dialog.gift_tips1_iv: ImageView get() = findViewById<ImageView>(R.id.gift_tips1_iv)
val View.gift_tips1_iv: ImageView get() = findViewById<ImageView>(R.id.gift_tips1_iv)

val Activity.gift_tips2_tv_images: View get() = findViewById<View>(R.id.gift_tips2_tv_images)
val Dialog.gift_tips2_tv_images: View get() = findViewById<View>(R.id.gift_tips2_tv_images)
val View.gift_tips2_tv_images: View get() = findViewById<View>(R.id.gift_tips2_tv_images)

val Activity.gift_tips2_tv_layout: View get() = findViewById<View>(R.id.gift_tips2_tv_layout)
val Dialog.gift_tips2_tv_layout: View get() = findViewById<View>(R.id.gift_tips2_tv_layout)
val View.gift_tips2_tv_layout: View get() = findViewById<View>(R.id.gift_tips2_tv_layout)

val Activity.im_open_noble: View get() = findViewById<View>(R.id.im_open_noble)
val Dialog.im_open_noble: View get() = findViewById<View>(R.id.im_open_noble)
val View.im_open_noble: View get() = findViewById<View>(R.id.im_open_noble)

val Activity.im_open_noble_tv: TextView get() = findViewById<TextView>(R.id.im_open_noble_tv)
val Dialog.im_open_noble_tv: TextView get() = findViewById<TextView>(R.id.im_open_noble_tv)
val View.im_open_noble_tv: TextView get() = findViewById<TextView>(R.id.im_open_noble_tv)
val Activity.dialog_gift_menu_layout: MagicIndicator get() = findViewById<MagicIndicator>(R.id.dialog_gift_menu_layout)
val Dialog.dialog_gift_menu_layout: MagicIndicator get() = findViewById<MagicIndicator>(R.id.dialog_gift_menu_layout)
val View.dialog_gift_menu_layout: MagicIndicator get() = findViewById<MagicIndicator>(R.id.dialog_gift_menu_layout)


val Activity.gift_tips_tv_marquee: RoomMarqueeView get() = findViewById<RoomMarqueeView>(R.id.gift_tips_tv_marquee)
val Dialog.gift_tips_tv_marquee: RoomMarqueeView get() = findViewById<RoomMarqueeView>(R.id.gift_tips_tv_marquee)
val View.gift_tips_tv_marquee: RoomMarqueeView get() = findViewById<RoomMarqueeView>(R.id.gift_tips_tv_marquee)
