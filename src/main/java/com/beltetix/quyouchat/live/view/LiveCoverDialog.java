/*
 * Shows a dialog spanning the screen width with a close button and a checkbox whose state is saved
 * to the app preferences under the key live_cover. All setup happens in the constructor, and if
 * the dialog has no window then no content is set and no listeners are attached.
 */
package com.beltetix.quyouchat.live.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnCheckedChangeListener;
import com.tendcloud.dot.DotOnclickListener;

public class LiveCoverDialog extends Dialog
{
    public LiveCoverDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        setupViews();
    }

    private void setupViews()
    {
        Window window = getWindow();
        if (window == null)
        {
            return;
        }
        window.setContentView(LayoutRes.dialog_livecover);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Width comes from ScreenMetrics.screenWidth cast to int, and the height follows the
        // content.
        wlp.width = (int)ScreenMetrics.screenWidth;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        CheckBox checkBox = findViewById(ViewIds.dialog_cover_checkbox);
        findViewById(ViewIds.method_colse).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveCoverDialog.this.dismiss();
            }
        }));
        checkBox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on every toggle, so the stored value matches the last state the user
                // chose.
                AppConfig.getInstance().getPrefs().putBoolean("live_cover", isChecked);
            }
        }));
    }
}
