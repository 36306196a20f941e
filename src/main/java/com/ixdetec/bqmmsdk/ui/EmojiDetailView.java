/*
 * Builds an emoji's detail page in code and exposes its parts as public final fields, so the
 * page's user can fill them and switch their visibility. A vertical root holds the title bar and a
 * weighted frame. In that frame the web view and the content column overlap, and the web view
 * starts hidden. The column stacks the sticker, the package row, and the loading and error boxes,
 * which also start hidden. Every size is a multiple of one padding unit of 14 dp converted to
 * pixels.
 */
package com.ixdetec.bqmmsdk.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.resourceutil.LocalizedStrings;
import com.ixdetec.bqmmsdk.widget.EmojiPreview;
import com.valnezo.store.ui.DownloadButtonView;

/**
 * An emoji's detail page: title bar (its tag maps its parts to ids), the big sticker, and below
 * it the package it belongs to (icon, badge, name, description, download button) as one tappable
 * area; a loading and an error state; or, for a web page, a web view.
 */
public class EmojiDetailView extends LinearLayout {
    public final View titleBar;
    public final WebView webView;
    public final EmojiPreview emojiView;
    public final LinearLayout detailArea;
    public final ImageView previewImage;
    public final ImageView badgeImage;
    public final TextView nameText;
    public final TextView descText;
    public final DownloadButtonView downloadButton;
    public final RelativeLayout loadingLayout;
    public final ProgressBar loadingBar;
    public final RelativeLayout errorLayout;

    public EmojiDetailView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        // pad is 14 dp in pixels, rounded. At density 2 it is 28 px, which makes the sticker 252
        // px, the icon 112 px square and the button 140 by 64 px (64.4 rounded).
        int pad = Math.round(14 * activity.getResources().getDisplayMetrics().density);

        titleBar = TitleBarBuilder.build(activity);
        addView(titleBar);

        FrameLayout body = new FrameLayout(activity);
        // A height of 0 with weight 1 gives the frame all the height below the title bar.
        addView(body, new LayoutParams(-1, 0, 1f));

        webView = new WebView(activity);
        webView.setVisibility(GONE);
        body.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        // The column is added after the web view, so when both are visible the column draws over
        // it.
        body.addView(content, new FrameLayout.LayoutParams(-1, -1));

        emojiView = new EmojiPreview(activity);
        emojiView.setSize(pad * 9);
        content.addView(emojiView);

        detailArea = new LinearLayout(activity);
        detailArea.setGravity(Gravity.CENTER_VERTICAL);
        detailArea.setPadding(0, pad, 0, 0);
        content.addView(detailArea, new LayoutParams(-1, -2));

        FrameLayout iconFrame = new FrameLayout(activity);
        previewImage = new ImageView(activity);
        iconFrame.addView(previewImage, new FrameLayout.LayoutParams(pad * 4, pad * 4));
        badgeImage = new ImageView(activity);
        badgeImage.setVisibility(GONE);
        // The badge is one pad unit square, pinned to the icon's top end corner, and stays gone
        // until it is shown.
        iconFrame.addView(badgeImage, new FrameLayout.LayoutParams(pad, pad, Gravity.TOP | Gravity.END));
        detailArea.addView(iconFrame);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad / 2, 0, pad / 2, 0);
        nameText = new TextView(activity);
        nameText.setTextColor(0xff000000);
        texts.addView(nameText);
        descText = new TextView(activity);
        descText.setTextColor(0xff999999);
        texts.addView(descText);
        // Zero width with weight 1 lets the texts take the row width left after the icon and the
        // fixed-size button.
        detailArea.addView(texts, new LayoutParams(0, -2, 1f));

        downloadButton = new DownloadButtonView(activity);
        detailArea.addView(downloadButton, new LayoutParams(pad * 5, Math.round(pad * 2.3f)));

        loadingLayout = new RelativeLayout(activity);
        loadingBar = new ProgressBar(activity);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(-2, -2);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(loadingBar, center);
        loadingLayout.setVisibility(GONE);
        // The loading and error boxes both sit in the column below the package row, each four pad
        // units high. While they are gone they take no room.
        content.addView(loadingLayout, new LayoutParams(-1, pad * 4));

        errorLayout = new RelativeLayout(activity);
        TextView error = new TextView(activity);
        error.setText(LocalizedStrings.current.networkErrorMessage);
        RelativeLayout.LayoutParams center2 = new RelativeLayout.LayoutParams(-2, -2);
        center2.addRule(RelativeLayout.CENTER_IN_PARENT);
        errorLayout.addView(error, center2);
        errorLayout.setVisibility(GONE);
        content.addView(errorLayout, new LayoutParams(-1, pad * 4));
    }
}
