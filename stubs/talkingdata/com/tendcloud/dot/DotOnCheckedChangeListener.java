// Stand-in for TalkingData's codeless click tracking (com.tendcloud.dot.DotOnCheckedChangeListener):
// hands back the caller's own checked-change listener.
package com.tendcloud.dot;

import android.widget.CompoundButton;

public class DotOnCheckedChangeListener {
    public static CompoundButton.OnCheckedChangeListener getOnCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        return listener;
    }
}
