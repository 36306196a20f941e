/*
 * Shows a non-cancelable notice with a message and one confirm button, centered and sized to the
 * screen width minus 90 dp. Pressing confirm dismisses the dialog first and then runs the caller's
 * listener.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * <pre>
 *     desc   : 踢人弹窗
 * </pre>
 */
public class KickPeopleDialog extends Dialog {

    public KickPeopleDialog(Context context, String content, View.OnClickListener onClickListener) {
        super(context);
        //加载布局文件
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.dialog_kick_people, null);
        TextView tv = view.findViewById(ViewIds.dialog_kick_people_tv_msg);
        Button btn = view.findViewById(ViewIds.dialog_kick_people_btn_confirm);
        tv.setText(content);
        // The listener is called without a null check, so callers must pass a non-null one.
        btn.setOnClickListener((v) -> {
            dismiss();
            onClickListener.onClick(v);
        });
        //获取对话框窗口
        Window mWindow = getWindow();
        if (mWindow != null) {
            // Removes the decor view's padding so that the layout fills the computed width.
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            //获取窗口属性
            WindowManager.LayoutParams attributes = mWindow.getAttributes();
            //设置窗口的宽高放入配置
            int width = (int) ScreenMetrics.screenWidth - ScreenUtil.dip2px(90);
            attributes.width = width;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //设置window重力配置
            attributes.gravity = Gravity.CENTER;
            //将配置放入Window
            mWindow.setAttributes(attributes);
            // The transparent window background means only the layout's own background is drawn.
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The system title divider is looked up by name and made transparent. Only the Holo dialog
        // title has one; a window without it (Material) has nothing to hide.
        int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        // Back presses and outside touches are ignored, so the confirm button is the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(view);
    }
}
