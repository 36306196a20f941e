package badge.count.util;

import android.app.Notification;
import android.content.Context;

/**
 * The unread count on the app icon. Launchers that show counts take it from the posted
 * notification's number, so the count is set there.
 */
public class BadgeUtil {

    public static void applyCount(Context context, Notification notification, int count) {
        if (notification == null) {
            return;
        }
        notification.number = Math.max(count, 0);
    }
}
