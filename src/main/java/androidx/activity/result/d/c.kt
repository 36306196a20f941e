package androidx.activity.result.d

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Launches the given intent unchanged and wraps the raw result code and data.
 */
class c : a<Any, ActivityResult>() {
    /**
     * A non-Intent input throws ClassCastException; the same intent object is launched.
     */
    override fun a(context: Context, input: Any): Intent = (input as Intent).let {
        d(context, it)
        it
    }
    fun d(context: Context, input: Intent): Intent = input
    override fun c(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
