// Stands in for the output of the removed kotlin-android-extensions plugin (Kotlin 1.8): the
// accessor of dialog_gift_new's gift pager, read through `kotlinx.android.synthetic.main.dialog_gift_new.*`
// (the other accessors of that layout are in stubs/kotlinx-android-synthetic). It sits here
// because GiftViewPager joins the build together with the gift dialogs that read it; once it
// is in the build this file may move beside the others.
package kotlinx.android.synthetic.main.dialog_gift_new

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.gift.view.GiftViewPager

val Activity.dialog_gift_viewpager: GiftViewPager get() = findViewById<GiftViewPager>(R.id.dialog_gift_viewpager)
val Dialog.dialog_gift_viewpager: GiftViewPager get() = findViewById<GiftViewPager>(R.id.dialog_gift_viewpager)
val View.dialog_gift_viewpager: GiftViewPager get() = findViewById<GiftViewPager>(R.id.dialog_gift_viewpager)
