// Stands in for the output of the removed kotlin-android-extensions plugin (Kotlin 1.8):
// the view accessors of layout activity_family_auth, read through `kotlinx.android.synthetic.main.activity_family_auth.*`.
// Each property looks its view up by id in the activity, dialog or view it is read on.
package kotlinx.android.synthetic.main.activity_family_auth

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.beltetix.quyouchat.R
import com.mt.sdk.res.view.SwitchButton

/**
 * Each read here runs findViewById again, whereas the plugin's accessors on an Activity keep views
 * already found in a per-activity cache.
 */
val Activity.family_auth_back: View get() = findViewById<View>(R.id.family_auth_back)
val Dialog.family_auth_back: View get() = findViewById<View>(R.id.family_auth_back)
val View.family_auth_back: View get() = findViewById<View>(R.id.family_auth_back)

val Activity.family_auth_join_tips: TextView get() = findViewById<TextView>(R.id.family_auth_join_tips)
val Dialog.family_auth_join_tips: TextView get() = findViewById<TextView>(R.id.family_auth_join_tips)
val View.family_auth_join_tips: TextView get() = findViewById<TextView>(R.id.family_auth_join_tips)

val Activity.family_auth_switch_fuzuzhang_layout: View get() = findViewById<View>(R.id.family_auth_switch_fuzuzhang_layout)
val Dialog.family_auth_switch_fuzuzhang_layout: View get() = findViewById<View>(R.id.family_auth_switch_fuzuzhang_layout)
val View.family_auth_switch_fuzuzhang_layout: View get() = findViewById<View>(R.id.family_auth_switch_fuzuzhang_layout)

val Activity.family_auth_switch_fuzuzhang_tips: View get() = findViewById<View>(R.id.family_auth_switch_fuzuzhang_tips)
val Dialog.family_auth_switch_fuzuzhang_tips: View get() = findViewById<View>(R.id.family_auth_switch_fuzuzhang_tips)
val View.family_auth_switch_fuzuzhang_tips: View get() = findViewById<View>(R.id.family_auth_switch_fuzuzhang_tips)

val Activity.family_auth_switch_tourist: ImageView get() = findViewById<ImageView>(R.id.family_auth_switch_tourist)
val Dialog.family_auth_switch_tourist: ImageView get() = findViewById<ImageView>(R.id.family_auth_switch_tourist)
val View.family_auth_switch_tourist: ImageView get() = findViewById<ImageView>(R.id.family_auth_switch_tourist)

val Activity.family_auth_title: View get() = findViewById<View>(R.id.family_auth_title)
val Dialog.family_auth_title: View get() = findViewById<View>(R.id.family_auth_title)
val View.family_auth_title: View get() = findViewById<View>(R.id.family_auth_title)

val Activity.family_auth_join: View get() = findViewById<View>(R.id.family_auth_join)
val Dialog.family_auth_join: View get() = findViewById<View>(R.id.family_auth_join)
val View.family_auth_join: View get() = findViewById<View>(R.id.family_auth_join)

val Activity.family_auth_switch_fuzuzhang: SwitchButton get() = findViewById<SwitchButton>(R.id.family_auth_switch_fuzuzhang)
val Dialog.family_auth_switch_fuzuzhang: SwitchButton get() = findViewById<SwitchButton>(R.id.family_auth_switch_fuzuzhang)
val View.family_auth_switch_fuzuzhang: SwitchButton get() = findViewById<SwitchButton>(R.id.family_auth_switch_fuzuzhang)
