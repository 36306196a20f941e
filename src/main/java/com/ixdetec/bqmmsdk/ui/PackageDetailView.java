package com.ixdetec.bqmmsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.ui.error.FailedLoadLayout;
import com.ixdetec.bqmmsdk.util.ImageLoader;
import com.ixdetec.bqmmsdk.widget.EmojiGridView;
import com.valnezo.sdk.helper.SdkInitializer;
import com.valnezo.store.ui.DownloadButtonView;
import com.valnezo.store.ui.TitleBarView;

/**
 * A package's detail page: title bar, cover, name and download button, intro, author row, the
 * emoji grid, copyright and the service declaration link; a failed state over it.
 */
public class PackageDetailView extends LinearLayout {

    /** The name row; given the package code, its download button follows that package. */
    public static class HeaderView extends LinearLayout {
        /**
         * The same DownloadButtonView that the page exposes as downloadButton.
         */
        final DownloadButtonView button;

        HeaderView(Context context, TextView name, DownloadButtonView button) {
            super(context);
            this.button = button;
            setGravity(Gravity.CENTER_VERTICAL);
            // Width 0 with weight 1 gives the name all the width the fixed-size button leaves.
            addView(name, new LayoutParams(0, -2, 1f));
            float density = context.getResources().getDisplayMetrics().density;
            // Fixed at 72 × 32 dp converted to pixels, so at density 2 it is 144 × 64 px.
            addView(button, new LayoutParams(Math.round(72 * density), Math.round(32 * density)));
        }

        /**
         * Hands the code to the button's startLoading, which follows that package's download
         * state.
         */
        public void setPackageCode(String code) {
            button.startLoading(code);
        }
    }

    public final TitleBarView titleBar;
    public final ImageView coverImage;
    public final TextView nameText;
    public final DownloadButtonView downloadButton;
    public final HeaderView headerView;
    public final TextView introText;
    public final LinearLayout authorLayout;
    private final ImageView authorIcon;
    private final TextView authorName;
    public final EmojiGridView emojiGrid;
    public final TextView copyrightText;
    public final Button serviceButton;
    public final FailedLoadLayout errorView;
    public final FailedLoadLayout loadFailedView;

    public PackageDetailView(Activity activity) {
        super(activity);
        SdkInitializer.init(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        // 14 dp in pixels, the base for the content padding and the author row sizes; at density 3
        // it is 42 px.
        int pad = Math.round(14 * activity.getResources().getDisplayMetrics().density);

        titleBar = new TitleBarView(activity);
        addView(titleBar);

        FrameLayout body = new FrameLayout(activity);
        // Height 0 and weight 1 make the body fill the height under the title bar.
        addView(body, new LayoutParams(-1, 0, 1f));
        ScrollView scroll = new ScrollView(activity);
        body.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        scroll.addView(content);

        coverImage = new ImageView(activity);
        coverImage.setAdjustViewBounds(true);
        content.addView(coverImage, new LayoutParams(-1, -2));

        nameText = new TextView(activity);
        nameText.setTextColor(0xff000000);
        downloadButton = new DownloadButtonView(activity);
        headerView = new HeaderView(activity, nameText, downloadButton);
        content.addView(headerView);

        introText = new TextView(activity);
        introText.setTextColor(0xff666666);
        content.addView(introText);

        authorLayout = new LinearLayout(activity);
        authorLayout.setGravity(Gravity.CENTER_VERTICAL);
        authorIcon = new ImageView(activity);
        // The icon is a square of twice the padding, 28 dp, which is 84 × 84 px at density 3.
        authorLayout.addView(authorIcon, new LayoutParams(pad * 2, pad * 2));
        authorName = new TextView(activity);
        // Integer half of the padding between icon and name, so 42 / 2 gives 21 px.
        authorName.setPadding(pad / 2, 0, 0, 0);
        authorLayout.addView(authorName);
        authorLayout.setVisibility(GONE);
        content.addView(authorLayout);

        emojiGrid = new EmojiGridView(activity);
        emojiGrid.setVisibility(GONE);
        // The grid gets a fixed height of 360 dp instead of wrapping its content.
        content.addView(emojiGrid, new LayoutParams(-1, Math.round(360 * activity.getResources().getDisplayMetrics().density)));

        copyrightText = new TextView(activity);
        copyrightText.setTextColor(0xff999999);
        content.addView(copyrightText);

        serviceButton = new Button(activity);
        serviceButton.setText("服务声明");
        content.addView(serviceButton);

        errorView = new FailedLoadLayout(activity);
        // Both fields name one view, so showing or hiding either one affects the other.
        loadFailedView = errorView;
        // Added after the scroll view, so when visible the FrameLayout draws it over the page
        // content; FailedLoadLayout starts as GONE.
        body.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * The first call reveals the author row. ImageLoader fetches the icon off the main thread, and
     * a null icon leaves the image view as it was.
     */
    public void setAuthor(String icon, String name) {
        authorLayout.setVisibility(VISIBLE);
        authorName.setText(name);
        ImageLoader.with(authorIcon).load(icon);
    }
}
