// Stand-in for the CMCC one-tap login SDK (com.cmic.sso.sdk.h.ResourceHelper): looks resources up by name.
package com.cmic.sso.sdk.h;

import android.content.Context;

public class ResourceHelper {
    /** The drawable of that name in the app's package, or 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
