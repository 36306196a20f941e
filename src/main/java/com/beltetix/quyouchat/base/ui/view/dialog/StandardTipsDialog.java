/*
 * Template for tip dialogs: the constructor inflates a fixed layout and asks subclass hooks for
 * the OK button label, the title image, the OK listener and a content view, which goes into a
 * frame container. The close image runs the optional getCustomListener hook and then dismisses.
 * createContentView builds the common title-plus-tips content that subclasses can return from
 * getContentView.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;

/**
 * <pre>
 *     desc   : 标准弹窗模板
 * </pre>
 */
public abstract class StandardTipsDialog extends Dialog {

    protected Context context;
    protected Button okButton;
    protected ImageView titleImage;
    protected TextView tipsText;

    public StandardTipsDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        // Assigned before the hooks run, so overrides may use context. The hooks run inside this
        // constructor, before any subclass field initializer or constructor body, so other
        // subclass fields are still unset when they are called.
        this.context = context;
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_standard_tips);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口宽度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口高度
            window.setAttributes(attributes);
            okButton = findViewById(ViewIds.dialog_standard_btn_ok);
            View closeImage = findViewById(ViewIds.dialog_standard_iv_close);
            titleImage = findViewById(ViewIds.dialog_standard_iv_title);
            tipsText = findViewById(ViewIds.dialog_standard_tv_tips);
            FrameLayout tipsContainer = findViewById(ViewIds.dialog_standard_layout_customize);
            closeImage.setOnClickListener(this::onCloseClicked);
            // The value of getTitleText becomes the OK button label.
            okButton.setText(getTitleText());
            titleImage.setImageResource(getTitleImageRes());
            okButton.setOnClickListener(getOkListener());
            // Adds the content view to the container once per construction. Android rejects a view
            // that already has a parent, so getContentView must return a view with none.
            tipsContainer.addView(getContentView());
            //设置dialog 动画效果
            window.setWindowAnimations(StyleRes.ScaleDialogTheme);
        }
    }

    /**
     * 创建弹窗内容视图
     */
    public static View createContentView(Context context, String title, String tips) {
        // Inflates a new view with no parent on each call, so the result can be added to a
        // container.
        View view = View.inflate(context, LayoutRes.dialog_standard_tips_content_one, null);
        TextView titleText = view.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        TextView tipsText = view.findViewById(ViewIds.dialog_standard_tips_content_one_content);
        titleText.setText(title);
        tipsText.setText(tips);
        return view;
    }

    private void onCloseClicked(View view) {
        // The custom listener runs before dismiss; a null return means the close image simply
        // dismisses the dialog.
        if (getCustomListener() != null) {
            getCustomListener().onClick(view);
        }
        dismiss();
    }

    /**
     * 获取底部按钮点击事件
     */
    public abstract View.OnClickListener getOkListener();

    /**
     * 获取底部按钮标题
     */
    public abstract String getTitleText();

    /**
     * 获取自定义监听事件（点击关闭按钮时调用）
     */
    public View.OnClickListener getCustomListener(){
        return null;
    }

    /**
     * 获取图标
     */
    public abstract int getTitleImageRes();

    /**
     * 获取弹窗内容
     */
    public abstract View getContentView();
}
