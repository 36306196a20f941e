package com.beltetix.quyouchat.base.ui.view.loading;

import android.app.Activity;
import android.content.Context;

import com.beltetix.quyouchat.base.ui.view.LoadingDialog;

/**
 * Creates, shows and dismisses the app's progress dialog (LoadingDialog). The message is not
 * shown: the dialog's layout holds only the spinner.
 */
public class LoadingDialogs {

    private LoadingDialogs() {
    }

    /** A dialog not shown yet; SignedApi.postWithDialog or show(dialog) puts it on screen. */
    public static LoadingDialog create(Context context, String message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Creates the dialog and shows it at once. */
    public static LoadingDialog show(Context context, String message, boolean cancelable) {
        LoadingDialog dialog = create(context, message, cancelable);
        show(dialog);
        return dialog;
    }

    /** Shows the dialog unless it is on screen already or its activity is finishing. */
    public static void show(LoadingDialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void dismiss(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window was already detached with its activity
            }
        }
    }
}
