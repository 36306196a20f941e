// Stand-in for the ShanYan one-tap login SDK (ShanYanCustomInterface): click on a custom view added to
// the authorisation page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
