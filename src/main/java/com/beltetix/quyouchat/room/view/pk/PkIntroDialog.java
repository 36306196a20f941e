/*
 * Shows a dialog with two tabs, each paired with its own WebView: the first shows the help page
 * and the second the FAQ page, and both pages are requested as soon as the dialog is built.
 * Clicking a tab shows its label in dark text, its underline and its WebView, and greys out and
 * hides the other tab's set. The close control dismisses the dialog. All setup runs inside the
 * constructor, so a new instance is fully wired before show is called.
 */
package com.beltetix.quyouchat.room.view.pk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.tendcloud.dot.DotOnclickListener;

public class PkIntroDialog extends Dialog{

    public PkIntroDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        setupViews(context);
    }

    /**
     * Every step below needs the window; if getWindow returns null, no content view is set, no
     * listeners are attached and no pages are loaded.
     */
    private void setupViews(final Context context){
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_room_pk_intro);
            // 设置窗口大小
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Wrapping both sides lets the inflated layout decide the dialog's size instead of the
            // theme's default width.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            final View tab1 = findViewById(ViewIds.dialog_room_pk_tab1);
            final View tab2 = findViewById(ViewIds.dialog_room_pk_tab2);
            final TextView tab1Text = findViewById(ViewIds.dialog_room_pk_tab1_text);
            final TextView tab2Text = findViewById(ViewIds.dialog_room_pk_tab2_text);
            final View tab1Line = findViewById(ViewIds.dialog_room_pk_tab1_line);
            final View tab2Line = findViewById(ViewIds.dialog_room_pk_tab2_line);
            final WebView webView1 = findViewById(ViewIds.dialog_room_pk_webview1);
            final WebView webView2 = findViewById(ViewIds.dialog_room_pk_webview2);
            // Each tab handler sets all six views outright rather than toggling them, so repeated
            // clicks on the same tab always end in the same state.
            tab1.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                tab1Text.setTextColor(context.getResources().getColor(ColorRes.black_light_333333));
                tab1Line.setVisibility(View.VISIBLE);
                tab2Text.setTextColor(context.getResources().getColor(ColorRes.gray_99));
                tab2Line.setVisibility(View.GONE);
                webView1.setVisibility(View.VISIBLE);
                webView2.setVisibility(View.GONE);
            }));
            tab2.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                tab1Text.setTextColor(context.getResources().getColor(ColorRes.gray_99));
                tab1Line.setVisibility(View.GONE);
                tab2Text.setTextColor(context.getResources().getColor(ColorRes.black_light_333333));
                tab2Line.setVisibility(View.VISIBLE);
                webView1.setVisibility(View.GONE);
                webView2.setVisibility(View.VISIBLE);
            }));
            // Both pages start loading here, so switching tabs shows a page that was already
            // requested instead of starting a new request.
            webView1.loadUrl(ServerUrls.helpUrl);
            webView2.loadUrl(ServerUrls.faqUrl);

            findViewById(ViewIds.dialog_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
        }
    }
}
