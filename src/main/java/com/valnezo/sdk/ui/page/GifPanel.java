/*
 * Drives a keyword GIF popup for one activity. attach installs a TextWatcher on the input view;
 * onText debounces edits on a main-thread handler, and search asks a PagedLoader for the trimmed
 * text. The loader's onLoaded and onFailed are posted back to the main thread to rebuild or close
 * the popup, which show creates once and reuses. send, empty text, load failure and onDetached
 * from the registry all end in dismiss, which tells the ViewListener.
 */
package com.valnezo.sdk.ui.page;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnezo.ads.image.ImageItem;
import com.valnezo.core.model.GifRequest;
import com.valnezo.sdk.SdkManager;
import com.valnezo.sdk.request.PagedLoader;
import com.valnezo.sdk.ui.ActivityListener;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.sdk.widget.ViewListener;

import java.util.List;

/**
 * The GIF search popup of a chat screen: while the user types in the attached input box, GIFs
 * matching the text (found by PagedLoader) are shown in a row above it; tapping one sends it
 * (reported through SdkManager.reportGifSent, which hands it to the app). Empty text closes it.
 */
public class GifPanel implements ActivityListener, PagedLoader.Listener {
    /**
     * Quiet period after the last edit before a search starts; each new edit restarts it.
     */
    private static final long TYPING_DELAY_MS = 300;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagedLoader loader;
    private View anchor;
    private ViewListener viewListener;
    private PopupWindow popup;
    private LinearLayout row;
    private String keyword;
    /**
     * Kept in a field so removeCallbacks cancels the same Runnable that postDelayed scheduled.
     */
    private final Runnable searchTask = this::search;

    public GifPanel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
        dismiss();
    }

    /** Watches the text of view (an input box) and shows the results above it. */
    public void attach(View view, ViewListener listener) {
        this.anchor = view;
        this.viewListener = listener;
        // The loader is built once and reused by later attach calls; its page size comes from the
        // app's DTGifKeyboardConfigProvider.
        if (loader == null) {
            loader = new PagedLoader(SdkManager.getGifKeyboardConfigProvider().getPageSize(), true);
            loader.setListener(this);
        }
        // Only a TextView gets a watcher; any other view is used as the anchor but is not watched.
        if (view instanceof TextView) {
            ((TextView) view).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onText(s.toString().trim());
                }
            });
        }
    }

    void onText(String text) {
        // Cancelling first means only the last of a burst of edits searches: typing c, ca, cat
        // quickly leaves just the search for "cat", 300 ms after the last key.
        handler.removeCallbacks(searchTask);
        keyword = text;
        // The text arrives trimmed, so whitespace-only input also closes the popup.
        if (text.isEmpty()) {
            dismiss();
        } else {
            handler.postDelayed(searchTask, TYPING_DELAY_MS);
        }
    }

    private void search() {
        if (keyword != null && !keyword.isEmpty()) {
            loader.search(keyword, true);
        }
    }

    @Override
    public void onLoaded(PagedLoader source, final List<ImageItem> results) {
        // Posting runs show on the main looper, where the popup and its views are touched,
        // whatever thread the loader calls from.
        handler.post(() -> show(results));
    }

    @Override
    public void onFailed() {
        handler.post(this::dismiss);
    }

    private void show(List<ImageItem> results) {
        // Drops results that arrive before attach, after the activity starts finishing, or after
        // the text was cleared.
        if (anchor == null || activity.isFinishing() || keyword == null || keyword.isEmpty()) return;
        if (results == null || results.isEmpty()) {
            dismiss();
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // Tiles are 80 dp square; at density 2.0 that is 160 px, and the popup is 8 dp taller, 176
        // px.
        int size = Math.round(80 * density);
        if (popup == null) {
            HorizontalScrollView scroll = new HorizontalScrollView(activity);
            scroll.setBackgroundColor(SdkManager.getUiConfig().getPanelBackgroundColor());
            row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            scroll.addView(row);
            popup = new PopupWindow(scroll, LinearLayout.LayoutParams.MATCH_PARENT, size + Math.round(8 * density));
            popup.setFocusable(false);
            popup.setOutsideTouchable(true);
        }
        // The row is rebuilt for each result list, so tiles of an older search disappear.
        row.removeAllViews();
        for (int i = 0; i < results.size(); i++) {
            final ImageItem item = results.get(i);
            // Skipped items still advance i, so the reported index is the position in results: for
            // [a, null, b], b reports 2.
            if (item == null || item.type == 2) continue;
            final int index = i;
            DTImageView image = new DTImageView(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(Math.round(4 * density), 0, 0, 0);
            row.addView(image, lp);
            image.loadImage(item.thumb != null ? item.thumb : item.main, size, size);
            image.setOnClickListener(v -> send(item, index));
        }
        if (!popup.isShowing()) {
            // showAsDropDown puts the popup below the anchor; shifting up by the anchor and popup
            // heights places it just above. With a 120 px anchor and a 176 px popup, that is 296
            // px up.
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + popup.getHeight()));
            // The ViewListener hears true only when the popup goes from hidden to shown, not on
            // each refresh.
            if (viewListener != null) viewListener.onVisibilityChanged(true);
        }
    }

    void send(ImageItem item, int index) {
        GifRequest gif = new GifRequest();
        gif.setSessionId(com.valnezo.a.codec.CodecUtils.newSessionId(false, null));
        gif.setGifId(item.guid);
        gif.setPreviewUrl(item.thumb);
        gif.setSourceUrl(item.main);
        gif.setThumbnailUrl(item.gifThumb);
        gif.setWidth(item.width);
        gif.setHeight(item.height);
        gif.setFileSize(item.fsize);
        SdkManager.reportGifSent(false, keyword, index, 0, gif);
        // Clearing the text fires the watcher with empty text, which cancels any pending search;
        // the dismiss below also covers anchors that are not watched.
        if (anchor instanceof TextView) {
            ((TextView) anchor).setText("");
        }
        dismiss();
    }

    private void dismiss() {
        // Only a showing popup is dismissed, so the ViewListener hears false once per show.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            if (viewListener != null) viewListener.onVisibilityChanged(false);
        }
    }
}
