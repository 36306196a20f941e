// Stand-in for the image editor library com.xinlan.imageeditlibrary (siwangqishiq/ImageEditor-Android), under
// its own names; its BeautyFragment and R come from the app.
package com.xinlan.imageeditlibrary.editimage.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/** A spinner shown while an edit is processed. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
