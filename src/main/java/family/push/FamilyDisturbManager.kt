/*
 * Keeps, per user id, the set of family session ids whose notifications are turned off. The set is
 * stored under "family_disturb" in a preferences file named "FamilyDisturb" plus the uid. Lookups
 * use an in-memory copy that is reloaded whenever the uid differs from the last one.
 */
package family.push

import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.common.utils.PrefsStore

object FamilyDisturbManager {
    private val TAG = "FamilyDisturb"
    /**
     * Filled on the first lookup from the uid passed to that call, and refilled when the uid changes.
     */
    private var disturbedSessions: MutableSet<String>? = null
    private var cachedUid: String? = null

    fun isSessionNotified(uid: String, sessionId: String): Boolean {
        if (disturbedSessions == null || cachedUid != uid) {
            cachedUid = uid
            val list = PrefsStore.getInstance(AppContext.getContext(), "$TAG$uid")
                    .getStringSet("family_disturb", null)
            disturbedSessions = LinkedHashSet()
            if (list != null) {
                disturbedSessions?.addAll(list)
            }
        }
        // Notified unless the session id is in the set; with stored {"s1"}, "s1" gives false and
        // "s2" gives true.
        return !(disturbedSessions?.contains(sessionId) ?: false)
    }

    fun setSessionDisturb(uid: String, sessionId: String, notifyEnabled: Boolean) {
        // Dropping the cache for another uid makes the next lookup reload from storage instead of
        // reading the previous user's set.
        if (cachedUid != uid) disturbedSessions = null
        val myPreferences = PrefsStore.getInstance(AppContext.getContext(), "$TAG$uid")
        var sessions: MutableSet<String>? = myPreferences.getStringSet("family_disturb", null)
        if (sessions == null) {
            sessions = HashSet()
        }
        if (notifyEnabled) {
            sessions.remove(sessionId)
            disturbedSessions?.remove(sessionId)
        } else {
            sessions.add(sessionId)
            disturbedSessions?.add(sessionId)
        }
        myPreferences.putStringSet("family_disturb", sessions)
    }
}
