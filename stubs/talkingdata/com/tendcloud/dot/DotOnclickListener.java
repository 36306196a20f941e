// Stand-in for TalkingData's codeless click tracking (com.tendcloud.dot.DotOnclickListener). Tracking
// is not done here; the wrapper is the caller's own listener, so every click reaches it.
package com.tendcloud.dot;

import android.view.View;

public class DotOnclickListener {
    public static View.OnClickListener getDotOnclickListener(View.OnClickListener listener) {
        return listener;
    }
}
