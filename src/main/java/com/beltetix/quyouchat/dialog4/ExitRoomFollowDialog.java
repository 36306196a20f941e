/*
 * Shows a dialog with an optional header image and three buttons. Close only dismisses it; yes and
 * no each dismiss it and then pass the clicked view on to the listener the caller supplied. All
 * views are set up in the constructor, so the dialog only needs show() once built.
 */
package com.beltetix.quyouchat.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.GlideImageLoader;

public class ExitRoomFollowDialog extends Dialog {

    public ExitRoomFollowDialog(Context context, String headerUrl,
                                View.OnClickListener yesListener, View.OnClickListener noListener) {

        super(context, StyleRes.msDialogTheme);

        Window window = getWindow();

        // When the dialog has no window, no layout is set and no button gets a listener.
        if (window != null) {

            window.setContentView(LayoutRes.dialog_exit_room_follow);

            ImageView header = findViewById(ViewIds.dialog_exit_room_follow_header);

            // A null or empty URL skips the load, leaving the image view as the layout defines it.
            if (!TextUtils.isEmpty(headerUrl)) {

                GlideImageLoader.loadImageWithoutPlaceholder(header, headerUrl);
            }

            findViewById(ViewIds.dialog_exit_room_follow_close).setOnClickListener(view -> onCloseClicked(view));
            findViewById(ViewIds.dialog_exit_room_follow_yes).setOnClickListener(view -> onYesClicked(yesListener, view));
            findViewById(ViewIds.dialog_exit_room_follow_no).setOnClickListener(view -> onNoClicked(noListener, view));
        }
    }

    private void onCloseClicked(View view) {

        dismiss();
    }

    private void onYesClicked(View.OnClickListener listener, View view) {

        // Dismisses before calling the listener, and the listener must be non-null or the click
        // throws after the dialog has closed.
        dismiss();
        listener.onClick(view);
    }

    private void onNoClicked(View.OnClickListener listener, View view) {

        dismiss();
        listener.onClick(view);
    }
}
