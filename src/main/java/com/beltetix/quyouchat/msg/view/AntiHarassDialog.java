/*
 * Shows a tips dialog that urges the user to turn on anti-harassment settings, with a "don't
 * remind again" checkbox whose state is saved under the "boy_anti_infest" preference.
 * getContentView builds the body and assigns checkBox, so the confirm and custom listeners rely on
 * it having run first. Confirming opens QycConversationActivity and closes the dialog.
 */
package com.beltetix.quyouchat.msg.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.my.activity.QycConversationActivity;
import com.tendcloud.dot.DotOnCheckedChangeListener;

public class AntiHarassDialog extends StandardTipsDialog {

    /**
     * Assigned only in getContentView; it is null until then.
     */
    private CheckBox checkBox;

    public AntiHarassDialog(Context context) {
        super(context);
    }

    @Override
    public String getTitleText() {
        return "去开启";
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.no_chat_voice;
    }

    @Override
    public View.OnClickListener getOkListener() {
        return v -> onConfirmClick();
    }

    private void onConfirmClick() {
        // A checked box is written again as true here; an unchecked box writes nothing, since the
        // change listener has already stored false.
        if (checkBox.isChecked()) {
            AppConfig.getInstance().getPrefs().put("boy_anti_infest", Boolean.TRUE);
        }
        Intent intent = new Intent(context, QycConversationActivity.class);
        context.startActivity(intent);
        dismiss();
    }

    @Override
    public View.OnClickListener getCustomListener() {
        return v -> onCheckChanged();
    }

    private void onCheckChanged() {
        // Copies the checkbox's current state into the same key the change listener uses.
        AppConfig.getInstance().getPrefs().put("boy_anti_infest", checkBox.isChecked());
    }

    @Override
    public View getContentView() {
        View content = View.inflate(context, LayoutRes.dialog_standard_tips_content_four, null);
        TextView tvTitle = content.findViewById(ViewIds.dialog_standard_tips_content_four_title);
        TextView tvContent = content.findViewById(ViewIds.dialog_standard_tips_content_four_content);
        checkBox = content.findViewById(ViewIds.dialog_standard_tips_content_four_checkout);
        tvTitle.setText("防骚扰设置");
        tvContent.setText("感到骚扰？赶快开启防骚扰设置吧");
        checkBox.setText("以后不再提醒");
        // This runs before the listener is attached, so resetting to unchecked does not write
        // false to the preference.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is saved at once, so the choice persists even if the dialog is
                // dismissed without confirming.
                AppConfig.getInstance().getPrefs().put("boy_anti_infest", b);
            }
        }));
        return content;
    }

}
