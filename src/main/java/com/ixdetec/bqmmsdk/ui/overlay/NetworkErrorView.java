/*
 * An error panel with an image, a message and a reload button, plus a centered progress bar for
 * the loading state; showLoading and showError switch which group is visible. The class has no
 * onMeasure of its own, and its children are measured only in measureContent, so that must be
 * called with the available size before layout. It measures the children, shrinks text and gaps
 * when the default sizes don't fit, and stores the offsets that onLayout uses to stack the image,
 * message and button from the bottom up.
 */
package com.ixdetec.bqmmsdk.ui.overlay;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnezo.sdk.util.DisplayUtils;
import com.ixdetec.bqmmsdk.res.DrawableLoader;
import com.ixdetec.bqmmsdk.resourceutil.LocalizedStrings;
import com.ixdetec.bqmmsdk.theme.ThemeConfig;

public class NetworkErrorView extends ViewGroup {

    /**
     * Default sizes in pixels, converted from 90, 80, 45, 15 and 5 dp; progressSize serves as the
     * height budget for the image area in measureContent.
     */
    private final float progressSize;
    private final float buttonWidth;
    private final float buttonHeight;
    private final float mediumGap;
    private final float smallGap;

    private final ImageView imageView;
    /** The error image; tapping it retries. */
    public final ImageView iconView;
    private final TextView messageView;
    private final float messageTextSize;
    public final Button reloadButton;
    private final float buttonTextSize;
    private final ProgressBar progressBar;

    /**
     * Set by measureContent and read by onLayout; all are zero until measureContent runs.
     */
    private float topOffset = 0;
    private float imageGap = 0;
    private float textGap = 0;

    public NetworkErrorView(Context context) {
        super(context);

        progressSize = DisplayUtils.dpToPxFloat(context, 90.0f);
        buttonWidth = DisplayUtils.dpToPxFloat(context, 80.0f);
        buttonHeight = DisplayUtils.dpToPxFloat(context, 45.0f);
        mediumGap = DisplayUtils.dpToPxFloat(context, 15.0f);
        smallGap = DisplayUtils.dpToPxFloat(context, 5.0f);

        imageView = new ImageView(context);
        imageView.setImageDrawable(DrawableLoader.loadDrawable("bqmm_failload.png", context));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView);
        // iconView and imageView are the same view.
        iconView = imageView;

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(ThemeConfig.getColor("bqmm_shop_network_error_text_color", 0xffbcbcbc));
        messageTextSize = ThemeConfig.getTextSize("bqmm_shop_network_error_text_size", 18);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
        messageView.setText(ThemeConfig.getText("bqmm_shop_network_error_text", LocalizedStrings.current.networkErrorMessage));
        addView(messageView);

        reloadButton = new Button(context);
        reloadButton.setGravity(Gravity.CENTER);
        reloadButton.setTextColor(ThemeConfig.getColor("bqmm_reload_button_text_color", 0xff1ac6df));
        reloadButton.setBackgroundColor(ThemeConfig.getColor("bqmm_reload_button_background_color", Color.WHITE));
        reloadButton.setBackgroundDrawable(DrawableLoader.getButtonBackground(context));
        reloadButton.setText(ThemeConfig.getText("bqmm_reload_button_text", LocalizedStrings.current.reloadButtonText));
        buttonTextSize = ThemeConfig.getTextSize("bqmm_reload_button_text_size", 14);
        reloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        addView(reloadButton);

        progressBar = new ProgressBar(context);
        addView(progressBar);
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        messageView.setVisibility(GONE);
        reloadButton.setVisibility(GONE);
    }

    public void showError() {
        progressBar.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        messageView.setVisibility(VISIBLE);
        reloadButton.setVisibility(VISIBLE);
    }

    /**
     * Lays out from the bottom. The button's bottom sits topOffset above the view's bottom, the
     * message ends textGap above the button, and the image fills from topOffset down to imageGap
     * above the message; the progress bar is centered on its own. For height 400, topOffset 50,
     * button 45, textGap 15, message 30 and imageGap 5, the button spans 305 to 350, the message
     * 260 to 290 and the image 50 to 255. Nothing moves unless the bounds changed.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            int width = r - l;
            int height = b - t;
            int progressWidth = progressBar.getMeasuredWidth();
            int progressHeight = progressBar.getMeasuredHeight();
            int progressLeft = Math.round((width - progressWidth) / 2.0f);
            int progressTop = Math.round((height - progressHeight) / 2.0f);
            progressBar.layout(progressLeft, progressTop, progressLeft + progressWidth, progressTop + progressHeight);

            float left = (width - buttonWidth) / 2.0f;
            float top = height - topOffset - reloadButton.getMeasuredHeight();
            int right = Math.round(left + buttonWidth);
            int bottom = (int) (height - topOffset);
            reloadButton.layout(Math.round(left), Math.round(top), right, bottom);

            int textHeight = messageView.getMeasuredHeight();
            float textBottom = top - textGap;
            float textTop = textBottom - textHeight;
            messageView.layout(0, Math.round(textTop), width, Math.round(textBottom));

            int imageTop = Math.round(topOffset);
            int imageBottom = Math.round(textTop - imageGap);
            imageView.layout(0, imageTop, width, imageBottom);
        }
    }

    /**
     * The spec named contentHeight is UNSPECIFIED and is used for both progress bar dimensions and
     * for the message height, so those take their natural size.
     */
    public void measureContent(int width, int height) {
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int contentHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        progressBar.measure(contentHeight, contentHeight);
        messageView.measure(widthSpec, contentHeight);
        int messageHeight = messageView.getMeasuredHeight();

        // Height needed if nothing is scaled; at density 1 with a 24 px message this is 90 + 5 +
        // 24 + 15 + 45 = 179.
        float totalHeight = progressSize + smallGap + messageHeight + mediumGap + buttonHeight;
        // Too tall: both text sizes scale by height / totalHeight and the message is measured
        // again. The remaining height is split among the button and gaps in the proportions 45, 5
        // and 15 out of 155, which equals 90 + 5 + 15 + 45. For height 150 and total 179, the
        // message text drops from 18 to about 15.1 px; with a 20 px message the remainder is 130,
        // which gives a 37 px button, gaps of about 4.2 and 12.6, and no top offset. The button
        // keeps its full width.
        if (totalHeight > height) {
            float newTextSize = messageTextSize * height / totalHeight;
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
            messageView.measure(widthSpec, contentHeight);
            messageHeight = messageView.getMeasuredHeight();

            float newButtonTextSize = buttonTextSize * height / totalHeight;
            reloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, newButtonTextSize);

            float newContentHeight = height - messageHeight;
            int buttonHeightSpec = MeasureSpec.makeMeasureSpec((int) (45.0f * newContentHeight / 155.0f), MeasureSpec.EXACTLY);
            int buttonWidthSpec = MeasureSpec.makeMeasureSpec(Math.round(buttonWidth), MeasureSpec.EXACTLY);
            reloadButton.measure(buttonWidthSpec, buttonHeightSpec);

            topOffset = 0;
            imageGap = 5.0f * newContentHeight / 155.0f;
            textGap = newContentHeight * 15.0f / 155.0f;
        } else {
            // Fits: the default sizes and gaps are kept and the leftover height is split evenly
            // above and below, so height 200 with a total of 179 gives a topOffset of 10.5.
            int buttonHeightSpec = MeasureSpec.makeMeasureSpec((int) buttonHeight, MeasureSpec.EXACTLY);
            int buttonWidthSpec = MeasureSpec.makeMeasureSpec(Math.round(buttonWidth), MeasureSpec.EXACTLY);
            reloadButton.measure(buttonWidthSpec, buttonHeightSpec);

            topOffset = (height - totalHeight) / 2.0f;
            imageGap = smallGap;
            textGap = mediumGap;
        }
    }
}
