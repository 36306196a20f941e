/*
 * Provides a reusable dialog with one content slot and optional positive and negative buttons,
 * configured through chained setters before showing. initWindow inflates the default layout, gives
 * the window the full screen width and derives a narrower content width. Each button setter
 * reveals its button, the bottom bar and the bottom line. The divider between the buttons appears
 * only once both are visible, so the order of the setters does not matter. The content setters
 * replace whatever view the slot held.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

/**
 * <pre>
 *     desc   : 通用弹窗
 * </pre>
 */
public class CommonDialog extends Dialog {
    private Window dialogWindow;
    private LinearLayout bottomLayout = null;
    private LinearLayout contentLayout;
    private Button positiveButton;
    private Button negativeButton;
    private View buttonLine;
    private View bottomLine;
    private LayoutInflater inflater = null;
    /**
     * Shared by the content and bottom layouts so both fill the parent's width and wrap their
     * height.
     */
    private LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    private DisplayMetrics metrics = null;
    /**
     * Width given to views added through setContent: the screen width minus 100 dp.
     */
    private int contentWidth;

    public CommonDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        initWindow(context, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initWindow(Context context, int width, int height) {
        dialogWindow = this.getWindow();
        // The full-screen flag on the dialog window hides the status bar while the dialog shows.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setContentView(LayoutRes.dialog_default);
        metrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from ScreenMetrics, while metrics supplies only the density. For
        // example, a 1080 px screen at density 3.0 gives contentWidth 1080 - 300 = 780 px, and the
        // window itself takes the full 1080 px.
        float screenWidth = ScreenMetrics.screenWidth;
        contentWidth = (int) (screenWidth - metrics.density * 100);
        lp.width = (int) screenWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        inflater = LayoutInflater.from(context);
        contentLayout = findViewById(ViewIds.dialog_content_main);
        contentLayout.setLayoutParams(contentParams);
        positiveButton = findViewById(ViewIds.dialog_positive_button);
        negativeButton = findViewById(ViewIds.dialog_negative_button);
        buttonLine = findViewById(ViewIds.dialog_button_line);
        bottomLine = findViewById(ViewIds.dialog_bottom_line);

        bottomLayout = findViewById(ViewIds.dialog_bottom);
        bottomLayout.setLayoutParams(contentParams);


        ImageView dialogTopImg = findViewById(ViewIds.dialog_top_img);


    }

    /**
     * Inflates a fresh TextView on each call and routes it through setContent, so a second message
     * replaces the first.
     */
    public CommonDialog setMessage(CharSequence message) {
        TextView view = (TextView) inflater.inflate(LayoutRes.dialog_textview, null);
        view.setText(message);
        setContent(view);
        return this;
    }

    public CommonDialog setNegativeListener(final View.OnClickListener listener) {
        negativeButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        // The divider is shown only if the positive button is already visible. setPositiveListener
        // makes the mirror check, so whichever button is set second reveals the line.
        if (positiveButton.getVisibility() == View.VISIBLE) {
            buttonLine.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Sets the label, then leaves the visibility and listener wiring to setNegativeListener.
     */
    public CommonDialog setNegativeButton(CharSequence title, View.OnClickListener listener) {
        negativeButton.setText(title);
        setNegativeListener(listener);
        return this;
    }


    public CommonDialog setPositiveListener(View.OnClickListener listener) {
        positiveButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
        if (negativeButton.getVisibility() == View.VISIBLE) {
            buttonLine.setVisibility(View.VISIBLE);
        }
        positiveButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        return this;
    }

    /**
     * Sets the label, then leaves the visibility and listener wiring to setPositiveListener.
     */
    public CommonDialog setPositiveButton(CharSequence title, View.OnClickListener listener) {
        positiveButton.setText(title);
        setPositiveListener(listener);
        return this;
    }

    /**
     * Looks up the title view on each call and makes it visible along with the new text.
     */
    public CommonDialog setTopTitle(CharSequence title) {
        TextView titleText = findViewById(
                ViewIds.dialog_top_title);
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Uses contentWidth rather than the parent width, so the view is 100 dp narrower than the
     * screen.
     */
    public CommonDialog setContent(View view) {

        addContent(view, new LinearLayout.LayoutParams(contentWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CommonDialog addContent(View view, LinearLayout.LayoutParams params) {
        contentLayout.setVisibility(View.VISIBLE);
        // The slot is cleared first, so the layout holds at most one content view at a time.
        contentLayout.removeAllViews();
        contentLayout.addView(view, params);
        return this;
    }

}
