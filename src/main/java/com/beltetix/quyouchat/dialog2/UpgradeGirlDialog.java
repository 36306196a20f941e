/*
 * Announces a wealth or charm level-up. getContentView inflates the one-line tips layout and
 * styles its content line pink at size 20. A caller then calls showWealthUpgrade or
 * showCharmUpgrade to fill the title with the level and the content with the function's text. The
 * OK button only dismisses.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.bean.UpgradeGirlFunction;

/**
 * 财富/魅力等级升级提示dialog
 */
public class UpgradeGirlDialog extends StandardTipsDialog {
    /**
     * Both text fields stay null until getContentView runs, so the show methods depend on the base
     * constructor having inflated it.
     */
    private TextView titleText;
    private TextView contentText;

    public UpgradeGirlDialog(Context context) {
        super(context);
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    @Override
    public View.OnClickListener getOkListener() {
        return this::dismissDialog;
    }

    @Override
    public View getContentView() {
        View view = View.inflate(context, LayoutRes.dialog_standard_tips_content_one, null);
        titleText = view.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        contentText = view.findViewById(ViewIds.dialog_standard_tips_content_one_content);
        contentText.setTextColor(Color.parseColor("#FC5C9C"));
        // The float overload of setTextSize uses scaled pixels, so this is 20sp.
        contentText.setTextSize(20);
        return view;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_upgrade_girl_top;
    }

    public void showWealthUpgrade(int level, UpgradeGirlFunction upgradeGirlFunction) {
        // Example: level 3 gives "恭喜升级到财富3级!". The content comes from the passed
        // UpgradeGirlFunction, which must not be null.
        titleText.setText(String.valueOf("恭喜升级到财富" + level + "级!"));
        contentText.setText(upgradeGirlFunction.getContent());
    }

    public void showCharmUpgrade(int level, UpgradeGirlFunction upgradeGirlFunction) {
        // Works like the wealth case but with "魅力". Neither method calls show, so the caller must.
        titleText.setText(String.valueOf("恭喜升级到魅力" + level + "级!"));
        contentText.setText(upgradeGirlFunction.getContent());
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }
}
