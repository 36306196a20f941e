// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shows text with its emoji codes. This UIKit ships no emoji pictures, so the codes stay as text.
 */
public class MoonUtil {
    private MoonUtil() {
    }

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof EditText) {
            ((EditText) textView).setText(value);
            ((EditText) textView).setSelection(value != null ? value.length() : 0);
        } else if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}
