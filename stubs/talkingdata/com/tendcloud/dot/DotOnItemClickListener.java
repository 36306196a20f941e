// Stand-in for TalkingData's codeless click tracking (com.tendcloud.dot.DotOnItemClickListener): hands
// back the caller's own item-click listener.
package com.tendcloud.dot;

import android.widget.AdapterView;

public class DotOnItemClickListener {
    public static AdapterView.OnItemClickListener getDotOnItemClickListener(AdapterView.OnItemClickListener listener) {
        return listener;
    }
}
