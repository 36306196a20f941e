// Stands in for the output of the removed kotlin-android-extensions plugin (Kotlin 1.8):
// the view accessors of layout activity_family_message, read through `kotlinx.android.synthetic.main.activity_family_message.*`.
// Each property looks its view up by id in the activity, dialog or view it is read on.
package kotlinx.android.synthetic.main.activity_family_message

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout
import com.beltetix.quyouchat.R

/**
 * Each read here runs findViewById again, whereas the plugin's accessors on an Activity keep views
 * already found in a per-activity cache.
 */
val Activity.family_chat_back: View get() = findViewById<View>(R.id.family_chat_back)
val Dialog.family_chat_back: View get() = findViewById<View>(R.id.family_chat_back)
val View.family_chat_back: View get() = findViewById<View>(R.id.family_chat_back)

val Activity.family_chat_more: View get() = findViewById<View>(R.id.family_chat_more)
val Dialog.family_chat_more: View get() = findViewById<View>(R.id.family_chat_more)
val View.family_chat_more: View get() = findViewById<View>(R.id.family_chat_more)

val Activity.family_chat_title: View get() = findViewById<View>(R.id.family_chat_title)
val Dialog.family_chat_title: View get() = findViewById<View>(R.id.family_chat_title)
val View.family_chat_title: View get() = findViewById<View>(R.id.family_chat_title)

val Activity.family_chat_title_notify: View get() = findViewById<View>(R.id.family_chat_title_notify)
val Dialog.family_chat_title_notify: View get() = findViewById<View>(R.id.family_chat_title_notify)
val View.family_chat_title_notify: View get() = findViewById<View>(R.id.family_chat_title_notify)

val Activity.family_chat_title_text: TextView get() = findViewById<TextView>(R.id.family_chat_title_text)
val Dialog.family_chat_title_text: TextView get() = findViewById<TextView>(R.id.family_chat_title_text)
val View.family_chat_title_text: TextView get() = findViewById<TextView>(R.id.family_chat_title_text)
val Activity.family_chat_list: SimpleSmartRefreshLayout get() = findViewById<SimpleSmartRefreshLayout>(R.id.family_chat_list)
val Dialog.family_chat_list: SimpleSmartRefreshLayout get() = findViewById<SimpleSmartRefreshLayout>(R.id.family_chat_list)
val View.family_chat_list: SimpleSmartRefreshLayout get() = findViewById<SimpleSmartRefreshLayout>(R.id.family_chat_list)

