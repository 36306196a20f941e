// Stand-in for the old support library's android.support.v4.app.ActivityCompat, which the ARouter
// library (arouter-api 1.5.2, built against the support library) calls to open a routed activity.
// The app itself is on androidx (a build would rewrite the library's calls with Jetifier); these
// start the activity the plain way.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
