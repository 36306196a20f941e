/*
 * Factory for the view placed under the chat input bar; it always builds a NormalInputChildView.
 */
package com.netease.nim.uikit.business.session.module.child;

import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 底部输入框下方的child view的策略
 */

public class InputChildStrategy {
    private InputChildStrategy() {

    }

    public static BaseInputChildView createInputChildView(ViewGroup parent, IInputChildView iInputChildView) {
        // The cast fails unless parent is a LinearLayout.
        return new NormalInputChildView((LinearLayout) parent, iInputChildView);
    }
}
