// Stand-in for TalkingData's codeless click tracking (com.tendcloud.dot.DotGroupRadioOnCheckedChangeListener):
// hands back the caller's own radio-group listener.
package com.tendcloud.dot;

import android.widget.RadioGroup;

public class DotGroupRadioOnCheckedChangeListener {
    public static RadioGroup.OnCheckedChangeListener getOnCheckChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        return listener;
    }
}
