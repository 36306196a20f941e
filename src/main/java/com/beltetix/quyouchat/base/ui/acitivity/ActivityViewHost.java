/*
 * Declares how other code adds or removes views over an activity's content.
 */
package com.beltetix.quyouchat.base.ui.acitivity;

import android.view.View;

public interface ActivityViewHost {
    void addView(View view);

    void removeView(View view);

    boolean isAddView();
}
