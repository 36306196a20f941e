// Stands in for the output of the removed kotlin-android-extensions plugin (Kotlin 1.8):
// the view accessors of layout activity_family_application, read through `kotlinx.android.synthetic.main.activity_family_application.*`.
// Each property looks its view up by id in the activity, dialog or view it is read on.
package kotlinx.android.synthetic.main.activity_family_application

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout
import com.beltetix.quyouchat.R

val Activity.family_application_back: View get() = findViewById<View>(R.id.family_application_back)
val Dialog.family_application_back: View get() = findViewById<View>(R.id.family_application_back)
val View.family_application_back: View get() = findViewById<View>(R.id.family_application_back)

val Activity.family_application_clear: View get() = findViewById<View>(R.id.family_application_clear)
val Dialog.family_application_clear: View get() = findViewById<View>(R.id.family_application_clear)
val View.family_application_clear: View get() = findViewById<View>(R.id.family_application_clear)

val Activity.family_application_title: View get() = findViewById<View>(R.id.family_application_title)
val Dialog.family_application_title: View get() = findViewById<View>(R.id.family_application_title)
val View.family_application_title: View get() = findViewById<View>(R.id.family_application_title)
val Activity.family_apply_simplesmart: SimpleSmartRefreshLayout get() = findViewById<SimpleSmartRefreshLayout>(R.id.family_apply_simplesmart)
val Dialog.family_apply_simplesmart: SimpleSmartRefreshLayout get() = findViewById<SimpleSmartRefreshLayout>(R.id.family_apply_simplesmart)
val View.family_apply_simplesmart: SimpleSmartRefreshLayout get() = findViewById<SimpleSmartRefreshLayout>(R.id.family_apply_simplesmart)

