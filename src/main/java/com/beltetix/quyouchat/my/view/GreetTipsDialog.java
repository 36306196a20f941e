/*
 * Shows a prompt whose title is the given message, with two buttons. Cancel just closes it. OK
 * closes it and, through LinkRouter, opens the API URL built from the /event/jump/incomeDouble
 * path.
 */
package com.beltetix.quyouchat.my.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 打招呼的提示框
 */
public class GreetTipsDialog  extends Dialog{

    private Context context;
    private String message;

    public GreetTipsDialog(Context context,String message) {
        super(context,StyleRes.msDialogTheme);
        this.context = context;
        // The message is stored before initWindow runs because initButtons reads it to fill the
        // title.
        this.message = message;
        initWindow();
    }

    /**
     * Without a window, no content is set and no buttons are wired.
     */
    private void initWindow(){
        Window window = getWindow();
        if(null != window){
            window.setContentView(LayoutRes.dialog_greet_tips);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            initButtons();
        }
    }

    private void initButtons(){
        TextView textView = findViewById(ViewIds.dialog_greet_tips_title);
        textView.setText(message);
        findViewById(ViewIds.dialog_greet_tips_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        }));

        findViewById(ViewIds.dialog_greet_tips_ok).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                LinkRouter.openWebPage(context, "", ServerUrls.getApiUrl("/event/jump/incomeDouble"));
            }
        }));
    }

}
