/*
 * Implements contract a for asking for several permissions in one request. Method a builds the
 * request intent through the companion. Method b gives an answer right away for an empty input or
 * when every permission is already held, and returns null otherwise. Method c rebuilds a
 * name-to-granted map from the extras of the returned intent.
 */
package androidx.activity.result.d

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Requests several permissions at once and reports for each one whether it was granted.
 * When every permission is already granted the result is returned without launching anything.
 */
class b : androidx.activity.result.d.a<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() { // ktlint-disable max-line-length

    companion object a {
        /**
         * The permission names go in under the same extra key that c reads back from the result
         * intent.
         */
        fun a(input: Array<String>): Intent = Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun a(context: Context, input: Array<String>): Intent = a.a(input)
    override fun b(
        context: Context,
        input: Array<String>
    ): a_2<Map<String, Boolean>>? {
        // An empty request gives an empty map at once, so the caller has nothing to launch.
        if (input.isEmpty()) return a_2(emptyMap())

        // The check stops at the first permission that is not granted.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            // If a name appears twice, the map holds it once.
            val grantedResult = input.associate { it to true }
            return a_2(grantedResult)
        }

        // A null result tells the caller to launch the intent from a and wait for c.
        return null
    }

    override fun c(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled or failed launch gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()

        // Each code becomes true only if it equals PERMISSION_GRANTED. For example, names
        // ["A","B"] with codes [0,-1] give {A=true, B=false}.
        val results = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter array, so unmatched entries are dropped, and for a repeated
        // name the last pair wins.
        return permissions.zip(results).toMap()
    }
}
